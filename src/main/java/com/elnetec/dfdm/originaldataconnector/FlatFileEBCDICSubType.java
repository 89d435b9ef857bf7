/*
 * Subtype for EBCDIC flat files: its help file name is "EBCDICPanel", and its panel name is the
 * display name of PanelName_ENUM.FLATFILEEBCDICCONNECTOR.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class FlatFileEBCDICSubType extends SubTypeBase {
	private static String HELPFILENAME = "EBCDICPanel"; //$NON-NLS-1$
	
	@Override
	public String getPanelName(ConnectorType connector) {
		return connector.getDataModelHelper().getDisplayName(PanelName_ENUM.FLATFILEEBCDICCONNECTOR);
	}

	@Override
	public String getHelpFileName() {
		return HELPFILENAME;
	}
}
