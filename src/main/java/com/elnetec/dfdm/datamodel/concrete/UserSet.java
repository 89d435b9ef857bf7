/*
 * Concrete user-set entry; each new instance is named DefaultUserSet right after the superclass
 * constructor runs.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class UserSet extends com.elnetec.dfdm.datamodel.UserSet implements
		IDataModelEntry, IDataModelNamedEntry {
	
	public static final String DEFAULT_USER_SET = "DefaultUserSet";

	public UserSet() {
		super();
		setName(DEFAULT_USER_SET);
	}
}
