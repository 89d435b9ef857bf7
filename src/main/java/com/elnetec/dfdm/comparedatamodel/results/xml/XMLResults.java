package com.elnetec.dfdm.comparedatamodel.results.xml;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IMoveResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;

/**
 *  XMLResults stores the results of a comparison. XMLResults
 *  is a result type that can be held in a ComparisonResults
 *  collection.
 *
 */
public class XMLResults extends Results implements IXMLResults, IMoveResults
{
	/**
	 *  The default name of a XMLResults object, i.e. DefaultXMLResults.
	 *  @uml.property   name="DEFAULT_NAME"
	 */
	public static final String DEFAULT_NAME = "DefaultXMLResults";

	/**
	 *  Total number of moves that were detected.
	 *  @uml.property   name="TotalMoves"
	 */
	protected long TotalMoves;
	/**
	 * @uml.property  name="totalUpdates"
	 */
	protected long TotalUpdates;

	/**
	 * Constructor - sets values to defaults
	 */
    public XMLResults ()
	{
	    // Starts as a passing, all-zero result stamped with the current data model version.
	    setDMVersion(getCurrentDMVersion()); 
		setResultsID(0); 
		setResultObjectID(0); 
    	setName(DEFAULT_NAME); 
		setCreateDate(0); 
		setExecutionTime(0); 
		setTotalBaselineComparisons(0); 
		setTotalTestComparisons(0); 
		setTotalComparableObjects(0); 
		setTotalIdenticalObjects(0); 
		setTotalContrastedObjects(0); 
		setPass(true); 
		setTotalInserts(0); 
		setTotalDeletes(0); 
		setTotalMoves(0); 
		setTotalUpdates(0);
	}
  
	/**
	 *  Allows you to add a value to the TotalBaselineComparisons member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToBaseLine(long value)
    {
		// The add methods do no range checks. A negative value lowers the total, and long overflow
		// wraps without error.
		TotalBaselineComparisons += value;
    }

	/**
	 *  Allows you to add a value to the TotalTestComparisons member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToTest(long value)
    {
		TotalTestComparisons += value;
    }

	/**
	 *  Allows you to add a value to the TotalInserts member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToInserts(long value)
    {
		TotalInserts += value;
    }

	/**
	 *  Allows you to add a value to the TotalDeletes member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToDeletes(long value)
    {
		TotalDeletes += value;
    }

	/**
	 *  Allows you to add a value to the TotalMoves member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToMoves(long value)
    {
		TotalMoves += value;
    }

	/**
	 *  Allows you to add a value to the TotalComparableObjects member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToComparable(long value)
    {
		TotalComparableObjects += value;
    }

	/**
	 *  Allows you to add a value to the TotalIdenticalObjects member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToIdentical(long value)
    {
		TotalIdenticalObjects += value;
    }

	/**
	 *  Allows you to add a value to the TotalContrastedObjects member
	 *
	 *  @param  value  Value to add to current total
	 */
	public void addToContrasted(long value)
    {
		TotalContrastedObjects += value;
    }
    
    /**
	 *  Returns the total number of difference stored in the object.
	 *
	 *  @return The total number of difference.
	 */
	public long getTotalDifferences()
    {
		// Updates are not counted here. For example, 3 inserts, 2 deletes and 1 move gives 6.
		return getTotalInserts() + getTotalDeletes() + getTotalMoves();
    }

    /**
	 *  Returns the total number of difference stored in the baseline file.
	 *
	 *  @return The total number of difference.
	 */
	public long getTotalBaselineDifferences()
    {
		// Moves count on both sides. With 2 deletes, 3 inserts and 1 move, baseline gives 3 and
		// test gives 4.
		return getTotalDeletes() + getTotalMoves();
    }

    /**
	 *  Returns the total number of difference stored in the test file.
	 *
	 *  @return The total number of difference.
	 */
	public long getTotalTestDifferences()
    {
		return getTotalInserts() + getTotalMoves();
    }

	/**
	 *  Returns the total number of move difference stored in the object. This method is pulled in for XML
	 *  Files so that the XML Results can work in a generic fashion.
	 *
	 *  @return  The total number of moves, as a string.
	 */
	public String getTotalMovesAsString()
	{
		return String.valueOf(this.TotalMoves);
	}

	/**
	 *  Returns the total number of move difference stored in the object.
	 *
	 *  @return  The total number of move comparisons.
	 */
	public long getTotalMoves()
	{
		return this.TotalMoves;
	}

	/**
	 *  Sets the number of total move difference stored in the object. This method is pulled in for XML
	 *  Files so that the XML Results can work in a generic fashion.
	 *
	 *  @param  value    The number of move difference to set, as a string.
	 */
	public void setTotalMovesFromString(String value)
	{
		// Long.parseLong throws NumberFormatException on null or non-numeric text.
		setTotalMoves(Long.parseLong(value));
	}

	/**
	 *  Sets the number of total move difference stored in the object.
	 *
	 *  @param  value    The number of move difference to set.
	 */
	public void setTotalMoves(long value)
	{
		this.TotalMoves = value;
	}

	/**
	 * @return  The total number of updates, as a string.
	 * @uml.property  name="totalUpdates"
	 */
	public String getTotalUpdatesAsString()
	{
		return String.valueOf(this.TotalUpdates);
	}

	/**
	 * @return  The total number of updates.
	 * @uml.property  name="totalUpdates"
	 */
	public long getTotalUpdates()
	{
		return this.TotalUpdates;
	}

	/**
	 * @param value  The number of updates to set, as a string.
	 * @uml.property  name="totalUpdates"
	 */
	public void setTotalUpdatesFromString(String value)
	{
		setTotalUpdates(Long.parseLong(value));
	}

	/**
	 * @param value  The number of updates to set.
	 * @uml.property  name="totalUpdates"
	 */
	public void setTotalUpdates(long value)
	{
		this.TotalUpdates = value;
	}

	/**
	 * TotalMoves and TotalUpdates are mapped here, on top of the parent's attributes.
	 */
	static final EntryAttribute[] entryAttributes = 
	{
		new EntryAttribute("TotalMoves", true, "getTotalMovesAsString", "setTotalMovesFromString"),
		new EntryAttribute("TotalUpdates", true, "getTotalUpdatesAsString", "setTotalUpdatesFromString")
	};

	/**
	 * Empty tables still go through concat, so the parent entries are returned.
	 */
	static final EntryChild[] entryChildren = 
	{
	};

	static final ObsoleteValue[] obsoleteValues = 
	{
	};

	@Override
	public EntryAttribute[] getEntryAttributes() 
	{
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	
	@Override
	public EntryChild[] getEntryChildren() 
	{
		return concat(super.getEntryChildren(), entryChildren);
	}

	@Override
	public ObsoleteValue[] getObsoleteValues() 
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
	
	@Override
	public String getElementTag() 
	{
		return "XML_RESULTS";
	}
}
