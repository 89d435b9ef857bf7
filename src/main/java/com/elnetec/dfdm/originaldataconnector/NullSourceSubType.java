/*
 * Supplies the null source subtype's panel display name, looked up through the connector's data
 * model helper, and its fixed help file name.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class NullSourceSubType
extends SubTypeBase
{
	private static String HELPFILENAME = "Null_Source";

	public String getPanelName(ConnectorType connType)
	{
		return connType.getDataModelHelper().getDisplayName(PanelName_ENUM.DB2CONNECTOR);
	}
	
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}	
	
}
