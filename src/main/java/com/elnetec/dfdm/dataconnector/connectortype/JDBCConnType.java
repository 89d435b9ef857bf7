/*
 * Adds the connect string and field labels that JDBC types supply, an empty default
 * trusted-connection label, and a step that sets the model's access module to JDBC.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

public abstract class JDBCConnType extends BaseConnType
{
	public JDBCConnType()
	{
		super();
	}

	public abstract String getConnectString();
	public abstract String getIPAddressLabel(); 
	public abstract String getDatabaseLabel(); 
	public String  getTrustedConnectionLabel()
	{
		return "";
	}

	protected void buildJDBCConnector()
	{
		getConnectorModel().setAccessModule("JDBC");
	}
}
