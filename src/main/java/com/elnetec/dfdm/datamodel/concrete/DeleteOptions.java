/*
 * Binds the superclass delete options type to the data model entry interface, adding nothing.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

public class DeleteOptions extends com.elnetec.dfdm.datamodel.DeleteOptions implements IDataModelEntry
{

	public DeleteOptions()
	{
		super();
	}

}
