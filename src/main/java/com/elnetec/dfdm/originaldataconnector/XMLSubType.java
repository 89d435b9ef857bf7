package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * Uses the same XML connector panel as the DTD and schema subtypes, but has its own help file.
 */
public class XMLSubType extends SubTypeBase
{
	private static String HELPFILENAME = "XMLConnectionPanel";

	/**
	 * The name of the panel to display to the user for this <code>DataConnector</code>.
	 */
	public String getPanelName( ConnectorType connectorType )
	{
		return connectorType.getDataModelHelper().getDisplayName( PanelName_ENUM.XMLCONNECTOR );
	}

	/**
	 * The name of the file to use to display help.
	 */
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}
}
