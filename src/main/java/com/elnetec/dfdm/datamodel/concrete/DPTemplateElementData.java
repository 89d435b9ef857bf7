/*
 * Builds a template element data entry named from its OID and stamped with the current data model
 * version at construction.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DPTemplateElementData extends com.elnetec.dfdm.datamodel.DPTemplateElementData implements IDataModelEntry, IDataModelNamedEntry
{
	/**
	 * Creates an empty DPTemplateElementData.
	 */
	public DPTemplateElementData()
	{
		super();
		// The name uses whatever OID getOID() returns once super() has run.
		setName("DPTemplateElementData" + getOID()); //$NON-NLS-1$
		setDMVersion(getCurrentDMVersion());
	}
	

}
