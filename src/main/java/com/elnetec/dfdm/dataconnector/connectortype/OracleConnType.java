/*
 * Builds a thin-driver URL in one of two forms, chosen by the model's service-name flag, and needs
 * a non-blank host, SID or instance name and user ID before it can connect. It supplies labels for
 * the host, database and OS-authentication fields and a help file name, while its display and
 * panel accessors return null.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.DataConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;

import java.awt.Color;

import javax.swing.ImageIcon;

public class OracleConnType extends JDBCConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_Oracle";
	private static String DATABASENAME_LBL = "SID/Instance Name:";
	private static String IPADDRESS_LBL = "Host:";
	private static String TRUSTED_CONNECTION_LBL = "Use OS Authentication";

	public OracleConnType()
	{
	}

	/**
	 * @see com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType#getConnectString()
	 */
	public String getConnectString()
	{
		DataConnModel model = (DataConnModel) getConnectorModel();
		StringBuffer connect = new StringBuffer("jdbc");
		connect.append(":oracle");
		connect.append(":thin");
		
		// Only Boolean_ENUM.TRUE selects the service-name form; any other value, including null,
		// falls to the SID form. Host orahost, port 1600 and service SALES give
		// jdbc:oracle:thin:@//orahost:1600/SALES, or jdbc:oracle:thin:@//orahost/SALES when the
		// port is blank.
		if (model.getUseOraServiceName() == Boolean_ENUM.TRUE)
		{
			connect.append(":@//" + model.getIPAddress());
			// The port is optional in this form, so an empty port is left out.
			if (model.getPort() != null && model.getPort().trim().length() > 0)
				connect.append(":" + model.getPort());
			connect.append("/" + model.getDatabaseInstance());			
		}
		else
		{	
			// The SID form always writes all three parts, so host orahost, port 1600 and SID ORCL
			// give jdbc:oracle:thin:@orahost:1600:ORCL.
			connect.append(":@" + model.getIPAddress());
			connect.append(":" + model.getPort());
			connect.append(":" + model.getDatabaseInstance());
		}
		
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
		return "Oracle";
	}

	public void resetConntype()
	{
	}

	public boolean isEnoughDataToConnect(ConnectorModel connModel)
	{
		JDBCConnModel model = (JDBCConnModel) connModel;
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
		return CompareProConnectionType_ENUM.ORACLE;
	}
}
