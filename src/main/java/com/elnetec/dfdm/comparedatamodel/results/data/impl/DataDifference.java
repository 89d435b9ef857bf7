/*
 * Holds one record-level difference between a baseline and a test data source, along with two
 * flags that decide whether binary non-LOB and LOB column values are kept when the difference is
 * persisted. Both flags are fixed at construction and are only read afterwards.
 */
package com.elnetec.dfdm.comparedatamodel.results.data.impl;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

import java.util.List;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.data.DataDifference interface
 * 
 */
public class DataDifference extends
		com.elnetec.dfdm.comparedatamodel.results.data.DataDifference
{
	public static final String DEFAULT_NAME = "DefaultDataDifference";

	/**
	 * The no-argument constructor keeps these defaults, so LOB data is dropped and binary non-LOB
	 * data is kept.
	 */
	boolean persistLOBData = false;
	boolean persistBinaryNonLOBData = true;

	public DataDifference()
	{
		setDiffID(0L);
		setPairingID(0L);
		setDiffType(DiffType_ENUM.INSERT);
		setRowNum(0L);
		setFieldName(null);
	}
	
	public DataDifference(DiffType_ENUM diffType, List baseRecord, List testRecord, boolean[] updates, boolean persistBinaryNonLOB, boolean persistLOB)
	{
		setDiffType(diffType);
		setBaseRecord(baseRecord);
		setTestRecord(testRecord);
		setUpdates(updates);
		this.persistBinaryNonLOBData = persistBinaryNonLOB;
		this.persistLOBData = persistLOB;
	}
	
	public boolean getPersistBinaryNonLOB() {
		return persistBinaryNonLOBData;
	}
	public boolean getPersistLOB() {
		return persistLOBData;
	}

}
