package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.view.JDBC1Panel;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

public abstract class BaseRelationalConnector extends TableConnector {

    protected static final int TABLE_FILTER_PANEL = 4;

    public BaseRelationalConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
        super(navControl, bConnectorEnum);
    }

    /**
     * Receives the engine's table list. The list is empty when the query failed.
     */
    protected abstract void convertEngineResultToMetaRecord(List <String> engineResult);

    /**
     * Only the relational connection types are supported here.
     */
    protected void set_SupportedConnTypes() {
        m_SupportedConnTypes = new String[] {"com.elnetec.dfdm.dataconnector.connectortype.SQLConnType", 
                                             "com.elnetec.dfdm.dataconnector.connectortype.OracleConnType",
                                             "com.elnetec.dfdm.dataconnector.connectortype.SybaseConnType",
                                             "com.elnetec.dfdm.dataconnector.connectortype.DB2zOS2ConnType",
                                             "com.elnetec.dfdm.dataconnector.connectortype.DB2zOS4ConnType",
                                             "com.elnetec.dfdm.dataconnector.connectortype.UDB2ConnType",
                                             "com.elnetec.dfdm.dataconnector.connectortype.UDB4ConnType" }; 
    }
    
    public Vector <String> getExistingColumnNames() {
        Vector <String> columnNames = new Vector <String> ();
        columnNames.add(Message.getFormattedMessage("Dataconnector_RelationalDataConnector_ExistingColumnName1", null));
        columnNames.add(Message.getFormattedMessage("Dataconnector_RelationalDataConnector_ExistingColumnName2", null));

        return columnNames;
    }

    public Vector <String> getSelectedColumnNames() {
        Vector <String> columnNames = new Vector <String> ();
        columnNames.add(Message.getFormattedMessage("Dataconnector_RelationalDataConnector_SelectedColumnName1", null));
        columnNames.add(Message.getFormattedMessage("Dataconnector_RelationalDataConnector_SelectedColumnName2", null));

        return columnNames;
    }

    /**
     * get the Datamodel Isolated DataConnection object for JDBC
     * @return IsolatedJDBCDataConnection
     */
    protected IsolatedJDBCDataConnection getIsolatedJDBCDataConnection() {
        // Returns null when the model holds no connection, and callOpenSession passes that null
        // straight to the engine.
        JDBCConnModel model = (JDBCConnModel) getConnectorModel();

        JDBCDataConnection conn;
        // If we have an existing Dataconnection object, then use that 
        // as the basis for the new JDBCDatatable object.
        if (model.getConnection() != null) {
            conn = (JDBCDataConnection) model.getConnection();
            return (conn.getIsolatedJDBCDataConnection());
        }

        return null;
    }

    /**
     * Open a session to Engine with the supplied
     * isolatedJDBCDataconnection as passed from the UI.
     * @return the session token
     */
    public int callOpenSession() throws CWException {
        // -1 is the "no session" value, the same one resetConnector stores.
        int sessionToken = -1;

        try {
            sessionToken = ManagerAPI.openConnectionSession(getConnectorModel().getExecutionServer(), getIsolatedJDBCDataConnection());
        } catch (CWException e1) {
            // On failure, multiple command mode is switched off before rethrowing and the stored
            // session token is left unchanged.
            ManagerAPI.setMultipleCommandMode(false);
            throw e1;
        }

        // this is the session we are working with..
        setSessionToken(sessionToken);
        return sessionToken;
    }

    /**
     * Returns the part of the table filter before the first dot, or the whole filter when it has
     * no dot. For example, "SALES.ORD*" gives "SALES" and "SALES" gives "SALES". The table filter
     * must be non-null.
     */
    protected String getSchemaMask() {
        JDBCConnModel model = (JDBCConnModel) getConnectorModel();
        String schemaMask = model.getTableFilter();
        StringBuffer sbuf = new StringBuffer(model.getTableFilter());
        int firstDot = model.getTableFilter().indexOf(".");
        if (firstDot > -1) {
            schemaMask = sbuf.substring(0, firstDot);
        }
        return schemaMask;
    }

    /**
     * Returns the part of the table filter after the first dot, or "*" when there is no dot. For
     * example, "SALES.ORD*" gives "ORD*" and "A.B.C" gives "B.C". The table filter must be
     * non-null.
     */
    protected String getTableMask() {
        JDBCConnModel model = (JDBCConnModel) getConnectorModel();
        String tableMask = "*";
        StringBuffer sbuf = new StringBuffer(model.getTableFilter());
        int firstDot = model.getTableFilter().indexOf(".");
        if (firstDot > -1) {
            tableMask = sbuf.substring(firstDot + 1);
        }
        return tableMask;
    }

    /**
     * "T" when only tables are shown and "V" when only views are shown. Both or neither selected
     * leave the flag empty.
     */
    protected String getTableViewFlag() {
        JDBCConnModel model = (JDBCConnModel) getConnectorModel();
        String tableFlag = "";
        
        if (model.isShowTables() && !model.isShowViews()) {
            tableFlag = "T";
        } else if (model.isShowViews() && !model.isShowTables()) {
            tableFlag = "V";
        }

        return tableFlag;
    }

    protected void buildAvailableStructures() {

        // Cleared first so that a missing execution server leaves no stale entries.
        getAvailableStructures().clear();
        
        if (getConnectorModel().getExecutionServer() == null) {
            return;
        }
        
        List <String> engineResult = new Vector <String> ();

        // Run the query
        try {
            // On a CWException the error is shown and engineResult stays the empty list, which is
            // still converted below.
            engineResult = ManagerAPI.listTablesByType(getConnectorModel().getExecutionServer(), getSessionToken(), getSchemaMask(), getTableMask(), getTableViewFlag());
        } catch (CWException e) {
            ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), e);
        }

        convertEngineResultToMetaRecord(engineResult);
    }

    public void resetConnector() {

        // reset the global session token and set it to not viable...
        setSessionToken(-1);
        // The token is invalidated before the parent reset runs.
        super.resetConnector();

    }

    protected void buildSelectedStructures() {
    }


    /**
     * Verify that the first sessionToken is a valid ExecutionServerSession
     * Verify that the connection data required is there and valid.
     * We need to do this since we probably have to take some action
     * to avoid additional dialogs for bubbling up different CWExceptions...
     */
    public boolean validateConnectorDataPanel() {

        // UNKNOWN and FALSE are both false, so having too little data to connect also returns
        // false.
        boolean VALIDATED_UNKNOWN = false;
        boolean VALIDATED_FALSE = false;
        boolean VALIDATED_TRUE = true;
        boolean booleanRtn = VALIDATED_UNKNOWN;

        JDBCConnModel model = (JDBCConnModel) getConnectorModel();
        // The model must already hold a JDBC connection, or the next line fails.
        JDBCDataConnection conn = (JDBCDataConnection) model.getConnection();
        // Captured before the connect string is overwritten below, so a changed connection can be
        // detected.
        String oldConnectString = conn.getConnectString();

        /** 
         * if the connection name not been set for any reason, then set it...
         */
        if (model.getconnectionName() == null || model.getconnectionName().length() == 0) {
            // A name is built only when it is null or empty, so a user-supplied name is kept.
            model.buildConnectionName();
        }

        JDBCConnType jdbcConnType = (JDBCConnType) getConnectorType();

        // continue only if we have enough data...
        if (jdbcConnType.isEnoughDataToConnect(model)) {

            // get the connect String from the ConnType
            conn.setConnectString(jdbcConnType.getConnectString());

            // use an empty password instead of null
            if (conn.getPassword() == null) {
                conn.setPassword("");
            }

            // verify the server information
            try {
                ExecutionServer exsrvr = model.getExecutionServer();
                ManagerAPI.verifyExecServer(exsrvr);
                booleanRtn = VALIDATED_TRUE;
            } catch (CWException cwe) {
                booleanRtn = VALIDATED_FALSE;
                ExceptionDialog.showCWException(cwe);
                // Return early: once the server fails, the data connection is not checked.
                return booleanRtn;
            } catch (Exception e) {
                booleanRtn = VALIDATED_FALSE;
                ExceptionDialog.showCWException(new CWDataConnectorException(100001, new Object[] { model.getExecutionServer() }, e, null));
                return booleanRtn;
            }

            // verify data model jdbcdataConnection - here's the fun...
            try {
                // check if we have a connectorSession...
                // in all the cases, model.getExecutionServer() is the
                // exsvr we want...
                IsolatedJDBCDataConnection isoRDBDC = conn.getIsolatedJDBCDataConnection();

                // An existing session is reopened only when the earlier connect string differs
                // from the new one. A null earlier string keeps the existing session.
                if (isSessionTokenExist()) {
                    // check if the session matches the datamodel
                    if (oldConnectString != null && !oldConnectString.equals(isoRDBDC.getConnectString())) {
                        callOpenSession();
                    }
                } else {
                    callOpenSession();
                }

                // last ditch check of the jdbcDataConnection for this session
                booleanRtn = ManagerAPI.verifyDataConnection(model.getExecutionServer(), isoRDBDC);

            } catch (CWException cwe) {
                // Any engine failure turns off multiple command mode, logs the whole chain, shows
                // one message and returns false.
                booleanRtn = VALIDATED_FALSE;
                // Last ditch - if theres any problem -
                // we want to undo everything...
                ManagerAPI.setMultipleCommandMode(false);
                LogHelper.logChainedExceptionMessages(cwe);
                LogHelper.showUserErrorMessage(cwe, "Connection Failure");
                return booleanRtn;
            }

        }
        return booleanRtn;
    }

    protected boolean validateTableFilterPanel() {
        // Valid only when the trimmed filter is non-empty and tables, views or both are selected.
        JDBCConnModel model = (JDBCConnModel) getConnectorModel();

        // simple enough 
        if (model.getTableFilter().trim().length() > 0 && (model.isShowTables() || model.isShowViews())) {
            return true;
        } else {
            return false;
        }
    }

    public Component getConnectorDataPanel(BaseRelationalConnector connector) {
        return new JDBC1Panel(connector);
    }
}
