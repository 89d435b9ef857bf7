/*
 * Builds a JDBC URL from the HXTT_PREFIX followed by the model's data set name, and reports itself
 * ready to connect once that name is non-blank. It has no host or database fields, so both field
 * labels are empty strings.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.AccessConnModel;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;

public class AccessConnType extends JDBCConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_MS_Access";
	
	public static final String HXTT_PREFIX = "jdbc:access:///";

	public AccessConnType()
	{
		super();
	}
	
	public String getConnectString() 
	{
		AccessConnModel model = (AccessConnModel) getConnectorModel();
		String connStr = AccessConnType.HXTT_PREFIX + model.getDataSetName();

		return connStr;
	}

	public String getHelpFileName() 
	{
		return HELPFILENAME;
	}

	public String getIPAddressLabel() 
	{
		return "";
	}
	public String getDatabaseLabel() 
	{
		return "";
	}
	
	public String toString()
	{
		return "MS Access";
	}
	
	public void resetConntype()
	{
	}	

	public boolean isEnoughDataToConnect(ConnectorModel connModel)
	{
		AccessConnModel model = (AccessConnModel)connModel; 
		if (model.getDataSetName() != null && model.getDataSetName().trim().length() > 0)
			return true;
		
		return false;
	}	
	
	@Override
	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.ACCESS;
	}
}
