/*
 * Shows a bold "SQL Query Confirmation" title above a read-only metadata tree table built from the
 * record definition of the connector's first selected table. All state comes from the
 * ConnectorType given to the constructor. Its mode decides the status event fired on construction,
 * whether the title takes the connector's title colour, and which navigation buttons are enabled.
 * Construction runs init, which builds the layout and fires the status event, and then
 * refreshPanel, which sets the buttons and the help file.
 */
package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.PanelStatusEvent;
import com.elnetec.dfdm.uisupport.metadataeditor.MetadataTreeTable;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SQLQueryConfirmationPanel extends JPanel {
    private static final long serialVersionUID = 2016837143451474364L;
    private ConnectorType connectorType = null;
    private NavigationControl navControl = null;
    private int mode = 0;
    private JLabel lblSQLQueryConfirmation = null;
    private MetadataTreeTable scrMetadataTreeTable = null;

    public SQLQueryConfirmationPanel(ConnectorType connectorType) {
        init(connectorType);
        refreshPanel();
    }

    private void initialize() {
        GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
        consGridBagConstraints1.anchor = GridBagConstraints.NORTH;
        consGridBagConstraints1.gridx = 0;
        consGridBagConstraints1.gridy = 0;
        consGridBagConstraints1.insets = new Insets(5, 0, 0, 0);
        GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
        consGridBagConstraints2.anchor = GridBagConstraints.NORTH;
        // Weights of 1 and fill BOTH give the tree table all extra space, while the title stays at
        // its preferred size at the top.
        consGridBagConstraints2.weightx = 1.0D;
        consGridBagConstraints2.weighty = 1.0D;
        consGridBagConstraints2.gridx = 0;
        consGridBagConstraints2.gridy = 1;
        consGridBagConstraints2.fill = GridBagConstraints.BOTH;
        consGridBagConstraints2.insets = new Insets(10, 10, 10, 10);

        this.setLayout(new GridBagLayout());
        this.add(getLblSQLQueryConfirmation(), consGridBagConstraints1);
        this.add(getMetadataTreeTable(), consGridBagConstraints2);
        this.setBounds(0, 0, 500, 200);
    }

    /**
     * mode and connectorType must be set before initialize, because the lazy getters it calls read
     * them.
     */
    void init(ConnectorType connectorType) {
        mode = connectorType.getMode();
        navControl = connectorType.getNavigationControl();
        this.connectorType = connectorType;
        // A failure while building the layout is printed and swallowed, so the panel can be left
        // partly built and the status event below still fires.
        try {
            initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Source and DGF source modes post a message asking the user to verify the layout; any
        // other mode fires an event built from a single false flag.
        if (mode == DataConnector.SOURCE_MODE || mode == DataConnector.DGF_SOURCE_MODE) {
            connectorType.getListeners().firePanelStatusListener(
                new PanelStatusEvent("Verify the record layout returned"
                    + " by the specified SQL Query. Press <Next> to continue.",
                    false, false));
        } else {
            connectorType.getListeners().firePanelStatusListener(
                new PanelStatusEvent(false));
        }
    }

    public void refreshPanel() {
        checkButtonStatus();
    }

    /**
     * Buttons are addressed by index. In source modes 1, 3 and 4 are enabled; otherwise 1 and 3
     * are disabled and 4 stays on. Button 2 is enabled in every mode.
     */
    public void checkButtonStatus() {
        if (mode == DataConnector.SOURCE_MODE || mode == DataConnector.DGF_SOURCE_MODE) {
            navControl.setBtnEnabled(1, true);
            navControl.setBtnEnabled(3, true);
            navControl.setBtnEnabled(4, true);
        } else {
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(3, false);
            navControl.setBtnEnabled(4, true);
        }

        navControl.setBtnEnabled(2, true);
        navControl.setHelpFileName(this.getClass());
    }

    private JLabel getLblSQLQueryConfirmation() {
        if (lblSQLQueryConfirmation == null) {
            lblSQLQueryConfirmation = new JLabel();
            lblSQLQueryConfirmation.setText("SQL Query Confirmation");
            lblSQLQueryConfirmation.setFont(new Font("Dialog", Font.BOLD, 16));

            // Outside the source modes the title keeps the label's default colour.
            if (mode == DataConnector.SOURCE_MODE || mode == DataConnector.DGF_SOURCE_MODE) {
                lblSQLQueryConfirmation.setForeground(connectorType
                    .getTitleForeground());
            }
        }
        return lblSQLQueryConfirmation;
    }

    private JScrollPane getMetadataTreeTable() {
        if (scrMetadataTreeTable == null) {
            // Only the first selected table is shown, so the selection must hold at least one
            // entry. If reading it throws, the exception leaves initialize and is caught in init,
            // with the title added but no table.
            RecordDef recDef = connectorType
                .getSelectedTables().get(0).getRecordDef();
            ArrayList<RecordDef> recDefList = new ArrayList<RecordDef>();
            recDefList.add(recDef);

            TreeTableParms ttp = new TreeTableParms(recDefList,
                connectorType.getUpdateListener());
            scrMetadataTreeTable = new MetadataTreeTable(
                connectorType.getMasterModel(),
                (Project) connectorType.getProject(), ttp, false);
            // Disabling the inner tree table leaves the layout visible but not editable on this
            // page.
            scrMetadataTreeTable.getTreeTableMetadata().setEnabled(false);
        }
        return scrMetadataTreeTable;
    }
}
