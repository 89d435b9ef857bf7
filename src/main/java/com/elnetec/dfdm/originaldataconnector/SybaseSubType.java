package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * Supplies the jTDS Sybase connect string plus the Sybase panel name, help file and field labels.
 */
public class SybaseSubType extends SubTypeBase
{
	private static String HELPFILENAME = "SYBASEPANEL";

	private static String DATABASENAME_LBL = "Database Name:";
	private static String IPADDRESS_LBL = "Server:";

	/**
	 * Constructs the connect string based on the data in the IDataConnectorSubModel object passed in.
	 * 
	 * @param submodel The IDataConnectorSubModel object to base the connection string on.
	 * @return The connection string to use to connect to the database identified by the IDataConnectorSubModel object.
	 */
	public String createConnectString( IDataConnectorSubModel submodel )
	{
		StringBuffer connect = new StringBuffer( "jdbc" );
		connect.append( ":jtds" );
		connect.append( ":sybase" );
		connect.append( "://" + submodel.getIPAddress() );
		connect.append( ":" + submodel.getPort() );
		connect.append( "/" + submodel.getDatabaseInstance() );

		return connect.toString();
	}

	/**
	 * The name of the panel to display to the user for this <code>DataConnector</code>.
	 */
	public String getPanelName( ConnectorType connectorType )
	{
		return connectorType.getDataModelHelper().getDisplayName( PanelName_ENUM.SYBASECONNECTOR );
	}

	/**
	 * The name of the file to use to display help.
	 */
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}

	/**
	 * The label to display when asking the user for the IP address.
	 */
	public String getIPAddressLabel()
	{
		return IPADDRESS_LBL;
	}

	/**
	 * The label to display to the user when asking for the name of the database.
	 */
	public String getDatabaseLabel()
	{
		return DATABASENAME_LBL;
	}
}
