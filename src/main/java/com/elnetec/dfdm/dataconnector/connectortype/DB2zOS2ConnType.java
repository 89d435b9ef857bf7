/*
 * Builds its URL from the database instance alone, with no host or port, and needs a non-blank
 * database instance and user ID before it can connect. It supplies labels for the host, database
 * and trusted-connection fields and a help file name, while its display and panel accessors all
 * return null.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.DataConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;

import java.awt.Color;

import javax.swing.ImageIcon;

public class DB2zOS2ConnType extends JDBCConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_DB2_z_OS_-_DB2_Connect";
	private static String DATABASENAME_LBL = "Database Name:";
	private static String IPADDRESS_LBL = "Host:";
	private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection";

	public DB2zOS2ConnType()
	{
	}

	public String getConnectString()
	{
		// Only getDatabaseInstance is read: an instance of SAMPLE gives jdbc:db2:SAMPLE, and a
		// null instance gives jdbc:db2:null because StringBuffer writes null that way.
		DataConnModel model = (DataConnModel) getConnectorModel();
		StringBuffer connect = new StringBuffer("jdbc");
		connect.append(":db2");
		
		connect.append(":" + model.getDatabaseInstance());
		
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
		return "DB2 z/OS - DB2 Connect";
	}
	
	public void resetConntype()
	{
	}	

	public boolean isEnoughDataToConnect(ConnectorModel connModel)
	{
		JDBCConnModel model = (JDBCConnModel)connModel; 
		// The null checks come first so that trim() is never called on null; a value made only of
		// spaces counts as missing.
		if (model.getDatabaseInstance() != null && model.getUserID() != null)
		{
			if (model.getDatabaseInstance().trim().length() > 0 && model.getUserID().trim().length() > 0)
				return true;
		}
		
		return false;
	}
	
	@Override
	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.DB2ZOS;
	}
}
