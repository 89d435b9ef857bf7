/*
 * Builds Oracle thin-driver JDBC URLs from the sub-model and supplies the Oracle connection
 * panel's labels, panel display name and help key; the generated-name counter comes from
 * SubTypeBase.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class OracleSubType extends SubTypeBase {

	/* help file key names */
	private static String HELPFILENAME = "ORACLEPANEL";

	/* labels and prompts */
	private static String DATABASENAME_LBL = "SID/Instance Name:";
	private static String IPADDRESS_LBL = "Host:";
	private static String OS_AUTHENTICATION_LBL = "Use OS Authentication";

	/**
	 * return string to be used for the drivermanager connection.
	 * 
	 * @param subModel user entered data used to create the connect string
	 *            
	 * @return the JDBC connect string
	 */
	public String createConnectString(IDataConnectorSubModel subModel) {

		// When getUseOraServiceName is TRUE, host db1, port 1521 and instance ORCL give
		// "jdbc:oracle:thin:@//db1:1521/ORCL". Any other value gives the SID form
		// "jdbc:oracle:thin:@db1:1521:ORCL".
		StringBuffer connect = new StringBuffer("jdbc");
		connect.append(":oracle");
		connect.append(":thin");

		if (subModel.getUseOraServiceName() == Boolean_ENUM.TRUE) {

			connect.append(":" + "@//" + subModel.getIPAddress());
			connect.append(":" + subModel.getPort());
			connect.append("/" + subModel.getDatabaseInstance());
		} else {

			connect.append(":" + "@" + subModel.getIPAddress());
			connect.append(":" + subModel.getPort());

			connect.append(":" + subModel.getDatabaseInstance());
		}

		return connect.toString();
	}

	public String getPanelName(ConnectorType connectorType) {

		return connectorType.getDataModelHelper().getDisplayName(PanelName_ENUM.ORACLECONNECTOR);
	}

	public String getHelpFileName() {
		return HELPFILENAME;
	}

	public String getIPAddressLabel() {
		return IPADDRESS_LBL;
	}
	public String getDatabaseLabel() {
		return DATABASENAME_LBL;
	}
	public String getTrustedConnectionLabel() {
		return OS_AUTHENTICATION_LBL;
	}
}
