/*
 * Builds a jtds sqlserver URL from the model's server, port and database. It splits a named
 * instance out of the server field and adds a DOMAIN property when the model's connection uses
 * trusted authentication. It needs a non-blank server, database and user ID before it can connect,
 * and it supplies the field labels, a help file name and a trusted-connection label, while its
 * display and panel accessors return null.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.RDBDataConnection;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;

import java.awt.Color;

import javax.swing.ImageIcon;

public class SQLConnType extends JDBCConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_MS_SQL_Server";
	private static String DATABASENAME_LBL = "Database Name:";
	private static String IPADDRESS_LBL = "Server:";
	private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection";

	public SQLConnType()
	{
	}


/**
	     * @see com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType#getConnectString()
	     */
	    public String getConnectString()
	    {
	    	JDBCConnModel model = (JDBCConnModel) getConnectorModel();
	    	StringBuffer connect = new StringBuffer("jdbc");
	    	connect.append(":jtds:sqlserver");
	    	
	    	// getIPAddress must be non-null here, because both the buffer and indexOf below read
	    	// it; isEnoughDataToConnect requires the same.
	    	StringBuffer sbuf = new StringBuffer(model.getIPAddress());
	    	
	    	// a server given as "host\instance" names a named instance
	    	int firstInstance = model.getIPAddress().indexOf("\\");
	    	String instance = "";
	    	String server = "";
	    	// With a server of dbsrv\SALES, server becomes dbsrv and instance becomes SALES; the
	    	// instance is written later as a property rather than in the host part.
	    	if(firstInstance > -1)
	    	{
	    		server = sbuf.substring(0, firstInstance);
	    		instance = sbuf.substring(firstInstance + 1);
	    		connect.append("://" + server.toString());	
	    	}
	    	else
	    	{
	    		connect.append("://" + model.getIPAddress());
	    	}
	    	
	    	if (model.getPort() != null && model.getPort().trim().length() > 0)
	    		connect.append(":" + model.getPort());    	
	    	
	    	connect.append("/" + model.getDatabaseInstance());
	    	if(instance.length() > 0)
	    		connect.append(";instance=" + instance.toString());
	    	
	    	// The trusted flag is read from the model's connection when one is set, and otherwise
	    	// from its RDB schema connection; in either case only Boolean_ENUM.TRUE adds the
	    	// DOMAIN property with the model's domain ID.
	    	if((RDBDataConnection)model.getConnection() != null)
	    	{
	    		if (((RDBDataConnection)model.getConnection()).getTrustedConnection() == Boolean_ENUM.TRUE)
	    			connect.append(";DOMAIN=" + model.getDomainID());
	    	}
	    	else
	    	{
	    		if (model.getRDBSchemaConnection() != null &&
	    			model.getRDBSchemaConnection().getTrustedConnection() == Boolean_ENUM.TRUE)
	    				connect.append(";DOMAIN=" + model.getDomainID());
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

	    public String toString()
	    {
	        return "SQL Server";
	    }

	    public String getTrustedConnectionLabel()
	    {
	        return TRUSTED_CONNECTION_LBL;
	    }
	    
	    public void resetConntype()
	    {
	    }

	    public boolean isEnoughDataToConnect(ConnectorModel connModel)
	    {
	        JDBCConnModel model = (JDBCConnModel)connModel; 
	        // Server, database and user ID must all be non-null and non-blank after trimming; the
	        // port and the domain ID are not checked.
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
			return CompareProConnectionType_ENUM.SQLSERVER;
		}
}
