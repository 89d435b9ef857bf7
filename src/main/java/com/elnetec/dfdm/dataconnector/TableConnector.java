package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * TableConnector provides the common behaviors that can be used by others connector. In
 * this base class, a table selection panel is provided.
 */
public abstract class TableConnector extends BaseConnector {
	/**
	 * Both lists are created lazily by their getters, so subclasses should go through the getters
	 * rather than read these fields directly.
	 */
	protected List<Object> m_availableStructures = null;

	protected List<Object> m_selectedStructures = null;

	/** This identifies the table selection panel. */
	public static final int TABLE_SELECTION_PANEL = 1;

	/**
	 * The constructor.
	 * 
	 * @param navControl
	 *            The reference to the NavControl object for managing the panels.
	 * @param bConnectorEnum
	 *            The BaseConnectorType_ENUM instance used by the BaseConnector model.
	 */
	public TableConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
		super(navControl, bConnectorEnum);
	}

	/**
	 * Convert the list of string result to the desired metaRecord type, it will be
	 * implemented in the derived class.
	 * 
	 * @see #buildAvailableStructures
	 * @param engineResult
	 *            A list of strings representing the metadata corresponding to the data model.
	 */
	protected abstract void convertEngineResultToMetaRecord(List<String> engineResult);
	
	 /**
	  * get schema mask 
	  * 
	  * Note: It should be implemented in the derived class 
	  */
	 
	protected abstract String getSchemaMask();

	 /**
	  * get table mask 
	  * 
	  * Note: It should be implemented in the derived class 
	  */
	protected abstract String getTableMask();
	
	/**
	 * get table view flag 
	 * @return the table/view flag passed to the table listing
	 */
	protected abstract String getTableViewFlag();
	
	/**
	 * Start connect with the rdbms
	 * 
	 * Note: It should be implemented in the derived class 
	 * @return the result of opening the session
	 * @throws CWException
	 */
	public abstract int callOpenSession() throws CWException;
	
	/**
	 * It builds the available table structures. The Manager API sends a list of strings
	 * and this method is to convert it into expected list of values. This method will call
	 * the Manager API to fill the dataList
	 */
	protected void buildAvailableStructures() {
		// Cleared first, so a missing server or a failed call leaves an empty list rather than
		// stale entries.
		getAvailableStructures().clear();
		// return if executionServer is not configured
		if (getConnectorModel().getExecutionServer() == null) {
			return;
		}

		// Stays empty when the call throws; the conversion then adds nothing.
		List<String> engineResult = new Vector<String>();
		try {
			// The masks and the table/view flag come from the subclass and filter what the server
			// lists.
			engineResult = ManagerAPI.listTablesByType(getConnectorModel().getExecutionServer(),
					getSessionToken(), getSchemaMask(), getTableMask(), getTableViewFlag());
		} catch (CWException e) {
			// Display an exception dialog with the exception message
			ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), e);
		}
		convertEngineResultToMetaRecord(engineResult);
	}

	/**
	 * Gets the list of available schema objects. it is used by the schema selection panel
	 * for the left side of the panel.
	 * 
	 * @return List The list of available schema objects
	 */
	public List<Object> getAvailableStructures() {
		// Never returns null; after setAvailableStructures(null) the next call makes a fresh empty
		// list.
		if (m_availableStructures == null) {
			m_availableStructures = new ArrayList<Object>();
		}
		return m_availableStructures;
	}

	/**
	 * Set the list of available schema objects.
	 * 
	 * @param structures
	 *            The list of available schema objects
	 */
	protected void setAvailableStructures(List<Object> structures) {
		// Stores the given list itself, so later changes to it show through here.
		m_availableStructures = structures;
	}

	/**
	 * Gets the list of selected schema objects. it is used by the schema selection panel
	 * for the right side of the panel.
	 * 
	 * @return List The list of selected schema objects
	 */
	public List<Object> getSelectedStructures() {
		if (m_selectedStructures == null) {
			m_selectedStructures = new ArrayList<Object>();
		}
		return m_selectedStructures;
	}

	/**
	 * Sets the list of selected schema objects.
	 * 
	 * @param structures
	 *            The list of selected schema objects
	 */
	public void setSelectedStructures(List<Object> structures) {
		// Stores the caller's list itself; a null value is replaced by an empty list on the next
		// get.
		m_selectedStructures = structures;
	}

	/**
	 * Gets the list of existing column names - the left side of table selection panel.
	 * 
	 * @return Vector of column names
	 */
	public Vector<String> getExistingColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		// Both column headings are looked up from message resources, in this order.
		columnNames.add(Message.getFormattedMessage("Dataconnector_TableConnector_ExistingColumnName1", null)); //$NON-NLS-1$
		columnNames.add(Message.getFormattedMessage("Dataconnector_TableConnector_ExistingColumnName2", null)); //$NON-NLS-1$
		return columnNames;
	}

	/**
	 * Gets the list of the selected column names - the right side of the table selection
	 * panel.
	 * 
	 * @return Vector of the selected column names
	 */
	public Vector<String> getSelectedColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.add(Message.getFormattedMessage("Dataconnector_TableConnector_SelectedColumnName1", null)); //$NON-NLS-1$
		columnNames.add(Message.getFormattedMessage("Dataconnector_TableConnector_SelectedColumnName2", null)); //$NON-NLS-1$
		return columnNames;
	}

	/**
	 * This check ensure that the user has selected data from this panel.
	 * 
	 * @return validPanel True if there is at least one selected structure.
	 */
	protected boolean validateTableSelectionPanel() {

		if ((getSelectedStructures().size() == 0)) {
			return false;
		}
		return true;
	}

	/**
	 * True for edit mode of the connector.
	 * 
	 * @return false normally
	 */
	public boolean isEdit() {
		// With false, subclasses record a "New" action in doFinish only when they return true
		// here.
		return false;
	}

	/**
	 * Display an error message that indicates that the connection definition is not found
	 * while we were editing a table.
	 * 
	 * @param tableName
	 *            The name of table
	 * @param connName
	 *            The name of connection
	 */
	public void showEditConnectionError(String tableName, String connName) {
		Object[] args =
		{ tableName, connName };
		// The arguments are passed in order: table name, then connection name.
		CWOptionPane.showMessageDialog(getNavigationControl().getWindowInstance(), 59000, args,
				0, false, Message.getResourceBundle());
	}

}
