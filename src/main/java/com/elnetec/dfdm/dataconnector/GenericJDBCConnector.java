/*
 * Connector for generic JDBC sources: it supplies its own model and connector data panel, and
 * checks that panel by verifying the execution server and then the JDBC data connection. A new
 * session is opened when none exists or when the connect string entered differs from the one the
 * connection holds, so verification then runs against a session for the new string.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.GenericJDBCConnection;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.GenericJDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.view.GenericJDBC1Panel;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Component;

public class GenericJDBCConnector extends RelationalDataConnector {

    public GenericJDBCConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
	super(navControl, bConnectorEnum);
    }

    @Override
    protected ConnectorModel buildConnectorModel() {
	GenericJDBCConnModel connmodel = new GenericJDBCConnModel();
	return connmodel;
    }

    @Override
    public Component getConnectorDataPanel(BaseRelationalConnector connector) {
	return new GenericJDBC1Panel(connector);
    }

    @Override
    public boolean validateConnectorDataPanel() {

	JDBCConnModel model = (JDBCConnModel)getConnectorModel();
	GenericJDBCConnection conn = (GenericJDBCConnection)model.getConnection();
	// Captured before any change so it can be compared with the newly entered connect string
	// below.
	String oldConnectString = conn.getConnectString();

	if (model.getconnectionName() == null || model.getconnectionName().length() == 0)
	{
	    // user has not entered a connection name
	    model.buildConnectionName();
	}

	JDBCConnType jdbcConnType = (JDBCConnType)getConnectorType();
	if (jdbcConnType.isEnoughDataToConnect(model))
	{
	    if (conn.getPassword() == null)
	    {
		// if the user specified no password, set it to empty string
		conn.setPassword("");
	    }

	    boolean booleanRtn;
	    try
	    {
		ExecutionServer exsrvr = model.getExecutionServer();
		ManagerAPI.verifyExecServer(exsrvr);
		// booleanRtn starts false; if the connection check throws, it stays false.
		booleanRtn = false;
	    }
	    catch (CWException cwe)
	    {
		ExceptionDialog.showCWException(cwe);
		return false;
	    }
	    catch (Exception e)
	    {
		// Failures that are not CWExceptions are wrapped as data connector error 100001, with the
		// execution server as the argument.
		ExceptionDialog.showCWException(new CWDataConnectorException(
			100001,
			new Object[]
			    {
			    model.getExecutionServer()
			    }, e, null));
		return false;
	    }

	    try
	    {
		String newConnStr = ((GenericJDBCConnModel)model).get_connStr();

		// A session is opened when none exists or when the stored connect string differs from the
		// new one; a null stored string with an existing token keeps the current session.
		if ((!isSessionTokenExist()) || ((oldConnectString != null)
			&& !oldConnectString.equals(newConnStr)))
		{

		    // set DSN with the new connection string
		    conn.setConnectString(newConnStr);
		    // open a session with the new DSN
		    callOpenSession();
		}
		IsolatedJDBCDataConnection isojdbc = conn.getIsolatedJDBCDataConnection();

		booleanRtn = ManagerAPI.verifyDataConnection(model.getExecutionServer(), isojdbc);
	    }
	    catch (CWException cwe)
	    {
		// On failure, multiple command mode is switched off and the chained messages are logged
		// before the user sees a connection-failure message.
		ManagerAPI.setMultipleCommandMode(false);
		LogHelper.logChainedExceptionMessages(cwe);
		LogHelper.showUserErrorMessage(cwe ,"Connection Failure");
	    }
	    ((GenericJDBCConnModel)model).persistJDBCConnStr();

	    // The connect string is persisted just above, whether or not verification succeeded.
	    return booleanRtn;
	}
	else
	{
	    return false;
	}

    }

    @Override
    protected void setDefaultValues()
    {
	JDBCConnModel model = (JDBCConnModel) getConnectorModel();
	// Same defaults as the Excel connector: no filter or SQL panels, tables and views shown, and a
	// filter matching every name.
	model.setShowFilterPanel(false);
	model.setShowSQLQueryPanel(false);
	model.setShowTables(true);
	model.setShowViews(true);
	model.setTableFilter("*.*");
    }

    @Override
    protected void set_SupportedConnTypes()
    {
	// Only the generic JDBC connector type is accepted.
	m_SupportedConnTypes = new String[]
	    {
		"com.elnetec.dfdm.dataconnector.connectortype.GenericJDBCConnType"
	    };
    }

}
