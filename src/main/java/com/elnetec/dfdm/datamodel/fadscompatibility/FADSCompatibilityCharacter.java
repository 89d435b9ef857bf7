/*
 * Creates a FADS compatibility field with character usage, which re-selects the parent's cached
 * character strategy.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.COBOLUsage_ENUM;

public class FADSCompatibilityCharacter  extends FADSCompatibility
{
	public FADSCompatibilityCharacter()
	{
		super();
		setUsage(COBOLUsage_ENUM.CHARACTER);
	}

}
