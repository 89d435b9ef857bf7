/*
 * Accumulates run-wide totals for a data comparison. The constructor stamps the current data-model
 * version, names the object DEFAULT_NAME, starts every counter at zero and marks the result as
 * passing, and callers then add counts through the addTo methods. Nothing in this class derives
 * Pass or the contrasted total from the other counters, so callers must keep them consistent.
 */
package com.elnetec.dfdm.comparedatamodel.results.data.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.data.DataResults interface
 * 
 */
public class DataResults extends
		com.elnetec.dfdm.comparedatamodel.results.data.DataResults implements
		IDataModelEntry, IDataModelNamedEntry
{

	public static final String DEFAULT_NAME = "DefaultDataResults";

	public DataResults()
	{
		setDMVersion(getCurrentDMVersion());
		setResultsID(0L);
		setResultObjectID(0L);
		setName(DEFAULT_NAME);
		setCreateDate(0L);
		setExecutionTime(0L);
		setTotalBaselineComparisons(0L);
		setTotalTestComparisons(0L);
		setTotalComparableObjects(0L);
		setTotalIdenticalObjects(0L);
		setTotalContrastedObjects(0L);
		setPass(true);
		setTotalInserts(0L);
		setTotalDeletes(0L);
		setTotalUpdates(0L);
	}

	/**
	 * Each addTo method adds size to one counter without any check, so a negative size subtracts
	 * and a very large sum can wrap past Long.MAX_VALUE.
	 */
	public void addToBaseLine(long size) {
		TotalBaselineComparisons += size;
	}
	
	public void addToTest(long size) {
		TotalTestComparisons += size;
	}
	
	public void addToInserts(long size) {
		TotalInserts += size;
	}

	public void addToDeletes(long size) {
		TotalDeletes += size;
	}
	
	public void addToUpdates(long size) {
		TotalUpdates += size;	
	}

	public void addToComparable(long size) {
		TotalComparableObjects += size;
	}
	
	public void addToIdentical(long size) {
		TotalIdenticalObjects += size;
	}
	
	public void addToContrasted(long size) {
		TotalContrastedObjects += size;
	}
}
