/*
 * Subtype for data generation: its help file name is "DataGenerationPanel1", and its panel name is
 * the display name of PanelName_ENUM.DB2CONNECTOR.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class DataGenerationSubType extends SubTypeBase {
	private static String HELPFILENAME = "DataGenerationPanel1"; //$NON-NLS-1$
	
	@Override
	public String getPanelName(ConnectorType connector) {
		return connector.getDataModelHelper().getDisplayName(PanelName_ENUM.DB2CONNECTOR);
	}

	@Override
	public String getHelpFileName() {
		return HELPFILENAME;
	}
}
