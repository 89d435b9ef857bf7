package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTableStructure;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.TableStructureConnModel;
import com.elnetec.dfdm.dataconnector.model.TableStructureInfo;
import com.elnetec.dfdm.dataconnector.view.JDBC1TableStructurePanel;
import com.elnetec.dfdm.dataconnector.view.JDBC3TableStructurePanel;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Connector that lists tables and views over JDBC and turns the selected ones into table structure
 * records on the schema connection.
 */
public class TableStructureConnector extends RelationalDataConnector {

	public TableStructureConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
		super(navControl, bConnectorEnum);

	}

	@Override
	protected void set_SupportedConnTypes() {
		m_SupportedConnTypes = new String[] { "com.elnetec.dfdm.dataconnector.connectortype.SQLConnType",
				"com.elnetec.dfdm.dataconnector.connectortype.OracleConnType",
				"com.elnetec.dfdm.dataconnector.connectortype.SybaseConnType",
				"com.elnetec.dfdm.dataconnector.connectortype.UDB2ConnType",
				"com.elnetec.dfdm.dataconnector.connectortype.UDB4ConnType" };

	}

	/**
	 * Fill the metaRecord vector with the strings returned from the engine.
	 * 
	 * @param engineResult Engine result in the form of schema.name.type, where
	 *                     any type other than 'TABLE' is treated as a view.
	 */
	@Override
	protected void convertEngineResultToMetaRecord(List<String> engineResult) {
		// One buffer is reused for every entry; it is emptied first so no text from the previous
		// entry remains.
		StringBuffer qualifiedName = new StringBuffer();
		TableView_ENUM typeEnum;
		String type;
		int nameEnd;
		int typeStart;

		for (Iterator<String> itr = engineResult.iterator(); itr.hasNext(); ) {
			qualifiedName.setLength(0);
			qualifiedName.append(itr.next());

			// Split rule: the schema ends at the first dot, the type starts after the last dot,
			// and everything between is the table name. "HR.EMP.VIEW" gives HR, EMP, VIEW;
			// "HR.A.B.TABLE" gives HR, "A.B", TABLE.
			nameEnd = qualifiedName.lastIndexOf(".");
			typeStart = nameEnd+1;
			if ( typeStart > 0 ) {
				type = qualifiedName.substring(typeStart);
			} else {
				type = "";
			}

			// Each entry needs at least two dots; with fewer, these substring calls throw
			// StringIndexOutOfBoundsException.
			String schema = qualifiedName.substring(0,
					qualifiedName.indexOf("."));
			String tableName = qualifiedName.substring(qualifiedName
					.indexOf(".") + 1, qualifiedName.lastIndexOf("."));

			if ( type != "" && !type.equals("TABLE") ) {
				typeEnum = TableView_ENUM.VIEW;
			} else {
				typeEnum = TableView_ENUM.TABLE;
			}
			
			// Entries are appended; this method does not clear the available list first.
			getAvailableStructures().add(
					new TableStructureInfo(schema, tableName, typeEnum));
		}

	}

	/**
	 * @return Returns the connector model.
	 */
	@Override
	protected ConnectorModel buildConnectorModel() {
		return new TableStructureConnModel();
	}

	/**
	 * @return Returns the connector model.
	 */
	public TableStructureConnModel getTableStructureConnModel() {
		return (TableStructureConnModel) getConnectorModel();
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

		// Panel ids: 0 is connector data, 1 table selection, 4 table filter.
		switch (startPanel) {
		case CONNECTOR_DATA_PANEL:
			comp = getConnectorDataPanel(this);
			break;
		case TABLE_SELECTION_PANEL:
			comp = getTableSelectionPanel(this);
			break;
		case TABLE_FILTER_PANEL:
			comp = getTableFilterPanel(this);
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
	private Component getConnectorDataPanel(TableStructureConnector connector) {
		return new JDBC1TableStructurePanel(connector);
	}

	/**
	 * This method gets the table selection panel.
	 * 
	 * @param connector
	 * @return {@link Component}
	 */
	@Override
	public Component getTableSelectionPanel(RelationalDataConnector connector) {
		// The available list is rebuilt before the panel is created, so the panel starts from the
		// current engine result.
		buildAvailableStructures();
		return new JDBC3TableStructurePanel(connector);

	}

	@Override
	protected void setDefaultValues() {
		TableStructureConnModel model = (TableStructureConnModel) getConnectorModel();
		model.setShowFilterPanel(false);
		model.setShowSQLQueryPanel(false);
		model.setShowTables(true);
		model.setShowViews(true);
		model.setTableFilter("*.*");
	}

	/**
	 * This method validates the connector data panel.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean validateConnectorDataPanel() {
		// get the connector model
		JDBCConnModel model = (JDBCConnModel) getConnectorModel();
		RDBSchemaConnection conn = model.getRDBSchemaConnection();

		// Captured before the connect string is replaced below, so a changed string can be
		// detected when deciding whether to reopen the session.
		String oldConnectString = conn.getConnectString();
		conn.setName(model.getconnectionName());
		if ((model.getconnectionName() == null)
				|| (model.getconnectionName().length() == 0)) {
			model.buildConnectionName();
		}
		// get the connector type loaded from the above model
		JDBCConnType jdbcConnType = (JDBCConnType) getConnectorType();
		// validate fields
		if (jdbcConnType.isEnoughDataToConnect(model) == false) {
			return false;
		}

		boolean booleanRtn = false;
		conn.setConnectString(jdbcConnType.getConnectString());

		if (conn.getPassword() == null) {
			conn.setPassword("");
		}

		// Verify the execution server
		try {
			ExecutionServer exsrvr = model.getExecutionServer();
			// The execution server is checked before any session work; any failure shows a dialog
			// and returns false. Exceptions other than CWException are wrapped as error 100001
			// with the server as argument.
			ManagerAPI.verifyExecServer(exsrvr);

		} catch (CWException cwe) {
			ExceptionDialog.showCWException(cwe);
			return false;
		} catch (Exception e) {
			ExceptionDialog
					.showCWException(new CWDataConnectorException(
							100001,
							new Object[] { model.getExecutionServer() }, e, null));
			return false;
		}
		try {
			IsolatedJDBCDataConnection isoRDBDC = conn
					.getIsolatedJDBCDataConnection();

			// A session is opened when none exists, or reopened when the connect string differs
			// from the one held on entry. With no previous string an existing session is kept.
			if (isSessionTokenExist()) {
				if ((oldConnectString != null)
						&& !oldConnectString.equals(isoRDBDC.getConnectString())) { // connect
																					// string
																					// changed
					callOpenSession();
				}
			} else {
				callOpenSession();
			}

			booleanRtn = ManagerAPI.verifyDataConnection(
					model.getExecutionServer(), isoRDBDC);
		} catch (CWException cwe) {
			ExceptionDialog.showCWException(cwe);
			// booleanRtn is still false here, since the exception occurs before it is assigned.
			return booleanRtn;

		}
		return booleanRtn;
	}

	@Override
	protected IsolatedJDBCDataConnection getIsolatedJDBCDataConnection() {
		JDBCConnModel model = (JDBCConnModel) getConnectorModel();
		// Returns null while the model has no schema connection.
		if (model.getRDBSchemaConnection() != null) {
			RDBSchemaConnection conn = model.getRDBSchemaConnection();
			return conn.getIsolatedJDBCDataConnection();
		}
		return null;
	}

	/**
	 * This method closes the connector panel.
	 * 
	 * @param c The container.
	 * @return boolean
	 */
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
		RDBTableStructure returnedMetaRec = null;
		TableStructureInfo tblInfo = null;
		for (int i = 0; i < getSelectedStructures().size(); i++) {
			tblInfo = (TableStructureInfo) getSelectedStructures().get(i);
			// A selection with no existing record is fetched through ManagerAPI and, in edit mode,
			// flagged New under its schema-qualified name; one with a record is flagged Same and
			// reused.
			if (getTableStructureMetaRecord(tblInfo) == null) {
				if (isEdit()) { // We need to flag this as a New added table structure
					updateMetaRecNameAndActionHashMap(tblInfo
							.getSchemaQualifiedName(), "New");
				}
				returnedMetaRec = getTableStructureFromManagerAPI(tblInfo);
				if (returnedMetaRec == null) {
					return false;
				}
				
			} else { // We need to flag this as No change. They are already selected
				updateMetaRecNameAndActionHashMap(tblInfo
						.getSchemaQualifiedName(), "Same");
				returnedMetaRec = getTableStructureMetaRecord(tblInfo);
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
	 * Looks up an existing RDBTableStructure for the given table structure
	 * information; currently no lookup is done and null is always returned.
	 * 
	 * @param tblInfo The table structure information.
	 * @return null
	 */
	public RDBTableStructure getTableStructureMetaRecord(
			TableStructureInfo tblInfo) {

		return null;
	}

	/**
	 * This method gets the table metadata record from ManagerAPI.
	 * 
	 * @param info The table metadata information.
	 * @return RDBTableStructure
	 */
	private RDBTableStructure getTableStructureFromManagerAPI(
			TableStructureInfo info) {
		// After a null result an empty record is returned; a lookup failure returns null.
		RDBTableStructure tblMetaRec = new RDBTableStructure();

		RDBMetaRecord returnedMetaRec = null;

		try {
			returnedMetaRec = ManagerAPI.getTableMetadataRecord(
					getConnectorModel().getExecutionServer(),
					getSessionToken(),
					info.getSchema(), 
					info.getTableName());

			if (returnedMetaRec != null) {
				tblMetaRec.setRDBMetaRecord(returnedMetaRec);
				// Schema and name come from the engine record, not from info.
				tblMetaRec.setSchema(returnedMetaRec.getSchema());
				tblMetaRec.setName(returnedMetaRec.getName());
			}
		} catch (CWException cwe) {
			ExceptionDialog.showCWException(getNavigationControl()
					.getWindowInstance(), cwe);
			return null;
		}
		return tblMetaRec;

	}

}
