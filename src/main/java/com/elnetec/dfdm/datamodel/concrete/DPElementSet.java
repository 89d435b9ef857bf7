/*
 * Named container of data privacy elements; its constructor only gives it the fixed name
 * DPELEMENTSET.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * Represents a DPElementSet Project object
 */
public class DPElementSet extends com.elnetec.dfdm.datamodel.DPElementSet
                          implements IDataModelEntry, IDataModelNamedEntry
{
	/**
	 * Constructor
	 */
	public DPElementSet()
	{
		setName("DPELEMENTSET");
	}
}
