package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Represents a set of compare results meta data.
 * 
 * 
 */
abstract public class ResultsMetaDataSet extends DataModelBaseWithXML
{
	/**
	 * Starts empty, not null. getResultsMetadata iterates this list directly.
	 */
	private List<ResultsMetaData> _Results = new ArrayList<ResultsMetaData>();

	/**
	 * Get list of result metadata.
	 * 
	 * @return The object instance of results metadata.
	 */
	public List<ResultsMetaData> getResults()
	{
		return _Results;
	}

	/**
	 * Delete result metadata.
	 * 
	 */
	public void deleteResults()
	{
		// Leaves the list null. getResults, addResults and getResultsMetadata then have no list
		// until setResults or emptyResults supplies one.
		_Results = null;
	}
	/**
	 * Empty the result list.
	 * 
	 */
	public void emptyResults()
	{
		// Swaps in a new list, so a list already handed out keeps its contents.
		_Results = new ArrayList<ResultsMetaData>();
	}

	/**
	 * Set the instance of result metadata
	 * 
	 * @param list
	 */
	public void setResults(List<ResultsMetaData> list)
	{
		_Results = list;
	}

	/**
	 * Adds a results metadata item to the list
	 * 
	 * @param results
	 */
	public void addResults(ResultsMetaData results)
	{
		getResults().add(results);
	}

	/**
	 * Returns a results metadata item by name
	 * 
	 * @param name
	 * @return a results metadata item by name
	 */
	public ResultsMetaData getResultsMetadata(String name)
	{
		// Name matching ignores case, and the first match wins, so later entries with the same
		// name are never returned. A null name throws, and an entry whose getName returns null
		// never matches.
		ResultsMetaData results = null;
		
		for(Iterator itr=_Results.iterator(); itr.hasNext();)
		{
			results = (ResultsMetaData)itr.next();
			if(name.equalsIgnoreCase(results.getName()))
			{
				return results;
			}
		}
		return null;
	}
	
	/**
	 * Name of the DTD element that is represented by this class.
	 * 
	 * @return getElementTag
	 */
	abstract public String getElementTag();

	static final EntryAttribute entryAttributes[] = {};

	static final EntryChild entryChildren[] = { new EntryChild(ResultsMetaData.class,
			"getResults",
			"setResults",
			"addResults",
			true,
			EntryPropertyType_ENUM.NON_DISPLAYABLE) };

	static final ObsoleteValue obsoleteValues[] = {};

	/**
	 * Returns only this class's entries, not joined with the superclass's.
	 */
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

}
