package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * Only the panel name and help file name are set here; the panel comes from the VSAM ESDS enum
 * entry.
 */
public class VSAMESDSSubType extends SubTypeBase
{
	private static String HELPFILENAME = "VSAM_ESDSPanel";

	/**
	 * The name of the panel to display to the user for this <code>DataConnector</code>.
	 */
	public String getPanelName( ConnectorType connectorType )
	{
		return connectorType.getDataModelHelper().getDisplayName( PanelName_ENUM.VSAMESDSCONNECTOR );
	}

	/**
	 * The name of the file to use to display help.
	 */
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}
}
