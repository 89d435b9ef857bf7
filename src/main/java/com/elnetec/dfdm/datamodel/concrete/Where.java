/*
 * Concrete where entry that adds no state or behaviour beyond its superclass.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

public class Where extends com.elnetec.dfdm.datamodel.Where implements
		IDataModelEntry {

	public Where() {
		super();
	}
}
