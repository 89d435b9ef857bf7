package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.DataConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;

import java.awt.Color;

import javax.swing.ImageIcon;

public class DB2zOS4ConnType extends JDBCConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_DB2_z_OS";
	private static String DATABASENAME_LBL = "Database Name:";
	private static String IPADDRESS_LBL = "Host:";
	private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection";

	public DB2zOS4ConnType()
	{
	}

	/**
	 * @see com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType#getConnectString()
	 */public String getConnectString()
	{
		DataConnModel model = (DataConnModel) getConnectorModel();
		StringBuffer connect = new StringBuffer("jdbc");
		connect.append(":db2");
		
		
		if (model.getIPAddress() != null && model.getIPAddress().length() > 0)
			connect.append("://" + model.getIPAddress());
		
		if (model.getPort() != null && model.getPort().length() > 0)
			connect.append(":" + model.getPort());

		connect.append("/" + model.getDatabaseInstance());
		
		return connect.toString();
	}
	

	public Color getForeground()
	{
		return null;
	}

	public ImageIcon getIcon()
	{
		return null;
	}

	public String getPanelDescriptionAt(int panelIndex)
	{
		return null;
	}

	public String getPanelToolTipTextAt(int panelIndex)
	{
		return null;
	}

	public String getTitle()
	{
		return null;
	}

	public String getToolTipText()
	{
		return null;
	}

	public String getHelpFileName()
	{
		return HELPFILENAME;
	}

	public String getIPAddressLabel()
	{
		return IPADDRESS_LBL;
	}
	
	public String getDatabaseLabel()
	{
		return DATABASENAME_LBL;
	}

	public String getTrustedConnectionLabel()
	{
		return TRUSTED_CONNECTION_LBL;
	}

	public String toString()
	{
		return "DB2 z/OS";
	}
	
	public void resetConntype()
	{
	}	

	public boolean isEnoughDataToConnect(ConnectorModel connModel)
	{
		JDBCConnModel model = (JDBCConnModel)connModel; 
		// Host, database instance and user ID must all be non-null and non-blank after trimming;
		// the port is not checked, matching getConnectString, which leaves out an empty port.
		if (model.getIPAddress() != null && model.getDatabaseInstance() != null && model.getUserID() != null)
		{
			if (model.getIPAddress().trim().length() > 0 && model.getDatabaseInstance().trim().length() > 0 && model.getUserID().trim().length() > 0)
				return true;
		}
		
		return false;
	}
	
	@Override
	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.DB2ZOS4;
	}
}
