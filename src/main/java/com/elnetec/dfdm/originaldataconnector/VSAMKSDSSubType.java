package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * Only the panel name and help file name are set here; the panel comes from the VSAM KSDS enum
 * entry.
 */
public class VSAMKSDSSubType extends SubTypeBase
{
	private static String HELPFILENAME = "VSAM_KSDSPanel";

	/**
	 * The name of the panel to display to the user for this <code>DataConnector</code>.
	 */
	public String getPanelName( ConnectorType connectorType )
	{
		return connectorType.getDataModelHelper().getDisplayName( PanelName_ENUM.VSAMKSDSCONNECTOR );
	}

	/**
	 * The name of the file to use to display help.
	 */
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}
}
