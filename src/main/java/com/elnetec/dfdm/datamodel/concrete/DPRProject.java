/*
 * Gives each new DPRProject the fixed name "DPRProject" and an enabled status, both set after the
 * superclass constructor.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.DPStatus_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DPRProject extends com.elnetec.dfdm.datamodel.DPRProject implements IDataModelNamedEntry
{
	public DPRProject()
	{
		super();
		setName("DPRProject"); //$NON-NLS-1$
		setStatus(DPStatus_ENUM.ENABLED);
	}
}
