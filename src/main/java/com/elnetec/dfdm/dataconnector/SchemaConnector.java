package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructure;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.SchemaConnModel;
import com.elnetec.dfdm.dataconnector.model.SchemaInfo;
import com.elnetec.dfdm.dataconnector.view.JDBC1SchemaPanel;
import com.elnetec.dfdm.dataconnector.view.JDBC2SchemaPanel;
import com.elnetec.dfdm.dataconnector.view.JDBC3SchemaPanel;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Connector whose wizard lets the user pick whole schemas; each selected schema becomes an
 * RDBSchemaStructure named after it. Panel ids 0, 17 and 18 are matched in getShowPanel,
 * validatePanel and the sequence arrays, so a new panel needs an entry in all three.
 */
public class SchemaConnector extends AbstractSchemaConnector {
	/** This identifies the schema expand/collapse panel. */
	protected static final int SCHEMA_FILTER_PANEL = 17;

	/** This identifies the schema selection panel. */
	protected static final int SCHEMA_SELECTION_PANEL = 18;

	private static final String SCHEMA = "Schema"; //$NON-NLS-1$

	/** This defines the schema select panel used when the user cannot expand or collapse schemas. */
	protected static final int ANY_SCHEMA_NOFILTER[] =
	{ 0, SCHEMA_SELECTION_PANEL };

	/** This defines the schema select panels used when the user can expand or collapse schemas. */
	protected static final int ANY_SCHEMA_FILTER[] =
	{ 0, SCHEMA_FILTER_PANEL, SCHEMA_SELECTION_PANEL };

	/**
	 * The constructor for the schema connector wizard. It sets the references for the
	 * NavigationControl and creates the SchemaConnectModel instance for the schema
	 * connector.
	 * 
	 * @param navControl
	 *            The reference to the NavControl object for managing the panels.
	 * @param bConnectorEnum -
	 *            The BaseConnectorType_ENUM instance used by the BaseConnector model.
	 */
	public SchemaConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
		super(navControl, bConnectorEnum);
	}

	/**
	 * Gets the list of existing column names - the left side of schema selection panel.
	 * 
	 * @return The list of existing column names
	 */
	public Vector<String> getExistingColumnNames() {
		// A new vector on every call, so a caller can change it without affecting later calls;
		// both sides show the single Schema column.
		Vector<String> columnNames = new Vector<String>();
		columnNames.add(SCHEMA);
		return columnNames;
	}

	/**
	 * Gets the list of the selected column names - the right side of the schema
	 * selection panel.
	 * 
	 * @return The selected column names
	 */
	public Vector<String> getSelectedColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.add(SCHEMA);
		return columnNames;
	}

	/**
	 * This method is to fill the dataList
	 */
	protected void buildAvailableStructures() {
		// Cleared first, so a missing server or a failed call leaves an empty list rather than
		// names from an earlier lookup.
		getAvailableStructures().clear();
		// return if executionServer is not configured
		if (getConnectorModel().getExecutionServer() == null) {
			return;
		}

		// Stays empty when the call throws, so after the dialog the conversion below adds nothing.
		List<String> schemaLst = new ArrayList<String>();
		try {
			schemaLst =
					ManagerAPI.getCompareProSchemas(getConnectorModel().getExecutionServer(),
							getSessionToken());

		} catch (CWException e) {
			// Display an exception dialog with the exception message
			ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), e);
		}
		convertEngineResultToMetaRecord(schemaLst);
	}

	/**
	 * Convert the returned schema names into SchemaInfo objects.
	 * <p>
	 * Example: List containing the values SYSIBM and DB2ADMIN.
	 * </p>
	 * 
	 * @param engineResult
	 *            The list of schema names
	 */
	protected void convertEngineResultToMetaRecord(List<String> engineResult) {

		// Convert each schema name into SchemaInfo and add the object to the list
		for (Iterator<String> itr = engineResult.iterator(); itr.hasNext();) {
			String schema = itr.next();
			// One SchemaInfo per name, in list order; duplicate names give duplicate entries.
			getAvailableStructures().add(new SchemaInfo(schema));
		}

	}

	/**
	 * Build and load the connector model. It loads the SchemaConnModel class instance
	 * into the superclass ConnectorModel instance.
	 * 
	 * @return ConnectorModel The instance of ConnectorModel
	 */
	protected ConnectorModel buildConnectorModel() {
		return new SchemaConnModel();
	}

	/**
	 * Gets the Schema connection model, it extract the ConnectorModel from parent and cast
	 * to SchemaConnModel.
	 * 
	 * @return SchemaConnModel The SchemaConnModel object instance
	 */
	public SchemaConnModel getSchemaConnModel() {
		// The cast only succeeds while the connector model is a SchemaConnModel, which is what
		// buildConnectorModel creates.
		return (SchemaConnModel) getConnectorModel();
	}

	/**
	 * Gets the associated panel for the panel ID. The panel ID that is passed in identifies
	 * which panel to be returned.
	 * 
	 * @param startPanel
	 *            The start panel for this pane
	 * @param container
	 *            The container for the panel.
	 * @return Component The associated panel for this start panel identifier.
	 */
	protected Component getShowPanel(int startPanel, Container container) {
		Component comp = null;
		// Set before the switch, so an unknown id still becomes the current panel and gets a null
		// component.
		setCurrentPanel(startPanel);
		switch (startPanel) {

		case CONNECTOR_DATA_PANEL:
			comp = getConnectorDataPanel(this);
			break;
		case SCHEMA_FILTER_PANEL:
			comp = getSchemaFilterPanel(this);
			break;
		case SCHEMA_SELECTION_PANEL:
			comp = getSchemaSelectionPanel(this);
			break;
		default:
			break;
		}
		return comp;
	}

	/**
	 * Artifact panel #1 - This panel is used to define the connection properties. The
	 * returned panel - JDBC1SchemaPanel.
	 * @param connector - 
	 *            The Schema Connection Data connector used by this wizard.
	 * @return Component The connector data panel.
	 */
	private Component getConnectorDataPanel(SchemaConnector connector) {
		return new JDBC1SchemaPanel(connector);
	}

	/**
	 * Artifact panel #2 - The schema filter panel to specify schema and schema objects.
	 * 
	 * @param connector
	 *            The Schema Connection Data connector used by this wizard.
	 * @return Component The filter panel.
	 */
	private Component getSchemaFilterPanel(SchemaConnector connector) {
		return new JDBC2SchemaPanel(connector);
	}

	/**
	 * Artifact panel #3 - The schema selection panel to select the schema list. The
	 * available schemas are loaded before the panel is created.
	 * 
	 * @param connector
	 *            The Schema Connection Data connector used by this wizard.
	 * @return Component The selection panel.
	 */

	private Component getSchemaSelectionPanel(SchemaConnector connector) {
		// Rebuilt on every request, so the server is asked again and the list is refreshed before
		// the panel reads it.
		buildAvailableStructures();
		return new JDBC3SchemaPanel(connector);
	}

	/**
	 * Sets the default values for the schema connector, it gets the SchemaConnModel from parent.
	 */
	protected void setDefaultValues() {

		// With the filter panel off, getPanelSequence gives {0, 18}. The "*.*" filter with tables
		// and views unchecked passes validateSchemaFilterPanel.
		SchemaConnModel model = (SchemaConnModel) getConnectorModel();

		// Connect panel - default values
		model.setShowFilterPanel(false);
		model.setShowSQLQueryPanel(false);

		// SchemaFilter panel - default values
		model.setShowTables(false);
		model.setShowViews(false);
		model.setTableFilter("*.*"); //$NON-NLS-1$

	}

	/**
	 * This validation handles the control flow for the various panel activities for schemas.
	 * 
	 * @param currentPanel
	 *            The current panel number to validate.
	 * @return validPanel True if the panel contains valid entries.
	 */
	protected boolean validatePanel(int currentPanel) {
		boolean bValid = true;

		// Ids not listed here count as valid.
		switch (currentPanel) {
		case CONNECTOR_DATA_PANEL:
			bValid = validateConnectorDataPanel();
			break;
		case SCHEMA_FILTER_PANEL:
			bValid = validateSchemaFilterPanel();
			break;
		case SCHEMA_SELECTION_PANEL:
			bValid = validateSchemaSelectionPanel();
			break;
		}

		return bValid;
	}

	/**
	 * @return True - if the table filter is non-blank and the table and view checkboxes
	 *         are not both selected
	 */
	private boolean validateSchemaFilterPanel() {

		SchemaConnModel model = (SchemaConnModel) getConnectorModel();
		// Non-blank filter text, and tables and views not both checked. For example, "*.*" with
		// neither checked passes, while a blank filter or both checked fails. A null filter throws
		// NullPointerException.
		if ((model.getTableFilter().trim().length() > 0)
				&& (model.isShowTables() == false || model.isShowViews() == false)) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * This check ensure that the user has selected data from this panel.
	 * 
	 * @return bValid True if valid entries in the selection panel.
	 */
	protected boolean validateSchemaSelectionPanel() {

		if (getSelectedStructures().size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Return the sequence for the setup panels for the wizard. The sequence could change
	 * based on the values of the properties defined in this panel. Additional panels can
	 * be displayed based on the Connection properties that the user specifies.
	 * 
	 * @return int[] panel sequence
	 */
	public int[] getPanelSequence() {

		// Panel 0 always comes first, and filter panel 17 is added only when isShowFilterPanel is
		// true. The shared static arrays are returned, so callers must not change their elements.
		if (getSchemaConnModel().isShowFilterPanel()) {
			return ANY_SCHEMA_FILTER;
		} else {
			return ANY_SCHEMA_NOFILTER;
		}
	}

	/**
	 * When the user selects the wizard finish button, this method replaces the meta
	 * structures of the schema connection with the schemas selected in the schema
	 * selection panel.
	 * 
	 * @return doFinish True if the current panel is valid and the structures were updated.
	 */
	public boolean doFinish(Container c) {

		// check whether current panel is a valid panel
		if (!validatePanel(getCurrentPanel())) {
			// Only the current panel is rechecked here; earlier panels are not.
			return false;
		}

		ConnectorModel model = getConnectorModel();
		RDBSchemaConnection rdbConnection = model.getRDBSchemaConnection();
		getSelectedStructures().size();

		List mRecList;
		ArrayList updateMetaRecList = new ArrayList();

		RDBSchemaStructure returnedMetaRec = null;
		SchemaInfo schemaInfo = null;
		// Keeps selection order. Every selected element must be a SchemaInfo, or the cast throws
		// ClassCastException.
		for (int i = 0; i < getSelectedStructures().size(); i++) {

			schemaInfo = (SchemaInfo) getSelectedStructures().get(i);
			returnedMetaRec = getSchemaMetaRecord(schemaInfo);
			// getSchemaMetaRecord returns null, so each selected schema takes this branch and gets
			// a new structure.
			if (returnedMetaRec == null) {

				// The "New" action is recorded only when isEdit is true; TableConnector's isEdit
				// returns false.
				if (isEdit()) {

					updateMetaRecNameAndActionHashMap(schemaInfo.getSchemaName(), "New");
				}
				returnedMetaRec = getSchemaFromManagerAPI(schemaInfo);
			} else {
				updateMetaRecNameAndActionHashMap(schemaInfo.getSchemaName(), "Same");
				returnedMetaRec = getSchemaMetaRecord(schemaInfo);
			}
			// i equals the list size at this point, so add(i, ...) appends.
			updateMetaRecList.add(i, returnedMetaRec);
		}
		// update the block with latest block objects.
		mRecList = rdbConnection.getMetaStructureList();
		// The list returned by getMetaStructureList is emptied before the new one is set, so
		// anything else holding that list sees it empty.
		mRecList.clear();
		// Replaces the whole set, so schemas not selected now are dropped from the connection.
		rdbConnection.setMetaStructureList(updateMetaRecList);
		return true;
	}

	/**
	 * Not implemented; always returns null.
	 * 
	 * @param schemaInfo
	 *            The selected schema
	 */
	private RDBSchemaStructure getSchemaMetaRecord(SchemaInfo schemaInfo) {

		return null;
	}

	/**
	 * Creates a schema structure named after the given schema.
	 * 
	 * @param info
	 *            The SchemaInfo object defining the schema name.
	 * @return The new schema structure.
	 */
	
	private RDBSchemaStructure getSchemaFromManagerAPI(SchemaInfo info) {

		RDBSchemaStructure returnedMetaRec = null;

		returnedMetaRec = new RDBSchemaStructure();
		// Only the name is set; DB2ADMIN gives a structure named DB2ADMIN.
		returnedMetaRec.setName(info.getSchemaName());

		return returnedMetaRec;
	}
}
