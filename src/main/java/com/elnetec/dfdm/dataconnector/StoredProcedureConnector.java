package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBStoredProcedure;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.StoredProcedureConnModel;
import com.elnetec.dfdm.dataconnector.model.StoredProcedureInfo;
import com.elnetec.dfdm.dataconnector.view.JDBC1StoredProcedurePanel;
import com.elnetec.dfdm.dataconnector.view.JDBC2StoredProcedurePanel;
import com.elnetec.dfdm.dataconnector.view.JDBC3StoredProcedurePanel;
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
 * Connector whose wizard lists schema-qualified stored procedures and stores each selection as an
 * RDBStoredProcedure. Panel ids 0, 15 and 16 must match across getShowPanel, validatePanel and the
 * sequence arrays.
 */
public class StoredProcedureConnector extends AbstractSchemaConnector {
	/** This identifies the stored procedure selection panel. */
	protected static final int STORED_PROCEDURE_SELECTION_PANEL = 15;

	/** This identifies the filter panel. */
	protected static final int STORED_PROCEDURE_FILTER_PANEL = 16;

	private static final String STORED_PROCEDURE = "Stored Procedure";	 //$NON-NLS-1$

	/**
	 * This defines the stored procedure select panel used when the user cannot expand or
	 * collapse schemas.
	 */
	protected static final int ANY_SP_NOFILTER[] =
	{ 0, STORED_PROCEDURE_SELECTION_PANEL };

	/**
	 * This defines the stored procedure select panels used when the user can expand or
	 * collapse schemas.
	 */
	protected static final int ANY_SP_FILTER[] =
	{ 0, STORED_PROCEDURE_FILTER_PANEL,
			STORED_PROCEDURE_SELECTION_PANEL };

	/**
	 * The constructor for the stored procedure connector wizard. It sets the references for
	 * the NavigationControl and creates the StoredProcedureConnModel instance for the
	 * stored procedure connector.
	 * 
	 * @param navControl
	 *            The reference to the NavControl object for managing the panels.
	 * @param bConnectorEnum
	 *            The BaseConnectorType_ENUM instance used by the BaseConnector model.
	 */
	public StoredProcedureConnector(NavigationControl navControl,
			BaseConnectorType_ENUM bConnectorEnum) {
		super(navControl, bConnectorEnum);
	}

	/**
	 * Gets the list of existing column names - the left side of stored procedure selection
	 * panel.
	 * 
	 * @return Vector of column names
	 */
	public Vector<String> getExistingColumnNames() {
		// A new vector on every call, holding the single Stored Procedure column.
		Vector<String> columnNames = new Vector<String>();
		columnNames.add(STORED_PROCEDURE);
		return columnNames;
	}

	/**
	 * Gets the list of the selected column names - the right side of the stored procedure
	 * selection panel.
	 * 
	 * @return Vector of the selected column names
	 */
	public Vector<String> getSelectedColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.add(STORED_PROCEDURE);
		return columnNames;
	}

	/**
	 * Convert the schema qualified procedure names returned from the Manager API into
	 * stored procedure info objects.
	 * <p>
	 * Example: DB2ADMIN.EXAMPLE gives schema DB2ADMIN and procedure EXAMPLE
	 * </p>
	 * 
	 * @param engineResult
	 *            List of schema qualified procedure names
	 */
	protected void convertEngineResultToMetaRecord(List<String> engineResult) {

		// split each qualified name into schema and procedure name and add the
		// stored procedure info to the dataList
		StringBuffer qualifiedName = new StringBuffer();
		// Each name is split at its first dot: "DB2ADMIN.EXAMPLE" gives DB2ADMIN and EXAMPLE,
		// "A.B.C" gives A and "B.C", and ".X" gives an empty schema. A name with no dot makes
		// indexOf return -1, so substring throws StringIndexOutOfBoundsException after earlier
		// names were already added.
		for (Iterator<String> itr = engineResult.iterator(); itr.hasNext();) {
			// Reset on each pass so the previous name does not prefix the next one.
			qualifiedName.setLength(0);
			qualifiedName.append(itr.next());
			String schema =
					qualifiedName.substring(0, qualifiedName.indexOf("."));
			String procName =
					qualifiedName.substring(qualifiedName.indexOf(".") + 1);
			getAvailableStructures().add(new StoredProcedureInfo(schema, procName));
		}

	}

	/**
	 * This method will call the Manager API to fill the dataList
	 * 
	 * @see com.elnetec.dfdm.dataconnector.TableConnector#buildAvailableStructures()
	 */
	protected void buildAvailableStructures() {
		// Cleared first, so a missing server or a failed call leaves an empty list instead of
		// earlier results.
		getAvailableStructures().clear();
		// return if executionServer is not configured
		if (getConnectorModel().getExecutionServer() == null) {
			return;
		}
		// Stays empty if the call throws, so nothing is converted after the dialog.
		List<String> storedProcList = new ArrayList<String>();
		try {
			// The schema and table masks both narrow the procedures the server returns.
			storedProcList =
					ManagerAPI.listCmpStoredProc(getConnectorModel().getExecutionServer(),
							getSessionToken(), getSchemaMask(), getTableMask());

		} catch (CWException e) {
			// Display an exception dialog with the exception message
			ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), e);
		}
		convertEngineResultToMetaRecord(storedProcList);
	}

	/**
	 * Build and load the connector model. It loads the StoredProcedureConnModel class
	 * instance into the superclass ConnectorModel instance.
	 * 
	 * @return ConnectorModel The instance of ConnectorModel
	 */
	protected ConnectorModel buildConnectorModel() {
		return new StoredProcedureConnModel();
	}

	/**
	 * Gets the Stored Procedure connection model, it extract the ConnectorModel from
	 * parent and cast to StoredProcedureConnModel.
	 * 
	 * @return StoredProcedureConnModel The StoredProcedureConnModel object instance
	 */
	public StoredProcedureConnModel getStoredProcedureConnModel() {
		return (StoredProcedureConnModel) getConnectorModel();
	}

	/**
	 * Gets the associated panel for the panel ID. The panel ID that is passed in identifies
	 * which panel to be returned.
	 * 
	 * @param startPanel
	 *            The start panel identifier.
	 * @param container
	 *            The container for the panel.
	 * @return Component The associated panel for this start panel identifier.
	 */
	protected Component getShowPanel(int startPanel, Container container) {
		Component comp = null;
		// Set before the switch, so an unknown id still becomes current and yields a null
		// component.
		setCurrentPanel(startPanel);
		switch (startPanel) {

		case CONNECTOR_DATA_PANEL:
			comp = getConnectorDataPanel(this);
			break;
		// Selection id 15 is lower than filter id 16, yet ANY_SP_FILTER shows the filter first;
		// display order comes from the arrays, not from the id values.
		case STORED_PROCEDURE_SELECTION_PANEL:
			comp = getStoredProcedureSelectionPanel(this);
			break;
		case STORED_PROCEDURE_FILTER_PANEL:
			comp = getStoredProcedureFilterPanel(this);
			break;
		default:
			break;
		}
		return comp;
	}

	/**
	 * Artifact panel #1 - This panel is used to define the connection properties. The
	 * returned panel - JDBC1StoredProcedurePanel.
	 * 
	 * @param connector
	 *            The Stored Procedure Connection Data connector used by this wizard.
	 * @return Component The connector data panel.
	 */
	private Component getConnectorDataPanel(StoredProcedureConnector connector) {
		return new JDBC1StoredProcedurePanel(connector);
	}

	/**
	 * Artifact panel #2 - The stored procedure filter panel to specify schema and schema
	 * objects.
	 * 
	 * @param connector
	 *            The Stored Procedure Connection Data connector used by this wizard.
	 * @return Component The filter panel.
	 */
	private Component getStoredProcedureFilterPanel(StoredProcedureConnector connector) {
		return new JDBC2StoredProcedurePanel(connector);
	}

	/**
	 * Artifact panel #3 - The stored procedure selection panel to select the schema objects
	 * to be created. The available stored procedures are loaded before the panel is created.
	 * 
	 * @param connector
	 *            The Stored Procedure Connection Data connector used by this wizard.
	 * @return Component The selection panel.
	 */
	private Component getStoredProcedureSelectionPanel(StoredProcedureConnector connector) {
		// Rebuilt on every request, so the list is fresh before the panel is constructed.
		buildAvailableStructures();
		return new JDBC3StoredProcedurePanel(connector);

	}

	/**
	 * Sets the default values for the stored procedure connector, it gets the
	 * StoredProcedureConnModel from parent.
	 */
	protected void setDefaultValues() {

		// With the filter panel off, the sequence is {0, 15}. The "*.*" filter with both boxes
		// unchecked passes the filter check.
		StoredProcedureConnModel model =
				(StoredProcedureConnModel) getConnectorModel();

		// Connect panel - default values
		model.setShowFilterPanel(false);
		model.setShowSQLQueryPanel(false);

		// Filter panel - default values
		model.setShowTables(false);
		model.setShowViews(false);
		model.setTableFilter("*.*"); //$NON-NLS-1$

	}

	/**
	 * This validation handles the control flow for the various panel activities for stored
	 * procedures.
	 * 
	 * @param currentPanel
	 *            The current panel number in the wizard to be validated.
	 * @return true if the panel is valid. Otherwise false is returned.
	 */
	protected boolean validatePanel(int currentPanel) {
		boolean bValid = true;

		// Ids not listed here count as valid.
		switch (currentPanel) {

		case CONNECTOR_DATA_PANEL:
			bValid = validateConnectorDataPanel();
			break;
		case STORED_PROCEDURE_FILTER_PANEL:
			bValid = validateStoredProcdureFilterPanel();
			break;
		case STORED_PROCEDURE_SELECTION_PANEL:
			bValid = validateStoredProcedureSelectionPanel();
			break;
		}

		return bValid;
	}

	/**
	 * This check ensures that the user has entered a filter and has not selected both the
	 * table and view checkboxes.
	 * 
	 * @return validPanel False - if the table filter is blank or both the table and view
	 *         checkboxes are selected.
	 */
	private boolean validateStoredProcdureFilterPanel() {
		StoredProcedureConnModel model = (StoredProcedureConnModel) this
				.getConnectorModel();
		// Needs non-blank filter text, and tables and views not both checked. A null filter throws
		// NullPointerException.
		if ((model.getTableFilter().trim().length() > 0)
				&& (model.isShowTables() == false || model.isShowViews() == false)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This check ensure that the user has selected data from this panel. Validate
	 * the stored procedure selection panel.
	 * 
	 * @return validPanel True if there is at least one
	 *         selected stored procedure.
	 */
	protected boolean validateStoredProcedureSelectionPanel() {

		if ((getSelectedStructures().size() == 0)) {
			return false;
		}
		return true;
	}

	/**
	 * Return the sequence for the setup panels for the wizard. The sequence could change
	 * based on the values of the properties defined in this panel. Additional panels can
	 * be displayed based on the Connection properties that the user specifies.
	 * 
	 * @return int[] StoredProcedure Panel sequence
	 */
	public int[] getPanelSequence() {

		// Panel 0 always comes first, and filter panel 16 is added only when isShowFilterPanel is
		// true. The shared static arrays must not be modified by callers.
		if (getStoredProcedureConnModel().isShowFilterPanel()) {
			return ANY_SP_FILTER;
		} else {
			return ANY_SP_NOFILTER;
		}
	}

	/**
	 * When the user selects the finish button, the meta structures of the connection are
	 * replaced with the procedures selected in the Stored Procedure selection panel.
	 * 
	 * @return true if the current panel is valid and the structures were updated
	 */
	public boolean doFinish(Container c) {

		// check whether current panel is a valid panel
		if (!validatePanel(getCurrentPanel())) {
			// Only the current panel is validated; earlier panels are not rechecked.
			return false;
		}

		ConnectorModel model = getConnectorModel();
		RDBSchemaConnection rdbConnection = model.getRDBSchemaConnection();
		getSelectedStructures().size();

		List mRecList;
		ArrayList updateMetaRecList = new ArrayList();

		RDBStoredProcedure returnedMetaRec = null;
		StoredProcedureInfo spInfo = null;
		// Keeps selection order. Each element must be a StoredProcedureInfo, or the cast throws
		// ClassCastException.
		for (int i = 0; i < getSelectedStructures().size(); i++) {

			spInfo = (StoredProcedureInfo) getSelectedStructures().get(i);
			// getStoredProcedureMetaRecord returns null, so every selection gets a new procedure
			// from the branch below.
			returnedMetaRec = getStoredProcedureMetaRecord(spInfo);
			if (returnedMetaRec == null) {

				// The action map is keyed by the schema-qualified name. "New" is recorded only
				// when isEdit is true.
				if (isEdit()) {

					updateMetaRecNameAndActionHashMap(spInfo.getSchemaQualifiedName(),
							"New");
				}
				returnedMetaRec = getStoredProcedureFromManagerAPI(spInfo);
			} else {
				updateMetaRecNameAndActionHashMap(spInfo.getSchemaQualifiedName(),
						"Same");
				returnedMetaRec = getStoredProcedureMetaRecord(spInfo);
			}
			// i equals the list size here, so add(i, ...) appends.
			updateMetaRecList.add(i, returnedMetaRec);
		}
		// update the block with latest block objects.
		mRecList = rdbConnection.getMetaStructureList();
		// Empties the list that getMetaStructureList returned before replacing it, so any other
		// holder of that list sees it empty.
		mRecList.clear();
		// Procedures not selected now are dropped from the connection.
		rdbConnection.setMetaStructureList(updateMetaRecList);
		return true;

	}

	/**
	 * Not implemented; always returns null.
	 */
	private RDBStoredProcedure getStoredProcedureMetaRecord(StoredProcedureInfo spInfo) {
		return null;
	}

	/**
	 * Creates a stored procedure with the schema and name of the given info and empty
	 * content.
	 */
	private RDBStoredProcedure getStoredProcedureFromManagerAPI(StoredProcedureInfo info) {

		// Built locally from the info's schema and name; the content starts as an empty string.
		RDBStoredProcedure returnedMetaRec = new RDBStoredProcedure();
		returnedMetaRec.setSchema(info.getSchemaName());
		returnedMetaRec.setName(info.getStoredProcedureName());
		returnedMetaRec.setContent("");
		return returnedMetaRec;
	}
}
