/*
 * Subtype for delimited files: its help file name is "DelimitedPanel", and its panel name is the
 * display name of PanelName_ENUM.DELIMITEDFILECONNECTOR.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class DelimitedFileSubType extends SubTypeBase {
	private static String HELPFILENAME = "DelimitedPanel"; //$NON-NLS-1$

	@Override
	public String getPanelName(ConnectorType connector) {
		return connector.getDataModelHelper().getDisplayName(PanelName_ENUM.DELIMITEDFILECONNECTOR);
	}

	@Override
	public String getHelpFileName() {
		return HELPFILENAME;
	}
}
