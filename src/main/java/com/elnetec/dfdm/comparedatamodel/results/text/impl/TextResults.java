package com.elnetec.dfdm.comparedatamodel.results.text.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * Text comparison totals that can be held as a data model entry and looked up by name.
 */
public class TextResults
extends com.elnetec.dfdm.comparedatamodel.results.text.TextResults
implements IDataModelEntry, IDataModelNamedEntry
{
	/**
	 * @uml.property  name="DEFAULT_NAME"
	 */
	public static final String DEFAULT_NAME = "DefaultTextResults";

	/**
	 * Constructor - sets values to defaults
	 */
    public TextResults ()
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
		// Pass starts true, and nothing in this class ever sets it false.
		setPass(true); 
		setTotalInserts(0); 
		setTotalDeletes(0); 
		setTotalMoves(0); 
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
}
