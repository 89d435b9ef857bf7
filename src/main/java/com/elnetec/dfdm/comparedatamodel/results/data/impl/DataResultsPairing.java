/*
 * Tracks the counts for one baseline/test pairing. The constructor zeroes all totals, marks the
 * pairing as passing and attaches a default DataDiffFilter. The increment methods each add one as
 * rows are classified, and calculateRemainingStatistics closes the pairing once counting is done.
 */
package com.elnetec.dfdm.comparedatamodel.results.data.impl;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.data.DataResultsPairing
 * interface
 * 
 */
public class DataResultsPairing extends
		com.elnetec.dfdm.comparedatamodel.results.data.DataResultsPairing {
	public static final String DEFAULT_NAME = "DefaultDataResultsPairing";

	public DataResultsPairing() {
		setPairingID(0L);
		setResultsID(0L);
		setBaselineName(null);
		setTestName(null);
		setTotalBaselineComparisons(0L);
		setTotalTestComparisons(0L);
		setTotalComparableObjects(0L);
		setTotalIdenticalObjects(0L);
		setTotalContrastedObjects(0L);
		setPass(true);
		setTotalInserts(0L);
		setTotalDeletes(0L);
		setTotalUpdates(0L);
		setTotalColumns(0L);
		setDiffFilter(new DataDiffFilter());
	}
	
	public void incrementInsert() {
		TotalInserts += 1;
	}
	
	public void incrementDelete() {
		TotalDeletes += 1;
	}
	
	public void incrementUpdate() {
		TotalUpdates += 1;	
	}
	
	public void incrementIdentical() {
		TotalIdenticalObjects += 1;
	}
	
	public void incrementComparable() {
		TotalComparableObjects += 1;
	}

	/**
	 * Calculate the number of contrasted Objects and fails the pairing if 1 is encountered 
	 */
	
	public void calculateRemainingStatistics() {
		// Contrasted is the sum of inserts, deletes and updates, so 2 inserts, 0 deletes and 1
		// update give 3, which fails the pairing. This method never sets Pass back to true, so a
		// pairing that was already failed stays failed.
		setTotalContrastedObjects(TotalInserts + TotalDeletes + TotalUpdates);
		if (TotalContrastedObjects > 0)
			this.setPass(false);
		setComplete(true);
		setSendToSummary(true);
	}
	
	
}
