package com.elnetec.dfdm.comparedatamodel.results.text.impl;

/**
 * Totals for one baseline/test pairing, built one difference at a time and finished by
 * calculateRemainingStatistics.
 */
public class TextResultsPairing extends com.elnetec.dfdm.comparedatamodel.results.text.TextResultsPairing
{
	/**
	 * @uml.property  name="DEFAULT_NAME"
	 */
	public static final String DEFAULT_NAME = "FACS_CompareTextDiffs_";

	/**
	 * Constructor - sets values to defaults
	 */
    public TextResultsPairing ()
	{
	    setName(DEFAULT_NAME); 
		setPairingID(0); 
		setResultsID(0); 
		setBaselineName(null); 
		setTestName(null); 
		setTotalBaselineComparisons(0); 
		setTotalTestComparisons(0); 
		setTotalComparableObjects(0); 
		setTotalIdenticalObjects(0); 
		setTotalContrastedObjects(0); 
		setPass(true); 
		setTotalInserts(0); 
		setTotalDeletes(0); 
		setTotalMoves(0);
		// Each pairing gets its own default filter instance.
		setDiffFilter(new TextDiffFilter());
	}
  
	/**
	 *  A Difference was of type Insert,
	 *  updates the totals accordingly.
	 *
	 */
	public void incrementInsert()
    {
		TotalInserts++;
    }

	/**
	 *  A Difference was of type Delete,
	 *  updates the totals accordingly.
	 *
	 */
	public void incrementDelete()
    {
		TotalDeletes++;
    }

	/**
	 *  A Difference was of type Move,
	 *  updates the totals accordingly.
	 *
	 */
	public void incrementMoves()
    {
		TotalMoves++;
    }

	/**
	 *  A Difference was of type Identical,
	 *  updates the totals accordingly.
	 */
	public void incrementIdentical()
    {
		TotalIdenticalObjects++;
    }
      
	/**
	 *  All of the differences have been encountered.
	 *  Calculates remaining statistics.
	 */
	public void calculateRemainingStatistics()
    {
		// Moves count as contrasted along with inserts and deletes. The value is overwritten, not
		// added to, so call this once all differences are counted.
		setTotalContrastedObjects(TotalInserts + TotalDeletes + TotalMoves);
		
		// set pass to false if Contrasted Objects contains non zero value.
		if (TotalContrastedObjects > 0)
		{
			// Pass only ever goes false here and is not restored by a later call.
			setPass(false);
		}
		
		// calculate TotalComparableObjects
		if (this.TotalBaselineComparisons < this.TotalTestComparisons)
		{
			// With more test lines, the inserts are what is not comparable: baseline 10, test 12,
			// inserts 3 gives 12 - 3 = 9.
			setTotalComparableObjects(this.TotalTestComparisons - this.TotalInserts);
		}
		else if (this.TotalBaselineComparisons > this.TotalTestComparisons)
		{
			setTotalComparableObjects(this.TotalBaselineComparisons - this.TotalDeletes);
		}
		else
		{
			// Equal counts take the smaller remainder: 10 and 10 with 2 deletes and 1 insert gives
			// min(8, 9) = 8.
			setTotalComparableObjects(Math.min(this.TotalBaselineComparisons - this.TotalDeletes,
					this.TotalTestComparisons - this.TotalInserts));
		}
		
		// Marked complete and sent to the summary only after all totals are final.
		setComplete(true);
		setSendToSummary(true);
    }
      
}
