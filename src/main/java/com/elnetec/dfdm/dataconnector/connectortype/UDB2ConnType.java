/*
 * Describes a DB2 connection whose URL is made from the database name alone; the host and port in
 * the model are not used. It also supplies the wizard's labels, including a trusted-connection
 * label, and a help topic. The connection counts as ready once the database name and user ID are
 * non-blank. getConnectString needs the held model to be a DataConnModel, and
 * isEnoughDataToConnect needs the model passed in to be a JDBCConnModel.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.DataConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * the connection framework for DB2 UDB via DB2 Connect
 * 
 */
public class UDB2ConnType extends JDBCConnType {

    // the literal string should appear on the panels and elsewhere
    // in the wizard
    private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_DB2_UDB_-_DB2_Connect"; //$NON-NLS-1$
    /**
     * Label for the database field, returned by getDatabaseLabel.
     */
    private static String DATABASENAME_LBL = "Database Name:"; //$NON-NLS-1$
    /**
     * Host label for the wizard, although the connect string never includes a host.
     */
    private static String IPADDRESS_LBL = "Host:"; //$NON-NLS-1$
    /**
     * Label for the trusted-connection option, returned by getTrustedConnectionLabel.
     */
    private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection"; //$NON-NLS-1$

    @Override
    public String getConnectString() {
        // The cast fails with ClassCastException if the held model is not a DataConnModel.
        DataConnModel model = (DataConnModel) this.getConnectorModel();
        StringBuffer connect = new StringBuffer("jdbc"); //$NON-NLS-1$
        connect.append(":db2"); //$NON-NLS-1$
        // Only the database name follows the subprotocol, joined by a single colon, so SAMPLE
        // gives jdbc:db2:SAMPLE. A null name gives jdbc:db2:null.
        connect.append(":" + model.getDatabaseInstance()); //$NON-NLS-1$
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

    public String getPanelToolTipTextAt(int panelIndex) {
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
        return UDB2ConnType.HELPFILENAME;
    }

    /**
     * @return the iPADDRESS_LBL
     */
    @Override
    public String getIPAddressLabel() {
        return UDB2ConnType.IPADDRESS_LBL;
    }

    /**
     * 
     * @return the database's label
     */
    @Override
    public String getDatabaseLabel() {
        return UDB2ConnType.DATABASENAME_LBL;
    }

    /**
     * 
     * @return the connection type name
     */
    @Override
    public String toString() {
        return "DB2 UDB - DB2 Connect"; //$NON-NLS-1$
    }

    @Override
    public String getTrustedConnectionLabel() {
        return TRUSTED_CONNECTION_LBL;
    }

    @Override
    public void resetConntype() {
    }

    @Override
    public boolean isEnoughDataToConnect(ConnectorModel connModel) {
        JDBCConnModel model = (JDBCConnModel) connModel;
        // The host is not required here, which matches a connect string that never uses it.
        if (model.getDatabaseInstance() == null || model.getUserID() == null) {
            return false;
        } else {
            // Whitespace-only database names or user IDs count as missing and give false.
            if (model.getDatabaseInstance().trim().length() > 0
                    && model.getUserID().trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public CompareProConnectionType_ENUM getConnectionType() {
        return CompareProConnectionType_ENUM.DB2UDB;
    }
}
