/*
 * Works from a full connect string held in the model rather than from host and database fields.
 * Both field labels are therefore empty, and getConnectString returns null.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.GenericJDBCConnModel;

public class GenericJDBCConnType extends JDBCConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_JDBC_Connect_String";

	public GenericJDBCConnType()
	{
	}
	
	public String getConnectString() 
	{
		return null;
	}


	public String getDatabaseLabel() 
	{
		return "";
	}


	public String getIPAddressLabel() 
	{
		return "";
	}

	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.JDBC_GENERIC;
	}
	
	public String getHelpFileName() 
	{
		return HELPFILENAME;
	}

	public boolean isEnoughDataToConnect(ConnectorModel connModel)
	{
		GenericJDBCConnModel model = (GenericJDBCConnModel)connModel; 
		// Only the connect string must be non-empty; the user ID and driver name need only be
		// non-null, so empty strings in those two still pass.
		if (model.get_connStr() != null && !model.get_connStr().equals("") && 
			model.getUserID() != null && model.get_DriverName() != null)
			return true;
		
		return false;
	}
	
	public void resetConntype()
	{
	}	
	
	public String toString()
	{
		return "JDBC Connect String";
	}
}
