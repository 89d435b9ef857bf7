/*
 * Creates a FADS compatibility field set to binary usage right after the parent constructor picks
 * character usage.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.COBOLUsage_ENUM;

public class FADSCompatibilityBinary  extends FADSCompatibility
{
	public FADSCompatibilityBinary()
	{
		super();
		setUsage(COBOLUsage_ENUM.BINARY);
	}

}
