package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.RDBTableInfo;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.dataconnector.view.JDBC2Panel;
import com.elnetec.dfdm.dataconnector.view.JDBC3Panel;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A <code>Connector</code> which allows users to create and configure connections to relational database based
 * Baseline.
 */
public class RelationalDataConnector extends BaseRelationalConnector {

    private static final int SQL_CONFIRMATION_PANEL = 2;
    private static final int SQL_QUERY_PANEL = 3;

    /**
     * Panel 0 is the connector data panel, 1 is table selection and 4 is the table filter. The
     * filter sequence shows the filter page between the other two.
     */
    protected static final int[] ANY_NOFILTER = { 0, 1 };

    protected static final int[] ANY_FILTER = { 0, 4, 1 };

    private static final int[] SQLQUERY_ANY = { SQL_QUERY_PANEL, SQL_CONFIRMATION_PANEL };

    /**
     * Creates a <code>Connector</code> without a connector type.
     * 
     * @param navControl The navigation control (Wizard navigation).

     */
    public RelationalDataConnector(NavigationControl navControl) {
        this(navControl, null);
    }

    /**
     * Creates a <code>Connector</code> with the specified type
     * 
     * @param navControl The navigation control (Wizard navigation).
     * @param bConnectorEnum The <code>BaseConnectorType_ENUM</code> defining whether this <code>Connector</code>
     *            is a MANAGER or BASELINE connector.
     */
    public RelationalDataConnector(NavigationControl navControl,
            BaseConnectorType_ENUM bConnectorEnum) {
        super(navControl, bConnectorEnum);

    }

    /**
     * 
     * <code>convertEngineResultToMetaRecord</code>
     * 
     * Convert the String value return-ed from the Data Access Engine into an attribute value for TableRecord and
     * then add the tuple to Database.
     * 
     */
	protected void convertEngineResultToMetaRecord(List<String> engineResult) {
		// Entries are parsed as [schema.]table.type. "SCHEMA.EMP.VIEW" gives schema "SCHEMA",
		// table "EMP" and VIEW. "EMP.VIEW" has one dot, so schema is null and the table is "EMP".
		// "EMP" has no dot, so the type is "" and it maps to TABLE.
		StringBuffer qualifiedName = new StringBuffer();
		String name, type, schema, tableName;
		TableView_ENUM typeEnum;

		Iterator<String> itr = engineResult.iterator();
		while (itr.hasNext()) {

			qualifiedName.setLength(0);
			qualifiedName.append(itr.next());

			int nameEnd = qualifiedName.lastIndexOf(".");
			int typeStart = nameEnd + 1;

			if (nameEnd > 0) {
				name = qualifiedName.substring(0, nameEnd);
			} else {
				name = qualifiedName.toString();
			}

			if (typeStart > 0) {
				type = qualifiedName.substring(typeStart);
			} else
				type = "";

			// A schema is split off only when there are two or more dots. Everything between the
			// first and last dot is the table name, so "S.A.B.TABLE" gives table "A.B".
			if (qualifiedName.lastIndexOf(".") > qualifiedName.indexOf(".")) {
				schema = qualifiedName.substring(0, qualifiedName.indexOf("."));
				tableName = qualifiedName.substring(qualifiedName.indexOf(".") + 1, qualifiedName.lastIndexOf("."));
			} else {
				schema = null;
				tableName = name;
			}

			if ((type.length() == 0) || type.equals("TABLE"))
				typeEnum = TableView_ENUM.TABLE;
			else
				typeEnum = TableView_ENUM.VIEW;

			TableInfo ti = new RDBTableInfo(schema, tableName, typeEnum);

			getAvailableStructures().add(ti);
		}
	}

    /**
     * Build and return an instance of the <code>ConnectorModel</code> associated with this
     * <code>RelationalDataConnector</code>
     * 
     * @return the <code>JDBCConnModel</code> associated with this <code>Connector</code>
     */
    protected ConnectorModel buildConnectorModel() {
        // not really different for now - could be if this
        // connector is treated different than relational
        JDBCConnModel connmodel = new JDBCConnModel();

        return connmodel;
    }

    /**
     * Returns the <code>ConnectorModel</code> associated with this
     * <code>RelationalDataConnector</code>
     * 
     * @return the <code>JDBCConnModel</code> associated with this <code>Connector</code>
     */
    public JDBCConnModel getRelationalDataConnectorModel() {
        return (JDBCConnModel)getConnectorModel();
    }

    /**
     * Returns the <CODE>int[]</CODE> panel sequence, with or without the table
     * filter panel depending on the model's show filter panel setting.
	 */
    public int[] getPanelSequence() {
        if (getRelationalDataConnectorModel().isShowFilterPanel()) {
            return RelationalDataConnector.ANY_FILTER;
        }
        return RelationalDataConnector.ANY_NOFILTER;
    }

    /**
	 * Sets the default values of the connector model.
	 */
    protected void setDefaultValues() {
        JDBCConnModel model = (JDBCConnModel)getConnectorModel();

        // The filter page is off by default, so getPanelSequence returns ANY_NOFILTER until this
        // flag is set.
        model.setShowFilterPanel(false); // by defult set to false.
        model.setShowSQLQueryPanel(false);
        model.setShowTables(true);
        model.setShowViews(true);
        model.setTableFilter("*.*");
    }

    /**
     * Returns the JComponent used for the given panel ID
     * 
     * @param panelID the panel for which to return its corresponding JComponent.
     * @param container - the sequence container...not used.
     * 
     * @return the corresponding JComponent.
     */
    protected Component getShowPanel(int panelID, Container container) {
        Component comp = null;

        // The current panel is recorded first, so doFinish validates the page last shown. An ID
        // without a case still becomes current, and null is returned.
        setCurrentPanel(panelID);

        switch (panelID) {
            case CONNECTOR_DATA_PANEL:
                comp = getConnectorDataPanel(this);
                break;
            case TABLE_SELECTION_PANEL:
                comp = getTableSelectionPanel(this);
                break;
            case TABLE_FILTER_PANEL:
                comp = getTableFilterPanel(this);
                break;
        }

        return comp;
    }

    /**
     * 
     * Table Selection
     * 
     * @return the table selection panel
     */
    public Component getTableSelectionPanel(RelationalDataConnector connector) {
    	// Available structures are rebuilt every time this page is requested, before JDBC3Panel is
    	// created.
    	buildAvailableStructures();
        return new JDBC3Panel(connector);
    }

    /**
     * 
     * Table Filter
     * 
     * @return the table filter panel
     */
    public Component getTableFilterPanel(RelationalDataConnector connector) {
        return new JDBC2Panel(connector);
    }

    /**
     * Validates whether the data within the current connector panel is valid.
     * 
     * @param currentPanel The current connector panel for which to check the
     * validity of the data on the panel for.
     * 
     * @return true if the data for the current panel is valid, false otherwise.
     */
    protected boolean validatePanel(int currentPanel) {
        // Panel IDs without a case pass validation, since bValid starts true.
        boolean bValid = true;

        switch (currentPanel) {
            case CONNECTOR_DATA_PANEL:
                bValid = validateConnectorDataPanel();
                break;
            case TABLE_SELECTION_PANEL:
                bValid = validateTableSelectionPanel();
                break;
            case TABLE_FILTER_PANEL:
                bValid = validateTableFilterPanel();
                break;
        }

        return bValid;
    }

    /**
	 * Generic metadata extraction - this method is invoked to do the post
	 * processing required when the finish button is pressed. This includes
	 * updating the model to be connection template compliant as well as saving
	 * the meta data extracted from the work area plugin.
	 * 
	 * @param c -
	 *            the sequence container.
	 */
    public boolean doFinish(Container c) {
        // Only the page being left is validated. If it fails, the connection's meta record list is
        // not touched.
        if (!validatePanel(getCurrentPanel())) {
            return false;
        }

        List<BaseMetaRecord> mrList;

        ConnectorModel model = getConnectorModel();
        // assume that connectionData is valid and exists
        JDBCDataConnection jdbcConn = (JDBCDataConnection)model.getConnection();

        getSelectedStructures().size();
        ArrayList<BaseMetaRecord> updatedMrList = new ArrayList<BaseMetaRecord>();
        RDBMetaRecord returnedMetaRec = null;
        RDBTableInfo ti;

        // need to loop through all selected structures
        for (int i = 0; i < getSelectedStructures().size(); i++) {
            // In this class getMetaRecord always returns null, so every selected structure is
            // fetched through the manager API. The reuse branch runs only where getMetaRecord is
            // overridden.
            ti = (RDBTableInfo)getSelectedStructures().get(i);

            // if this table is not found in the metadata list from the
            // connection, the table needs to be retrieved from manager
            // (special case for user added entities)
            if (getMetaRecord(ti) == null) {
                // if edit mode, update the metaRecNameAndActionHashMap
                if (isEdit()) {
                    updateMetaRecNameAndActionHashMap(ti.getSchemaQualifiedName(), "New");
                }
                returnedMetaRec = getTableMetaRecordFromManagerAPI(ti);
                if (returnedMetaRec == null) {
                    return false;
                }
            }
            else {
                // at this point, the record needs to be verified as
                // existing - if not, the user needs to be warned that this
                // entity could not be rebuilt and is used in their
                // template

                if (!verifyRecordExists(ti)) {
                    // One missing record stops the whole finish. The meta record list is replaced
                    // only after the loop, so it stays as it was.
                    showEditConnectionError(ti.getSchemaQualifiedName(), jdbcConn.getName());
                    return false;
                }

                // update the metaRecNameAndActionHashMap
                updateMetaRecNameAndActionHashMap(ti.getSchemaQualifiedName(), "Same");
                // the existing meta rec is reused
                returnedMetaRec = (RDBMetaRecord)getMetaRecord(ti);
            }
            // There is one add per pass, so index i equals the current size and the order follows
            // the selected structures. A failed manager lookup ends the finish before this add.
            updatedMrList.add(i, returnedMetaRec);
        }

        // a list of meta record objects is set in the model
        mrList = jdbcConn.getMetaRecordList();
        // The old records are cleared before the rebuilt list is set on the connection.
        mrList.clear();
        jdbcConn.setMetaRecordList(updatedMrList);

        return true;

    }

    /**
     * 
     * @param ti
     * @return
     */
    private boolean verifyRecordExists(RDBTableInfo ti) {
        // Any CWException counts as a missing record, not only an unknown table. The fetched
        // record is thrown away; only the absence of an exception matters.
        try {
            // given the connection data and table info, the manager API can
            // be used to try to retrieve a table with that name -
            // if an exception is not thrown, the record has been verified
            @SuppressWarnings("unused")
            RDBMetaRecord returnedMetaRec = ManagerAPI.getTableMetadataRecord(getConnectorModel()
                    .getExecutionServer(), getSessionToken(), ti.getSchema(), ti.getTableName());
            return true;
        } catch (CWException e) {
            return false;
        }
    }

	/**
	 * Does nothing in this connector.
	 * 
	 * @param schemaQualifiedName
	 * @param action
	 */
	public void updateMetaRecNameAndActionHashMap(
			String schemaQualifiedName, String action) {

	}

	/**
	 * Always returns null in this connector.
	 * 
	 * @param ti
	 * @return
	 */
	public BaseMetaRecord getMetaRecord(TableInfo ti) {
		return null;
	}

    /**
     * 
     * @param ti
     * @return
     */
    private RDBMetaRecord getTableMetaRecordFromManagerAPI(RDBTableInfo ti) {
        // On CWException the error is shown to the user and null is returned, so callers get null
        // rather than an exception.
        RDBMetaRecord returnedMetaRec = null;
        try {
            // given the connection data and table info, the manager API can
            // be used to retrieve the information to create the meta data
            returnedMetaRec = ManagerAPI.getTableMetadataRecord(getConnectorModel().getExecutionServer(),
                    getSessionToken(), ti.getSchema(), ti.getTableName());
        } catch (CWException cwe) {
            ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), cwe);
        }
        return returnedMetaRec;
    }

}
