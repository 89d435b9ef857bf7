/*
 * Builds a jTDS JDBC URL for SQL Server from the sub-model's server, port and database, and
 * supplies fixed labels, panel name and help file name for its panel. The server is split at its
 * first backslash into host and instance, as in the trusted-connection variant, but every URL ends
 * with a fixed TDS version and no domain parameter is ever added.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;

/**
 * MS SQL Subtype ISubtype.
 */
public class MSSQLSubType extends SubTypeBase{

	private static String HELPFILENAME = "MSSQLPANEL";
	private static String DATABASENAME_LBL = "Database Name:";
	private static String IPADDRESS_LBL = "Server:";
	private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection";

	@Override
	public String createConnectString(IDataConnectorSubModel subModel) {	
		
		//create connection string
		StringBuffer connect = new StringBuffer("jdbc");
		connect.append(":jtds:sqlserver");
		StringBuffer sbuf = new StringBuffer(subModel.getIPAddress());
		// Only the first backslash splits the server into host and instance.
		int firstInstance = subModel.getIPAddress().indexOf("\\"); //$NON-NLS-1$
		String instance = ""; //$NON-NLS-1$
		String server = ""; //$NON-NLS-1$
		if(firstInstance > -1) {
			server = sbuf.substring(0, firstInstance);
			instance = sbuf.substring(firstInstance+1);
			connect.append("://" + server.toString()); //$NON-NLS-1$
		} else {
			connect.append("://" + subModel.getIPAddress()); //$NON-NLS-1$
		}
		// A blank or whitespace-only port is left out of the URL.
		if( !(subModel.getPort().trim().length() <= 0) ) {
			connect.append(":" + subModel.getPort());	// put the port number in for the MSSQL connection in //$NON-NLS-1$
		}
		connect.append("/" + subModel.getDatabaseInstance()); //$NON-NLS-1$
		
		if(instance.length() > 0) {
			connect.append(";instance=" + instance.toString()); //$NON-NLS-1$
		}
		
		// always use TDS protocol version 4.2
		connect.append(";TDS=4.2");
		
		return connect.toString();
	}
	
	@Override
	public String getPanelName(ConnectorType connectorType){
		return connectorType.getDataModelHelper().getDisplayName(PanelName_ENUM.MSSQLCONNECTOR);
	}

	@Override
	public String getHelpFileName(){
		return HELPFILENAME;
	}

	@Override
	public String getIPAddressLabel(){
		return IPADDRESS_LBL;
	}

	@Override
	public String getDatabaseLabel(){
		return DATABASENAME_LBL;
	}

	@Override
	public String getTrustedConnectionLabel(){
		return TRUSTED_CONNECTION_LBL;
	}

}
