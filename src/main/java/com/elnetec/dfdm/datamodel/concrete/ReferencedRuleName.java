/*
 * Concrete entry that holds one referenced rule name; each new instance starts with the name
 * ReferencedRuleName.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

public class ReferencedRuleName extends com.elnetec.dfdm.datamodel.ReferencedRuleName implements IDataModelEntry {

	public static final String DEFAULT_NAME = "ReferencedRuleName";
	
	public ReferencedRuleName(){
		setName(DEFAULT_NAME);
	}
}
