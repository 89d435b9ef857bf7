package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

/**
 * The IDataModelNamedEntry interface provides a standard mechanism for accessing the names of data model entries.
 *  
 * @see IDataModelEntry
 */
public interface IDataModelNamedEntry extends IDataModelEntry
{
	/**
	 * The implementations in this package store the name as given, without checks.
	 */
	public String getName();

	public void setName(String name);
}
