/*
 * Concrete variable set that starts with the name VAR; the named constructor overwrites that
 * default.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class VariableSet extends com.elnetec.dfdm.datamodel.VariableSet
		implements IDataModelEntry, IDataModelNamedEntry {
	
	public static final String DEFAULT_VAR_SET = "VAR";
	
	public VariableSet() {
		super();
		buildDefaultConcrete_VarSet();
	}

	public VariableSet(String name) {
		super();
		buildDefaultConcrete_VarSet();
		// Runs after the default is applied, so the caller's name replaces VAR.
		setName(name);
	}

	private void buildDefaultConcrete_VarSet() {
		setName(DEFAULT_VAR_SET);
	}
}
