/*
 * Builds a jTDS JDBC URL for SQL Server from the sub-model's server, port, database and
 * trusted-connection settings, and supplies fixed labels, panel name and help file name for its
 * panel. A server written as host\instance is split at the first backslash into the host and an
 * instance parameter. With a trusted connection, the domain name from UserAuthentication is
 * appended when it is known.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.util.UserAuthentication;

/**
 * MS SQL Subtype ISubtype.
 */
public class MSSQL7SubType extends SubTypeBase{

	private static String HELPFILENAME = "MSSQLPANEL";
	private static String DATABASENAME_LBL = "Database Name:";
	private static String IPADDRESS_LBL = "Server:";
	private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection";
	
	@Override
	public String createConnectString(IDataConnectorSubModel subModel) {	
		
		StringBuffer connect = new StringBuffer("jdbc");
		connect.append(":jtds:sqlserver");
		StringBuffer sbuf = new StringBuffer(subModel.getIPAddress());
		// Only the first backslash splits: "db01\SQLEXPRESS" gives server "db01" and instance
		// "SQLEXPRESS".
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
		// The database part is always added, even when empty.
		connect.append("/" + subModel.getDatabaseInstance()); //$NON-NLS-1$

		if(!instance.isEmpty()) {
			connect.append(";instance=" + instance.toString()); //$NON-NLS-1$
		}
		// ";DOMAIN=" is added only when trusted connection is on and the domain name is non-null
		// and non-empty; otherwise the URL carries no domain.
		if ( subModel.getUseTrustedConn() == Boolean_ENUM.TRUE )
		{
			String domainName = UserAuthentication.getInstance().getDomainName();
			if ( domainName != null && !domainName.isEmpty() )
			{
				connect.append(";DOMAIN=" + domainName); //$NON-NLS-1$
			}
		}
		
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
