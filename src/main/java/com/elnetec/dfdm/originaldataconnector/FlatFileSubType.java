/*
 * Subtype for flat files: its help file name is "FileConnectionPanel", and its panel name is the
 * display name of PanelName_ENUM.FLATFILECONNECTOR.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class FlatFileSubType extends SubTypeBase {
	private static String HELPFILENAME = "FileConnectionPanel"; //$NON-NLS-1$

	@Override
	public String getPanelName(ConnectorType connector) {
		return connector.getDataModelHelper().getDisplayName(PanelName_ENUM.FLATFILECONNECTOR);
	}

	@Override
	public String getHelpFileName() {
		return HELPFILENAME;
	}
}
