package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * Shares the XMLMetadata help file with XMLDTDSubType and the XML connector panel with the other
 * XML subtypes.
 */
public class XMLSchemaSubType extends SubTypeBase
{
	private static String HELPFILENAME = "XMLMetadata";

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
