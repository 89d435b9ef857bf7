/*
 * Names each new set "DPRProjectSet" after the superclass constructor runs, adding nothing else to
 * the superclass.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DPRProjectSet extends com.elnetec.dfdm.datamodel.DPRProjectSet implements IDataModelEntry, IDataModelNamedEntry
{

	public DPRProjectSet()
	{
		super();
		setName("DPRProjectSet"); //$NON-NLS-1$
	}

}
