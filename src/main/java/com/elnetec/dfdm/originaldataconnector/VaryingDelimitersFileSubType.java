package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * The panel name is taken from the complex delimited file enum entry, while the help file is the
 * varying delimiters one.
 */
public class VaryingDelimitersFileSubType extends SubTypeBase
{

	private static String HELPFILENAME = "VaryingDelimitersPanel";


	/**
	 * The name of the panel to display to the user for this <code>DataConnector</code>.
	 */
	public String getPanelName( ConnectorType connectorType )
	{
		return connectorType.getDataModelHelper().getDisplayName( PanelName_ENUM.COMPLEXDELIMITEDFILECONNECTOR );
	}

	/**
	 * The name of the file to use to display help.
	 */
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}
}
