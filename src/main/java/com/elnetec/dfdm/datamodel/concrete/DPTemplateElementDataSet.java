/*
 * Creates the template element data set, named "ExternalAttributeSet" rather than after its class,
 * and stamps it with the current data model version.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DPTemplateElementDataSet extends com.elnetec.dfdm.datamodel.DPTemplateElementDataSet
	implements IDataModelEntry, IDataModelNamedEntry
{

	public DPTemplateElementDataSet()
	{	
		super();
		setName("ExternalAttributeSet"); //$NON-NLS-1$
		setDMVersion(getCurrentDMVersion());
	}
}
