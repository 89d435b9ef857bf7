/*
 * Creates a FADS compatibility field set to display usage right after the parent constructor picks
 * character usage.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.COBOLUsage_ENUM;

public class FADSCompatibilityDisplay extends FADSCompatibility
{
	public FADSCompatibilityDisplay()
	{
		super();
		setUsage(COBOLUsage_ENUM.DISPLAY);
	}

}
