/*
 * QSAM subtype supplying only its panel display name and help key; connect string, labels and
 * generated-name counter are SubTypeBase defaults.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class QSAMSubType extends SubTypeBase {

	/* help file key names */
	private static String HELPFILENAME = "OS3901Panel";

	public String getPanelName(ConnectorType connectorType) {
		return connectorType.getDataModelHelper().getDisplayName(PanelName_ENUM.QSAMCONNECTOR);
	}

	public String getHelpFileName() {
		return HELPFILENAME;
	}
}
