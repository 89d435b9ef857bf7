package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.dataconnector.BaseConnector;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoManager;

/**
 * This class is the Model component of the MVC pattern. It contains
 * getters/setters, and business logic. The model class should not
 * put something on the screen.
 */
public abstract class ConnectorModel implements IConnectorModel 
{
	private BaseConnector m_dataConnector;
	private String _connectionName = null;
	protected DataConnection connection;
	private UndoManager undoManager = null;
	private ExecutionServer _executionServer = null;
	protected RDBSchemaConnection rdbSchemaConnection = null;

	/**
	 * The connector, execution server and schema connection survive a clear.
	 */
	public void clear()
	{
		_connectionName = null;
		connection = null;
		undoManager = null;
	}

	public abstract void btnConnect_actionPerformed(ActionEvent e);

	/**
	 * This method encapsulates the business logic for operating on a Connection
	 * object defined by the model.
	 */
	public abstract void createConnection();

	public DataType_ENUM getDataType()
	{
		return null;
	}

	public String getAccessModule()
	{
		return null;
	}

	public void setDataType(DataType_ENUM saveType)
	{

	}

	public void setAccessModule(String saveAccessModule)
	{

	}

	/**
	 * @return connection
	 */
	public DataConnection getConnection()
	{
		return connection;
	}

	public void setConnection(DataConnection connection)
	{
		this.connection = connection;
	}

	/**
	 * @param connectionName The connectionName to set.
	 */
	public void setconnectionName(String connectionName)
	{
		_connectionName = connectionName;
	}

	/**
	 * @return Returns the _connectionName.
	 */
	public String getconnectionName()
	{
		return _connectionName;
	}

	public UndoManager getUndoManager()
	{
		// Created on first use; after clear, the next call starts a new manager with no history.
		if (undoManager == null)
		{
			undoManager = new UndoManager();
		}
		return undoManager;
	}

	protected void setUndoManager(UndoManager undoManager)
	{
		this.undoManager = undoManager;
	}

	/**
	 * @return the _executionServer
	 */
	public ExecutionServer getExecutionServer()
	{
		return _executionServer;
	}

	public void setExectionServer(ExecutionServer exSrvr)
	{
		_executionServer = exSrvr;
	}

	public String getExecutionServerName()
	{
		// Throws NullPointerException when no execution server has been set.
		return getExecutionServer().getGuiName();
	}

	public void setConnector(BaseConnector dataConnector)
	{
		m_dataConnector = dataConnector;
	}

	public BaseConnector getConnector()
	{
		return m_dataConnector;
	}

	/**
	 * @return the rdbSchemaConnection
	 */
	public RDBSchemaConnection getRDBSchemaConnection()
	{
		return rdbSchemaConnection;
	}

	/**
	 * @param conn the rdbSchemaConnection to set
	 */
	public void setRDBSchemaConnection(RDBSchemaConnection conn)
	{
		this.rdbSchemaConnection = conn;
	}

	/**
	 * Determines whether the given string is a valid extension of a file to be connected.
	 * 
	 * @return true if the extension is valid false otherwise
	 */
	public static boolean isValidFileExt(String ext)
	{
		if (ext.equalsIgnoreCase("asc") || ext.equalsIgnoreCase("bin") || ext.equalsIgnoreCase("csv") || ext.equalsIgnoreCase("dat") || ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("xml")
				|| ext.equalsIgnoreCase("xsd"))
		{
			return true;
		}
		return false;
	}
}
