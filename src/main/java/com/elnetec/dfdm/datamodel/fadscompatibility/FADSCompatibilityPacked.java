/*
 * Creates a FADS compatibility field set to packed usage right after the parent constructor picks
 * character usage.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.COBOLUsage_ENUM;

public class FADSCompatibilityPacked extends FADSCompatibility
{
	public FADSCompatibilityPacked()
	{
		super();
		setUsage(COBOLUsage_ENUM.PACKED);
	}

}
