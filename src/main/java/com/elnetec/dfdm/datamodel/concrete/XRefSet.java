/*
 * Concrete cross-reference set; each new instance is named DefaultXRefSet.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class XRefSet extends com.elnetec.dfdm.datamodel.XRefSet implements
		IDataModelEntry, IDataModelNamedEntry {

	public static final String DEFAULT_XREF_SET = "DefaultXRefSet";
	

	public XRefSet()
	{
		super();

		setName(DEFAULT_XREF_SET);
	}

	/**
	 * The body is empty, so calling this changes nothing on the set.
	 */
	public void defaultInit() {
	}

}
