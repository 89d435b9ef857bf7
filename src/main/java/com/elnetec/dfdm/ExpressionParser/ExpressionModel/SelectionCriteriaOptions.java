/*
 * Holds record-selection settings, read from XML attributes or given through setters. For each
 * record, checkOptions decides to abort, skip or keep it, using read and selected counts. The
 * defaults start at record 1, select 1 record at a time, skip none and set no selection limit
 * (-1). The search limit starts at 0, which checkOptions treats as no limit.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import org.w3c.dom.NamedNodeMap;

public class SelectionCriteriaOptions
{
	public static String copyRight = "Sample Systems Inc. " +
    "100 Example Avenue Anytown, State 00000-0000 " +
    "This source code listing contains information that is proprietary to " +
    "Sample Systems Inc. and may not be copied duplicated, translated, " +
    "transmitted, stored, retrieved or in any manner or by any method " +
    "conveyed or disclosed to a third party or parties without express written " +
    "permission from Sample Systems Inc.";	

	public void registerPackages()
	{
	} 
	private String m_startKey;
	private int m_startRecNum;
	private int m_recToSelect;
	private int m_recToSkip;
	private int m_maxToSelect;
	private int m_maxToSearch;
	private String m_startingString;
	private String m_endingString;
	private int m_startColumn;
	private int m_endColumn;
 
	public SelectionCriteriaOptions()
	{
		m_startRecNum = 1;
		m_recToSelect = 1;
		m_recToSkip = 0;
		m_maxToSelect = -1;
	}
 
	public SelectionCriteriaOptions(NamedNodeMap attribs)
	{
		this();
        if (attribs.getNamedItem("InitialSkipToKey") != null) 
        {
            m_startKey = attribs.getNamedItem("InitialSkipToKey").getNodeValue();
        }
        if (attribs.getNamedItem("InitialSkipCount") != null) 
        {
            String StrTemp = attribs.getNamedItem("InitialSkipCount").getNodeValue();
            // Skip count n means selection starts at record n+1, e.g. "5" gives 6.
            m_startRecNum = new Integer(StrTemp).intValue() + 1;
        }
        if (attribs.getNamedItem("IntervalSkipCount") != null) 
        {
            String StrTemp = attribs.getNamedItem("IntervalSkipCount").getNodeValue();
            m_recToSkip = new Integer(StrTemp).intValue();
        }
        if (attribs.getNamedItem("IntervalSelectionCount") != null) 
        {
            String StrTemp = attribs.getNamedItem("IntervalSelectionCount").getNodeValue();
            m_recToSelect = new Integer(StrTemp).intValue();
        }
        if (attribs.getNamedItem("MaximumSearchCount") != null)        {
            String StrTemp = attribs.getNamedItem("MaximumSearchCount").getNodeValue();
            // Digits sort before "A", so numeric text compares below "ALL" and is parsed; "ALL"
            // itself leaves the default in place.
            if (StrTemp.compareTo("ALL") < 0) 
            {
            	m_maxToSearch = new Integer(StrTemp).intValue();
            }
        }
        if (attribs.getNamedItem("MaximumSelectionCount") != null)        {
            String StrTemp = attribs.getNamedItem("MaximumSelectionCount").getNodeValue();
            if (StrTemp.compareTo("ALL") < 0) 
            {
            	m_maxToSelect = new Integer(StrTemp).intValue();
            }
        }
	}


	/**
	 * Determine if this record should be skipped and for what reason.  
	 */
	public RuleAction checkOptions(long readCount, long selectCount)
	{
		// The checks run in order: selection limit reached, search limit passed, record before the
		// start, then interval skipping. Null means keep the record. Example: with a limit of 10,
		// selectCount 10 aborts; with a search limit of 100, readCount 101 aborts.
		if (m_maxToSelect  > 0 && selectCount >= m_maxToSelect) return 
			RuleAction.createAction("Abort");
		if (m_maxToSearch  > 0 && readCount > m_maxToSearch)    return 
			RuleAction.createAction("Abort");
		if (m_startRecNum > 0  && readCount < m_startRecNum)    return 
			RuleAction.createAction("Skip");
			
		// Interval skipping applies only when both the select and skip counts are positive and
		// something has been selected. It is checked only when selectCount is a whole number of
		// select groups.
		if (m_recToSelect > 0  && m_recToSkip > 0 && selectCount > 0) {
			if (selectCount % m_recToSelect == 0) {
				//This is a record which has been selected.  Is it a hit or a miss?
				long skipCount = readCount - m_startRecNum - selectCount;
				if (skipCount % m_recToSkip != 0) return RuleAction.createAction("Skip");
				
				long skipGroup = skipCount / m_recToSkip;
				long selectGroup = selectCount / m_recToSelect;
				if (skipGroup != selectGroup) return RuleAction.createAction("Skip");			
			}
		}
		
		return null;
	}

	public String getStartKey()
	{
		return m_startKey;
	}

	public int getStartRecNum()
	{
		return m_startRecNum;
	}

	public int getRecToSelect()
	{
		return m_recToSelect;
	}

	public int getRecToSkip()
	{
		return m_recToSkip;
	}

	public int getMaxToSelect()
	{
		return m_maxToSelect;
	}

	public int getMaxToSearch()
	{
		return m_maxToSearch;
	}

	public String getStartingString()
	{
		return m_startingString;
	}

	public String getEndingString()
	{
		return m_endingString;
	}

	public int getStartColumn()
	{
		return m_startColumn;
	}

	public int getEndColumn()
	{
		return m_endColumn;
	}

	public void setStartKey(String Str)
	{
		m_startKey = new String(Str);
	}

	/**
	 * Sets the start record directly, without the +1 that the InitialSkipCount attribute gets.
	 */
	public void setStartRecNum(String Str)
	{
		m_startRecNum = new Integer(Str).intValue();
	}

	public void setRecToSelect(String Str)
	{
		m_recToSelect = new Integer(Str).intValue();
	}

	public void setRecToSkip(String Str)
	{
		m_recToSkip = new Integer(Str).intValue();
	}

	public void setMaxToSelect(String Str)
	{
		m_maxToSelect = new Integer(Str).intValue();
	}

	public void setMaxToSearch(String Str)
	{
		m_maxToSearch = new Integer(Str).intValue();
	}

	public void setStartingString(String Str)
	{
		m_startingString = new String(Str);
	}

	public void setEndingString(String Str)
	{
		m_endingString = new String(Str);
	}

	public void setStartColumn(int SCol)
	{
		m_startColumn = SCol;
	}

	public void setEndColumn(int ECol)
	{
		m_endColumn = ECol;
	}
}
