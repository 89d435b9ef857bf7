package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>
 * Represents compare result headers. The results inherit compare information
 * 
 * 
 */
abstract public class ResultsMetaData extends AbstractResultsMetaData
{
    /**
     * Holds one Results plus lists of reports and nested child results.
     */
    private Results _Results;
    private List<ReportMetaData> _Reports = new ArrayList<ReportMetaData>();
    private List<ResultsMetaData> _ChildResults = new ArrayList<ResultsMetaData>();

    /**
     * Null until set. Read from the CompareType attribute through CompareType_ENUM.parse.
     */
    private CompareType_ENUM _CompareType = null;

    /**
     * Get a Results object reference.
     * 
     * @return _Results object.
     */
    public Results getResults()
    {
        return _Results;
    }

    /**
     * Set a _Results object reference.
     * 
     * @param results
     */
    public void setResults(Results results)
    {
        _Results = results;
    }

    /**
     * Get a list of report objects.
     * 
     * @return Returns the reports list
     */
    public List<ReportMetaData> getReports()
    {
        return _Reports;
    }

    /**
     * Delete the reports list.
     */
    public void deleteReports()
    {
        // Leaves the list null. getReports then returns null and addReport has no list until
        // setReports or emptyReports supplies one.
        _Reports = null;
    }

    /**
     * Empty the reports list.
     */
    public void emptyReports()
    {
        // Swaps in a new list, so a list already handed out keeps its contents.
        _Reports = new ArrayList<ReportMetaData>();
    }

    /**
     * Set the reports list to the specified list
     * 
     * @param list
     */
    public void setReports(List<ReportMetaData> list)
    {
        _Reports = list;
    }

    /**
     * Adds report to the reports list.
     * 
     * @param report
     */
    public void addReport(ReportMetaData report)
    {
        getReports().add(report);
    }

    /**
     * Gets the list of child results
     * 
     * @return list of child results
     */
    public List<ResultsMetaData> getChildResults()
    {
        return _ChildResults;
    }

    /**
     * Deletes the list of child results
     */
    public void deleteChildResults()
    {
        // Leaves the list null. addChildResults has no list until setChildResults or
        // emptyChildResults supplies one.
        _ChildResults = null;
    }

    /**
     * Empties the child results list
     */
    public void emptyChildResults()
    {
        // Swaps in a new list instead of clearing the existing one.
        _ChildResults = new ArrayList<ResultsMetaData>();
    }

    /**
     * Sets the list of child results
     * 
     * @param results
     */
    public void setChildResults(List<ResultsMetaData> results)
    {
        _ChildResults = results;
    }

    /**
     * Adds the specified results to the list of child results
     * 
     * @param results
     */
    public void addChildResults(ResultsMetaData results)
    {
        // Children have the same type, so results metadata can nest to any depth.
        getChildResults().add(results);
    }

    /**
     * Get the the compare type
     * 
     * @return compare type
     */
    public CompareType_ENUM getCompareType()
    {
        return _CompareType;
    }

    /**
     * Set the the compare type for this results.
     * 
     * @param CompareType
     */
    public void setCompareType(CompareType_ENUM CompareType)
    {
        this._CompareType = CompareType;
    }

    /**
     * Name of the DTD element that is represented by this class.
     */
    abstract public String getElementTag();

    /**
     * CompareType attribute. Its text is turned into a value by calling the enum's method named
     * "parse".
     */
    static final EntryAttribute entryAttributes[] = { new EntryAttribute("CompareType",
        true,
        CompareType_ENUM.class,
        "parse",
        EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    /**
     * Three children: a single Results with no add method, a reports list and a nested
     * child-results list. The accessor names must match the methods above exactly.
     */
    static final EntryChild entryChildren[] = { new EntryChild(Results.class,
        "getResults",
        "setResults",
        false,
        EntryPropertyType_ENUM.NON_EDITABLE),
        new EntryChild(ReportMetaData.class,
            "getReports",
            "setReports",
            "addReport",
            true,
            EntryPropertyType_ENUM.NON_DISPLAYABLE),
        new EntryChild(ResultsMetaData.class,
            "getChildResults",
            "setChildResults",
            "addChildResults",
            true,
            EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    public EntryAttribute[] getEntryAttributes()
    {
        // Joins the inherited entries with this class's own.
        return concat(super.getEntryAttributes(),
            entryAttributes);
    }

    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(),
            obsoleteValues);
    }

    /**
     * Parses specified results item name.<br>
     * <br>
     * For example, result item names for compare results metadata take the form L00678654~C00085766 and can be
     * passed to this method to retrieve just the baseline dsid (L00678654) and ignore the test dsid. 
     * 
     * @param resultsName Results item name to be parsed
     * @return dsid portion of the name
     */
    public static String parseResultsItemName(String resultsName)
    {
    	// Example: "L00678654~C00085766" gives "L00678654". Only a name with exactly two
    	// '~'-separated tokens is split. "A~B~C" comes back whole.
    	String specName = null;
        // StringTokenizer skips empty tokens, so "A~" and "~B" count as one token and come back
        // whole, while "A~~B" gives "A". A null name throws NullPointerException.
        StringTokenizer parser = new StringTokenizer(resultsName,
            "~",
            false);
        if(parser.countTokens()==2)
        {
        	specName = parser.nextToken();
        	// The test part is read only to consume it and never affects the result.
        	parser.nextToken(); // discard
        }
        else
        {
        	specName = resultsName; // this is just a regular specification name
        }
        return specName;
    }
    
}
