/*
 * Describes a Sybase JDBC connection that builds a jtds URL from the connector model's host,
 * optional port and database name, and supplies the wizard's labels and help topic.
 * getConnectString reads the model held by this object, so that model must be set and be a
 * DataConnModel before it is called. isEnoughDataToConnect works on the model passed in and
 * reports whether host, database and user ID are all non-blank.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.DataConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * the connection framework for Sybase database
 * 
 */
public class SybaseConnType extends JDBCConnType {

    // the literal string should appear on the panels and elsewhere
    // in the wizard
    private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_Sybase"; //$NON-NLS-1$
    /**
     * Label for the database field, returned by getDatabaseLabel.
     */
    private static String DATABASENAME_LBL = "Database Name:"; //$NON-NLS-1$
    /**
     * Label for the host field, returned by getIPAddressLabel.
     */
    private static String IPADDRESS_LBL = "Server:"; //$NON-NLS-1$

    /**
     * @return the jTDS connect string for the server, port and database
     */
    @Override
    public String getConnectString() {
        // The cast throws ClassCastException if the held model is not a DataConnModel, and a null
        // model fails at the first getter below.
        DataConnModel model = (DataConnModel) this.getConnectorModel();
        StringBuffer connect = new StringBuffer("jdbc"); //$NON-NLS-1$
        connect.append(":jtds"); //$NON-NLS-1$
        connect.append(":sybase"); //$NON-NLS-1$
        // The host is appended as it stands, so a null host becomes the text "null" in the URL.
        connect.append("://" + model.getIPAddress()); //$NON-NLS-1$
        if (model.getPort() != null && model.getPort().trim().length() > 0) {
            connect.append(":" + model.getPort()); //$NON-NLS-1$
        }
        // The database segment is always appended, even when the database name is null or empty.
        connect.append("/" + model.getDatabaseInstance()); //$NON-NLS-1$
        return connect.toString();
    }

    public Color getForeground() {
        return null;
    }

    public ImageIcon getIcon() {
        return null;
    }

    public String getPanelDescriptionAt(int panelIndex) {
        return null;
    }

    public String getPanelToolTipTextAt(int paneIndex) {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getToolTipText() {
        return null;
    }

    /**
     * @return the hELPFILENAME
     */
    @Override
    public String getHelpFileName() {
        return SybaseConnType.HELPFILENAME;
    }

    /**
     * @return the iPADDRESS_LBL
     */
    @Override
    public String getIPAddressLabel() {
        return SybaseConnType.IPADDRESS_LBL;
    }

    /**
     * 
     * @return the database's label
     */
    @Override
    public String getDatabaseLabel() {
        return SybaseConnType.DATABASENAME_LBL;
    }

    /**
     * 
     * @return the connection type name
     */
    @Override
    public String toString() {
        return "Sybase"; //$NON-NLS-1$
    }

    @Override
    public void resetConntype() {
    }

    @Override
    public boolean isEnoughDataToConnect(ConnectorModel connModel) {
        // Throws ClassCastException for models that are not JDBCConnModel.
        JDBCConnModel model = (JDBCConnModel) connModel;
        // The null checks come first so that the trim calls below cannot throw
        // NullPointerException.
        if (model.getIPAddress() == null || model.getDatabaseInstance() == null
                || model.getUserID() == null) {
            return false;
        } else {
            // Whitespace-only values count as missing, so a user ID of "  " gives false. The
            // password is not checked.
            if (model.getIPAddress().trim().length() > 0
                    && model.getDatabaseInstance().trim().length() > 0
                    && model.getUserID().trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public CompareProConnectionType_ENUM getConnectionType() {
        return CompareProConnectionType_ENUM.SYBASE;
    }

}
