/*
 * Drives a wizard for a relational connection that relates tables, choosing which panel IDs to
 * show from the connector type and the model's filter and discovery flags. The wizard asks
 * getPanelSequence for the page order, then calls getShowPanel to build each page and
 * validatePanel to check it before moving on. Both switches share the panel IDs declared here, and
 * getShowPanel records the current panel so that doFinish can validate the last page before it
 * writes the model back with updateDataModel. Table names from the data access engine are parsed
 * into RDBTableInfo entries that the selection pages use.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.dataconnector.model.BaseRelatedConnModel;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.RDBTableInfo;
import com.elnetec.dfdm.dataconnector.model.TestRelatedConnModel;
import com.elnetec.dfdm.dataconnector.view.JDBC2Panel;
import com.elnetec.dfdm.dataconnector.view.JDBC3Panel;
import com.elnetec.dfdm.dataconnector.view.Related2_DrivingTableSelectionPanel;
import com.elnetec.dfdm.dataconnector.view.Related2_TestSelectorPanel;
import com.elnetec.dfdm.dataconnector.view.Related3_BaselineSelectorPanel;
import com.elnetec.dfdm.dataconnector.view.Related4_RelationshipPanel;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * A <code>Connector</code> which allows users to create and configure connections to relational database based
 * Baseline and supports 'AR' integration
 */
public class RelatedDataConnector extends BaseRelationalConnector {

    /**
     * Panel IDs shared by getShowPanel, validatePanel and the sequences below; an ID missing from
     * either switch gives a null page and fails validation.
     */
    private static final int TABLE_FILTER_PANEL = 1;
    protected static final int DRIVING_TABLE_SELECTION_PANEL = 2;
    protected static final int BASE_RELATIONSHIP_SELECTOR_PANEL = 3;
    protected static final int RELATIONSHIP_VIEW_PANEL = 4;
    protected static final int TEST_RELATIONSHIP_SELECTOR_PANEL = 5;
    protected static final int TABLE_SELECTION_PANEL = 6;

    /**
     * Each sequence lists panel IDs in display order, and all but the last begin with panel ID 0;
     * the FILTER variants insert TABLE_FILTER_PANEL right after the pages that come before table
     * selection.
     */
    protected static final int[] ANY_NOFILTER = { 0, DRIVING_TABLE_SELECTION_PANEL,
            BASE_RELATIONSHIP_SELECTOR_PANEL, RELATIONSHIP_VIEW_PANEL };

    protected static final int[] ANY_FILTER = { 0, TABLE_FILTER_PANEL,
            DRIVING_TABLE_SELECTION_PANEL, BASE_RELATIONSHIP_SELECTOR_PANEL, RELATIONSHIP_VIEW_PANEL };

    protected static final int[] TEST_WITH_BASE_ANY = { 0, TEST_RELATIONSHIP_SELECTOR_PANEL,
            TABLE_SELECTION_PANEL };

    protected static final int[] TEST_WITH_BASE_ANY_FILTER = { 0,
            TEST_RELATIONSHIP_SELECTOR_PANEL, TABLE_FILTER_PANEL, TABLE_SELECTION_PANEL };

    protected static final int[] TEST_WITH_DISCOVERY_ANY = { 0,
            TEST_RELATIONSHIP_SELECTOR_PANEL, DRIVING_TABLE_SELECTION_PANEL, BASE_RELATIONSHIP_SELECTOR_PANEL,
            RELATIONSHIP_VIEW_PANEL };

    protected static final int[] TEST_WITH_DISCOVERY_ANY_FILTER = { 0,
            TEST_RELATIONSHIP_SELECTOR_PANEL, TABLE_FILTER_PANEL, DRIVING_TABLE_SELECTION_PANEL,
            BASE_RELATIONSHIP_SELECTOR_PANEL, RELATIONSHIP_VIEW_PANEL };

    /**
     * Unlike the other sequences, this one starts at the baseline relationship selector without
     * panel 0.
     */
    protected static final int[] HOMEBASE_RELATED_NOFILTER = { BASE_RELATIONSHIP_SELECTOR_PANEL,
            RELATIONSHIP_VIEW_PANEL };

    /**
     * Creates a <code>Connector</code> with the specified type
     * 
     * @param navControl The navigation control (Wizard navigation).
     * @param connectorEnum The <code>BaseConnectorType_ENUM</code> defining whether this <code>Connector</code>
     *            is a BASELINE or TEST connector.
     */
    public RelatedDataConnector(NavigationControl navControl, BaseConnectorType_ENUM connectorEnum) {
        super(navControl, connectorEnum);
    }

    /**
     * Build and return an instance of the <code>ConnectorModel</code> associated with this
     * <code>RelatedDataConnector</code>
     * 
     * @return the <code>BaseRelatedConnModel</code> associated with this <code>Connector</code>
     */
    protected ConnectorModel buildConnectorModel() {
        // depending on the base connector type, create the appropriate
        // connection model
        if (getBaseConnectorTypeEnum().equals(BaseConnectorType_ENUM.TEST)) {
            // Only a TEST connector gets the test model; getPanelSequence and
            // validateTestRelationshipSelectionPanel cast to it, so they depend on this choice.
            return new TestRelatedConnModel();
        }
        return new BaseRelatedConnModel();
    }

    protected Component getShowPanel(int panelID, Container container) {
        Component comp = null;

        // The current panel is set before the page is built, even when the ID is unknown and null
        // is returned, so doFinish validates whatever ID was last requested.
        setCurrentPanel(panelID);

        switch (panelID) {
            case CONNECTOR_DATA_PANEL:
                comp = getConnectorDataPanel(this);
                break;
            case TABLE_FILTER_PANEL:
                comp = getTableFilterPanel(this);
                break;
            case DRIVING_TABLE_SELECTION_PANEL:
                comp = getDrivingTableSelectionPanel();
                break;
            case BASE_RELATIONSHIP_SELECTOR_PANEL:
                comp = getBaseRelationshipSelectionPanel();
                break;
            case RELATIONSHIP_VIEW_PANEL:
                comp = getRelationshipViewPanel();
                break;
            case TEST_RELATIONSHIP_SELECTOR_PANEL:
                comp = getTestSelectorPanel();
                break;
            case TABLE_SELECTION_PANEL:
                comp = getTableSelectionPanel();
                break;
            default:
                break;
        }

        return comp;
    }

    public Component getTableSelectionPanel() {
        // when TABLE_SELECTION_PANEL is required as the last page, table structures must be built before
        // showing the page since it is a new request
        buildAvailableStructures();
        return new JDBC3Panel(this);
    }

    private Component getRelationshipViewPanel() {
        return new Related4_RelationshipPanel(this);
    }

    private Component getTestSelectorPanel() {
        return new Related2_TestSelectorPanel(this);
    }

    private Component getBaseRelationshipSelectionPanel() {
        return new Related3_BaselineSelectorPanel(this);
    }

    private Component getDrivingTableSelectionPanel() {
        // since the driving panel may be reached after selected tables have
        // been loaded from AR, selectedStructures must be
        // preserved in case the verification step will wipe them out -build
        // structures to preserve this data
        buildAvailableStructures();
        return new Related2_DrivingTableSelectionPanel(this);
    }

    public Component getTableFilterPanel(BaseRelationalConnector connector) {
        return new JDBC2Panel(connector);
    }

    protected void setDefaultValues() {
        // By default tables and views are both listed, the filter "*.*" matches every schema and
        // name, the host is visible, and the SQL query option is hidden.
        getRelatedConnectorModel().setShowSQLQueryOption(false);
        getRelatedConnectorModel().setHostVisible(true);
        getRelatedConnectorModel().setShowTables(true);
        getRelatedConnectorModel().setShowViews(true);
        getRelatedConnectorModel().setTableFilter("*.*");
    }

    public BaseRelatedConnModel getRelatedConnectorModel() {
        return (BaseRelatedConnModel)getConnectorModel();
    }

    protected boolean validatePanel(int currentPanel) {
        // Starts as false, so an ID that no case handles fails validation and blocks both Next and
        // Finish.
        boolean bValid = false;
        switch (currentPanel) {
            case CONNECTOR_DATA_PANEL:
                bValid = validateConnectorDataPanel();
                break;
            case TABLE_FILTER_PANEL:
                bValid = validateTableFilterPanel();
                break;
            case DRIVING_TABLE_SELECTION_PANEL:
                bValid = validateDrivingTableSelectionPanel();
                break;
            case BASE_RELATIONSHIP_SELECTOR_PANEL:
                bValid = validateBaseRelationshipSelectionPanel();
                break;
            case RELATIONSHIP_VIEW_PANEL:
                bValid = validateRelationshipViewPanel();
                break;
            case TEST_RELATIONSHIP_SELECTOR_PANEL:
                bValid = validateTestRelationshipSelectionPanel();
                break;
            case TABLE_SELECTION_PANEL:
                bValid = validateTableSelectionPanel();
                break;
        }

        return bValid;
    }

    protected boolean validateTableSelectionPanel() {
        // selected structures must contain at least one structure to be
        // valid
        if (getSelectedStructures().size() == 0) {
            return false;
        }
        return true;
    }

    protected boolean validateRelationshipViewPanel() {
        // Refreshes which relationships are included in the compare from the page's state; this
        // page never blocks navigation.
        getRelatedConnectorModel().updateIncludedInCompareStatus();
        return true;
    }

    private boolean validateTestRelationshipSelectionPanel() {
        TestRelatedConnModel model = (TestRelatedConnModel)getConnectorModel();
        // if discover rels is not on, the rule selected must be event
        // called to build selected structures - otherwise, building the
        // structures will be done in the process of performing the
        // automated discovery
        if (!model.isDiscoverRel()) {
            model.buildSelectedStructures();
        }
        return true;
    }

    private boolean validateBaseRelationshipSelectionPanel() {
        BaseRelatedConnModel model = getRelatedConnectorModel();
        // must verify a driving table has been selected prior to performing
        // checks - if not, leave back on
        if ((model.getDrivingTable() == null) || model.getDrivingTable().equals("")) {
            return false;
        }

        try {
            // AR use without a spec name asks the user; any reply other than 1 turns AR off and
            // goes on, while reply 1 disables two navigation buttons and keeps the wizard on this
            // page.
            if (model.isUseAR() && (model.getARSpecName() == null)) {
                Object[] options = { "Yes", "No" };
                Object[] args = new Object[0];
                int reply = CWOptionPane.showOptionDialog(SwingUtilities.getRoot(getNavigationControl()
                        .getPnlNavigation()), 100, args, 0, 3, options,
                        options[0], null, false, DataConnectorGUILiteralStrings.getResourceBundle());
                if (reply == 1) {
                    getNavigationControl().setBtnEnabled(4, false);
                    getNavigationControl().setBtnEnabled(1, false);
                    return false;
                }
                // if we get to this point, disable use of AR for the
                // future (nothing to do)
                model.setUseAR(false);
            }

            // The extract result is used in the next step, where the record count in the
            // relationship container is compared to the handler's pair limit.
            model.getCompareProChaseResultByExtract();

            int max = get_DCCommandHandler().getMaximumPairLimit();
            // Going over the limit only shows a message with the limit as its argument; the page
            // still validates, so for example 120 records with a limit of 100 warns and returns
            // true.
            if (model.getRelContainer().getMetaRecordList().size() > max) {
                String[] args = { String.valueOf(max) };
                CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance(), 302, args,
                        2, DataConnectorGUILiteralStrings.getResourceBundle());
            }
        } catch (CWException e) {
            // A failed AR check or extract shows an error and keeps the user on this page.
            CWOptionPane
                    .showMessageDialog(
                            SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()),
                            101, new Object[0], 0,
                            DataConnectorGUILiteralStrings.getResourceBundle());
            return false;
        }

        return true;
    }

    private boolean validateDrivingTableSelectionPanel() {
        // driving table must have been specified to validate this panel
        if ((getRelatedConnectorModel().getDrivingTableName() == null)
                || getRelatedConnectorModel().getDrivingTableName().equals("")) {
            return false;
        }
        return true;
    }

    public int[] getPanelSequence() {
        // BASELINE picks between the two ANY sequences; any other type is read as a test model,
        // then discovery decides whether relationships are found automatically, and the filter
        // flag decides whether TABLE_FILTER_PANEL is included.
        if (BaseConnectorType_ENUM.BASELINE.equals(getBaseConnectorTypeEnum())) {
            BaseRelatedConnModel model = getRelatedConnectorModel();
            if (model.isShowFilterPanel()) {
                return RelatedDataConnector.ANY_FILTER;
            }
            return RelatedDataConnector.ANY_NOFILTER;
        }
        TestRelatedConnModel model = (TestRelatedConnModel)getRelatedConnectorModel();
        if (model.isDiscoverRel()) {
            if (model.isShowFilterPanel()) {
                return RelatedDataConnector.TEST_WITH_DISCOVERY_ANY_FILTER;
            }
            return RelatedDataConnector.TEST_WITH_DISCOVERY_ANY;
        }

        if (model.isShowFilterPanel()) {
            return RelatedDataConnector.TEST_WITH_BASE_ANY_FILTER;
        }
        return RelatedDataConnector.TEST_WITH_BASE_ANY;
    }

    protected void convertEngineResultToMetaRecord(List<String> engineResult) {
        StringBuffer qualifiedName = new StringBuffer();
        String schema;
        String tableName;
        TableView_ENUM typeEnum;

        Iterator<String> itr = engineResult.iterator();
        while (itr.hasNext()) {

            // One buffer is reused for every entry, so it is emptied before each name is appended.
            qualifiedName.setLength(0);
            qualifiedName.append(itr.next());

            // Each entry must have the form schema.table.type with at least two dots; with fewer
            // dots the substring calls below throw StringIndexOutOfBoundsException. For example,
            // "HR.EMPLOYEES.TABLE" gives nameEnd 12 and type "TABLE".
            int nameEnd = qualifiedName.lastIndexOf(".");
            int typeStart = nameEnd + 1;

            String type;
            if (typeStart > 0) {
                type = qualifiedName.substring(typeStart);
            } else {
                type = "";
            }
            // The schema runs up to the first dot and the table name runs up to the last, so
            // "S.A.B.VIEW" gives schema "S", table "A.B" and type VIEW.
            schema = qualifiedName.substring(0, qualifiedName.indexOf("."));
            tableName = qualifiedName.substring(qualifiedName.indexOf(".") + 1, qualifiedName
                    .lastIndexOf("."));

            // An empty type or "TABLE" maps to TABLE. Any other type text, such as "VIEW", becomes
            // VIEW.
            if ((type.length() == 0) || type.equals("TABLE")) {
                typeEnum = TableView_ENUM.TABLE;
            } else {
                typeEnum = TableView_ENUM.VIEW;
            }

            // Entries are appended without removing earlier ones, so callers decide whether the
            // list is emptied first.
            getAvailableStructures().add(new RDBTableInfo(schema, tableName, typeEnum));
        }
    }

    public boolean doFinish(Container c) {
        // An invalid last page returns false before updateDataModel runs, so the model is not
        // written back.
        if (!validatePanel(getCurrentPanel())) {
            return false;
        }

        getRelatedConnectorModel().updateDataModel();
        return true;
    }
}
