/*
 * Adds one invokeEditor call, returning a boolean, to data model entries.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

public interface IEditableObject extends IDataModelEntry
{
	public boolean invokeEditor();
}
