package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.comparedatamodel.specification.AbstractDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.dataconnector.model.IsolatedConnection;
import com.elnetec.dfdm.dataconnector.view.BaseConnectorView;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.GradientDescriptionPanel;

import java.awt.Component;
import java.util.List;

import javax.swing.JDialog;

/**
 * IDCCommandHandler defines the methods that a DataConnector related
 * command handler needs to implement.
 */
public interface IDCCommandHandler {

	/**
	 * Saves the given connection as a template.
	 * 
	 * @param conn
	 * @param parent
	 */
	public void btnSaveAsTemplate_actionPerformed(DataConnection conn, Component parent);

	/**
	 * Create dialog and display Baseline Definition Template . 
	 * This contains a list of Components that can be used to create file Definition
	 * 
	 * @param parent
	 * @return
	 */
	public JDialog btnShowBaselineDef_actionPerformed(Object parent);

	/**
	 * Loads a connection template (connection properties and field mappings) from the file system.
	 * 
	 * @param connPanel
	 * @param parent
	 */
	public void btnOpenConnectionTemplate_actionPerformed(BaseConnectorView connPanel, Component parent);

	/**
	 * Returns the Description Panel for the Data Connector Wizard.
	 *
	 * @return GradientDescriptionPanel - the Description Panel
	 */	
	public GradientDescriptionPanel getDescriptionPanel();
	
	/**
	 * Returns whether the Button to view selected Baseline Definition should be enabled or disabled based on the 
	 * functionality within Data Connector.
	 * 
	 * @return boolean
	 */
	public boolean enableViewBaselineButton();

	/**
	 * Returns the File Chooser to be used for displaying the Save As Dialog from Data Connector module.
	 * 
	 * @return CWFileChooser
	 */
	public CWFileChooser getFileChooser();

	/**
	 * Saves the given schema connection as a template.
	 * 
	 * @param conn
	 * @param parent
	 */
	public void btnSaveAsTemplate_actionPerformed(RDBSchemaConnection conn, Component parent);

	/**
	 * Returns a List of IsolatedConnections involved in Data Connector.
	 * 
	 * @return List
	 */
	public List<IsolatedConnection> getConnectionList();
	
	/**
	 * Creates a datamodel Connection object from connector model
	 * @param model
	 * @param user
	 * @return
	 */
	public AbstractDataConnection buildDataConnection(Connection model, User user);
	
	/**
	 * Creates an IsolatedConnection from the data connector's base connector.
	 * @param selectedconn The data connector to convert.
	 * @return The corresponding IsolatedConnection.
	 */
	public IsolatedConnection buildIsolatedConnection(BaseConnector selectedconn);

	/**
	 * Returns the maximum number of records.
	 * This value is used to Limit the number of records within the Related connector.
	 * 
	 * @return int
	 */
	public int getMaximumPairLimit();

}
