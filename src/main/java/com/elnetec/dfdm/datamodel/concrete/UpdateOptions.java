/*
 * Concrete update-options entry; each new instance takes the fixed name held in DEFAULT_NAME.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

public class UpdateOptions extends com.elnetec.dfdm.datamodel.UpdateOptions
		implements IDataModelEntry {
	
	public static final String DEFAULT_NAME = "UpdateOptions";

	public UpdateOptions() {
		super();
		setName(DEFAULT_NAME);
	}
}
