package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.DataConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * The connection framework for DB2 Type4
 * 
 */
public class UDB4ConnType extends JDBCConnType {
    // the literal string should appear on the panels and elsewhere
    // in the wizard
    private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_DB2_UDB"; //$NON-NLS-1$
    /**
     * Label for the database field, returned by getDatabaseLabel.
     */
    private static String DATABASENAME_LBL = "Database Name:"; //$NON-NLS-1$
    /**
     * Label for the host field, returned by getIPAddressLabel.
     */
    private static String IPADDRESS_LBL = "Host:"; //$NON-NLS-1$
    /**
     * Label for the trusted-connection option, returned by getTrustedConnectionLabel.
     */
    private static String TRUSTED_CONNECTION_LBL = "Use Trusted Connection"; //$NON-NLS-1$

    /**
     * @return the DB2 connect string; host and port are left out when not set
     */
    @Override
    public String getConnectString() {
        // The cast fails with ClassCastException if the held model is not a DataConnModel.
        DataConnModel model = (DataConnModel) this.getConnectorModel();
        StringBuffer connect = new StringBuffer("jdbc"); //$NON-NLS-1$
        connect.append(":db2"); //$NON-NLS-1$
        if (model.getIPAddress() != null && model.getIPAddress().length() > 0) {
            connect.append("://" + model.getIPAddress()); //$NON-NLS-1$
        }
        if (model.getPort() != null && model.getPort().length() > 0) {
            connect.append(":" + model.getPort()); //$NON-NLS-1$
        }
        // The database segment is always appended, and a null name becomes the text "null".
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
        return UDB4ConnType.HELPFILENAME;
    }

    /**
     * @return the iPADDRESS_LBL
     */
    @Override
    public String getIPAddressLabel() {
        return UDB4ConnType.IPADDRESS_LBL;
    }

    /**
     * 
     * @return the database's label
     */
    @Override
    public String getDatabaseLabel() {
        return UDB4ConnType.DATABASENAME_LBL;
    }

    @Override
    public String getTrustedConnectionLabel() {
        return TRUSTED_CONNECTION_LBL;
    }

    /**
     * 
     * @return the connection type name
     */
    @Override
    public String toString() {
        return "DB2 UDB"; //$NON-NLS-1$
    }

    @Override
    public void resetConntype() {
    }

    @Override
    public boolean isEnoughDataToConnect(ConnectorModel connModel) {
        // Throws ClassCastException for models that are not JDBCConnModel.
        JDBCConnModel model = (JDBCConnModel) connModel;
        // The connect string can leave out the host, but readiness still requires one. The null
        // checks come before the trim calls so those calls cannot throw.
        if (model.getIPAddress() == null || model.getDatabaseInstance() == null
                || model.getUserID() == null) {
            return false;
        } else {
            // Whitespace-only values count as missing, so any blank field gives false.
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
        return CompareProConnectionType_ENUM.DB2UDB4;
    }

}
