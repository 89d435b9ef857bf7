package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTrigger;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.TriggerConnModel;
import com.elnetec.dfdm.dataconnector.model.TriggerInfo;
import com.elnetec.dfdm.dataconnector.view.JDBC1TriggerPanel;
import com.elnetec.dfdm.dataconnector.view.JDBC2TriggerPanel;
import com.elnetec.dfdm.dataconnector.view.JDBC3TriggerPanel;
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
 * Connector that lists triggers matching the schema and table masks and stores the selected ones
 * as trigger records on the schema connection.
 */
public class TriggerConnector extends AbstractSchemaConnector {

	/**
	 * Panel ids shared by getShowPanel, validatePanel and the tour paths below; 0 is the connector
	 * data panel.
	 */
	protected static final int TRIGGER_SELECTION_PANEL = 20;
	protected static final int TRIGGER_FILTER_PANEL = 19;
	// Column header name
	private static final String TRIGGER = "Trigger";

	//  Default paths for touring the connector (no Trigger filter panel)
	protected static final int[] ANY_TRIGGER_NOFILTER = { 0,
		TRIGGER_SELECTION_PANEL };

	//  Default paths for touring the connector (Trigger filter panel)
	protected static final int[] ANY_TRIGGER_FILTER = { 0,
		TRIGGER_FILTER_PANEL, TRIGGER_SELECTION_PANEL };

	public TriggerConnector(NavigationControl navControl,
			BaseConnectorType_ENUM bConnectorEnum) {
		super(navControl, bConnectorEnum);

	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.AbstractSchemaConnector#getExistingColumnNames()
	 */
	@Override
	public Vector<String> getExistingColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.add(TRIGGER);
		return columnNames;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.AbstractSchemaConnector#getSelectedColumnNames()
	 */
	@Override
	public Vector<String> getSelectedColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.add(TRIGGER);
		return columnNames;
	}

	@Override
	protected void buildAvailableStructures() {
		// Cleared first so repeated visits to the selection panel do not duplicate entries.
		// Without an execution server the list stays empty.
		getAvailableStructures().clear();
		if (getConnectorModel().getExecutionServer() == null) {
			return;
		}
		List<String> triggerList = new Vector<String>();
		try {
			triggerList = ManagerAPI
			.listCmpTriggers(getConnectorModel().getExecutionServer(),
					getSessionToken(),
					getSchemaMask(), getTableMask(),
					"*");
		} catch (CWException cwe) {
			// After a failure the dialog is shown and the empty list is still converted, leaving
			// no available triggers.
			ExceptionDialog.showCWException(getNavigationControl()
					.getWindowInstance(), cwe);
		}
		convertEngineResultToMetaRecord(triggerList);
	}

	/**
	 * Fill the metaRecord vector with the strings returned from the engine.
	 * 
	 * @param engineResult Engine result in the form of schema.name
	 */
	@Override
	protected void convertEngineResultToMetaRecord(List<String> engineResult) {
		StringBuffer qualifiedName = new StringBuffer();
		for (Iterator<String> itr = engineResult.iterator(); itr.hasNext(); ) {
			qualifiedName.setLength(0);
			qualifiedName.append(itr.next());
			// Split at the first dot only: "HR.TRG_AUDIT" gives schema HR and trigger TRG_AUDIT;
			// "A.B.C" gives schema A and trigger "B.C". An entry with no dot makes substring throw
			// StringIndexOutOfBoundsException.
			String schema = qualifiedName.substring(0,
					qualifiedName.indexOf("."));
			String trigName = qualifiedName.substring(qualifiedName
					.indexOf(".") + 1);

			getAvailableStructures().add(new TriggerInfo(schema, trigName));
		}

	}

	/**
	 * @return Returns the connector model.
	 */
	@Override
	protected ConnectorModel buildConnectorModel() {
		return new TriggerConnModel();
	}

	/**
	 * @return Returns the connector model.
	 */
	public TriggerConnModel getTriggerConnModel() {
		return (TriggerConnModel) getConnectorModel();
	}

	/**
	 * This method returns the panel associated with the input id.
	 * 
	 * @param startPanel The id of the panel to return.
	 * @param container  The parent container for the panel.
	 * @return The panel associated with the input id, or null for an unknown id.
	 */
	@Override
	protected Component getShowPanel(int startPanel, final Container container) {

		Component comp = null;
		// The id is recorded as current before the lookup, so an unknown id becomes current even
		// though null is returned.
		setCurrentPanel(startPanel);

		switch (startPanel) {
		case CONNECTOR_DATA_PANEL:
			comp = getConnectorDataPanel(this);
			break;
		case TRIGGER_FILTER_PANEL:
			comp = getTriggerFilterPanel(this);
			break;
		case TRIGGER_SELECTION_PANEL:
			comp = getTriggerSelectionPanel(this);
			break;
		default:
			break;
		}
		return comp;
	}

	/**
	 * This method gets the connector data input panel.
	 * 
	 * @param connector
	 * @return {@link Component}
	 */
	private Component getConnectorDataPanel(TriggerConnector connector) {
		return new JDBC1TriggerPanel(connector);
	}

	/**
	 * This method gets the trigger filter panel.
	 * 
	 * @param connector
	 * @return {@link Component}
	 */
	private Component getTriggerFilterPanel(TriggerConnector connector) {
		return new JDBC2TriggerPanel(connector);
	}

	/**
	 * This method gets the trigger selection panel.
	 * 
	 * @param connector
	 * @return {@link Component}
	 */
	private Component getTriggerSelectionPanel(TriggerConnector connector) {
		// Triggers are listed before the panel is created, so it starts from a fresh list.
		buildAvailableStructures();
		return new JDBC3TriggerPanel(connector);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnetec.dfdm.dataconnector.AbstractSchemaConnector#setDefaultValues()
	 */
	@Override
	protected void setDefaultValues() {
		TriggerConnModel model = (TriggerConnModel) getConnectorModel();
		model.setShowFilterPanel(false);
		model.setShowSQLQueryPanel(false);
		// Tables and views both start off, which satisfies the filter panel check on tables and
		// views.
		model.setShowTables(false);
		model.setShowViews(false);
		model.setTableFilter("*.*");
	}

	/**
	 * This method validates the currently selected panel.
	 * 
	 * @param currentPanel The id of the currently selected panel.
	 * @return boolean, true for an unknown panel id
	 */
	@Override
	protected boolean validatePanel(int currentPanel) {
		boolean bValid = true;

		switch (currentPanel) {
		case CONNECTOR_DATA_PANEL:
			bValid = validateConnectorDataPanel();
			break;

		case TRIGGER_FILTER_PANEL:
			bValid = validateTriggerFilterPanel();
			break;

		case TRIGGER_SELECTION_PANEL:
			bValid = validateTriggerSelectionPanel();
			break;

		default:
			break;
		}

		// Unknown panel ids validate as true.
		return bValid;
	}

	/**
	 * This method validates the trigger filter panel.
	 * 
	 * @return boolean
	 */
	private boolean validateTriggerFilterPanel() {
		TriggerConnModel model = (TriggerConnModel) getConnectorModel();
		boolean ret = model.getTableFilter().trim().length() > 0;
		// The filter panel passes only with a non-blank filter and at least one of tables or views
		// turned off; with both on it fails.
		ret = ret && (!model.isShowTables() || !model.isShowViews());
		return ret;
	}

	/**
	 * This method validates the trigger selection panel.
	 * 
	 * @return boolean
	 */
	protected boolean validateTriggerSelectionPanel() {
		boolean rtn = true;
		// Finishing from the selection panel requires at least one selected trigger.
		if (getSelectedStructures().size() == 0) {
			rtn = false;
		}
		return rtn;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.dataconnector.AbstractSchemaConnector#getPanelSequence()
	 */
	@Override
	public int[] getPanelSequence() {

		// The filter panel is added to the tour only when the model asks for it.
		if (getTriggerConnModel().isShowFilterPanel() == true) {
			return ANY_TRIGGER_FILTER;
		}
		return ANY_TRIGGER_NOFILTER;
	}

	@Override
	public boolean doFinish(Container c) {
		// The current panel must validate before anything is written to the connection.
		if (!validatePanel(getCurrentPanel())) {
			return false;
		}
		ConnectorModel model = getConnectorModel();
		RDBSchemaConnection rdbConnection = model.getRDBSchemaConnection();
		getSelectedStructures().size();
		ArrayList updateMetaRecList = new ArrayList();
		RDBTrigger returnedMetaRec = null;
		TriggerInfo trigInfo = null;
		for (int i = 0; i < getSelectedStructures().size(); i++) {
			trigInfo = (TriggerInfo) getSelectedStructures().get(i);
			// A trigger with no existing record is built from the selection and, in edit mode,
			// flagged New under its schema name; one with a record is flagged Same and reused.
			if (getTriggerMetaRecord(trigInfo) == null) {
				if (isEdit()) { // We need to flag this as a New added trigger
					updateMetaRecNameAndActionHashMap(
							trigInfo.getSchemaName(), "New");
				}
				returnedMetaRec = getTriggerFromManagerAPI(trigInfo);
			} else { // We need to flag this as No change. They are already selected
				updateMetaRecNameAndActionHashMap(
						trigInfo.getSchemaName(), "Same");
				returnedMetaRec = getTriggerMetaRecord(trigInfo);
			}
			// Records are kept at the same index as their selection.
			updateMetaRecList.add(i, returnedMetaRec);

		}
		List mRecList = rdbConnection.getMetaStructureList();
		// The previous list is emptied and then replaced, so the connection ends up holding only
		// the current selection.
		mRecList.clear();
		rdbConnection.setMetaStructureList(updateMetaRecList);
		return true;
	}

	/**
	 * Looks up an existing RDBTrigger for the given trigger information;
	 * currently no lookup is done and null is always returned.
	 * 
	 * @param trigInfo The trigger information.
	 * @return null
	 */
	private RDBTrigger getTriggerMetaRecord(TriggerInfo trigInfo) {

		return null;
	}

	/**
	 * This method builds a trigger record from the trigger information.
	 * 
	 * @param trigInfo The trigger metadata information.
	 * @return RDBTrigger
	 */
	private RDBTrigger getTriggerFromManagerAPI(TriggerInfo trigInfo) {
		// The record is built locally from the selection; no ManagerAPI call is made.
		RDBTrigger returnedMetaRec = new RDBTrigger();
		returnedMetaRec.setSchema(trigInfo.getSchemaName());
		returnedMetaRec.setName(trigInfo.getTriggerName());
		return returnedMetaRec;
	}

}
