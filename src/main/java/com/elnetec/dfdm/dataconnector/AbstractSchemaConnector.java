/*
 * Adapts the relational connector to schema-based JDBC connections: it names five connector-type
 * classes for the wizard to load, lazily keeps the list of structures found, and validates the
 * connection panel. validateConnectorDataPanel is the main path: it fills the schema connection
 * from the JDBC model, checks the execution server, opens a session when needed and asks
 * ManagerAPI to test the database connection, reporting any failure through ExceptionDialog and
 * returning false.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.AbstractSchemaConnModel;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a wrapper for SQL Types. It provides a standard API that
 * the Views can use to communicate to underlying SQL data connectors
 */
public class AbstractSchemaConnector extends RelationalDataConnector {

    private static final String SQL_TYPE_CONNECTOR = "com.elnetec.dfdm.dataconnector.connectortype.SQLConnType";
    private static final String ORACLE_TYPE_CONNECTOR = "com.elnetec.dfdm.dataconnector.connectortype.OracleConnType";
    private static final String SYBASE_TYPE_CONNECTOR = "com.elnetec.dfdm.dataconnector.connectortype.SybaseConnType";
    private static final String DB2UDB_TYPE2_CONNECTOR = "com.elnetec.dfdm.dataconnector.connectortype.UDB2ConnType";
    private static final String DB2UDB_TYPE4_CONNECTOR = "com.elnetec.dfdm.dataconnector.connectortype.UDB4ConnType";

    /**
     * Instantiates and sets initial values for an instance of this class.
     * 
     * @param master -the navigation Control object interfacing with the base connector
     */
    public AbstractSchemaConnector(NavigationControl master, BaseConnectorType_ENUM bConnectorEnum) {
        super(master, bConnectorEnum);
    }

    protected void set_SupportedConnTypes() {
        // These are fully qualified names rather than classes; BaseConnector.getConnTypes loads
        // each one by reflection, so a renamed or missing class is skipped at run time instead of
        // failing at compile time.
        m_SupportedConnTypes = new String[] {
                SQL_TYPE_CONNECTOR, 
                ORACLE_TYPE_CONNECTOR, 
                SYBASE_TYPE_CONNECTOR, 
                DB2UDB_TYPE2_CONNECTOR, 
                DB2UDB_TYPE4_CONNECTOR};
    }
    
    public List<Object> getAvailableStructures() {
        // The list is created on first read so callers never get null; it stays empty until
        // setAvailableStructures replaces it.
        if ( m_availableStructures == null ) {
            m_availableStructures = new ArrayList( 0 );
        }
        return m_availableStructures;
    }
    
    protected void setAvailableStructures( List<Object> structures ) {
        m_availableStructures = structures;
    }
    
    protected IsolatedJDBCDataConnection getIsolatedJDBCDataConnection() {
    	AbstractSchemaConnModel model = (AbstractSchemaConnModel)getConnectorModel();
    	// Returns null when the model holds no schema connection yet.
    	if ( model.getRDBSchemaConnection() != null ) {
    		RDBSchemaConnection conn = model.getRDBSchemaConnection();
    		return conn.getIsolatedJDBCDataConnection();
    	}
    	return null;
    }


    public boolean validateConnectorDataPanel() {
        // Assumes the model is a JDBCConnModel and the connector type a JDBCConnType; any other
        // pairing fails with a ClassCastException.
        JDBCConnModel model = (JDBCConnModel)getConnectorModel();
        RDBSchemaConnection conn = model.getRDBSchemaConnection();
        // Captured before the connect string is overwritten below, so the later comparison can
        // tell whether the target changed and a fresh session is needed.
        String oldConnectString = conn.getConnectString();
        conn.setName( model.getconnectionName() );
        if ( model.getconnectionName() == null || model.getconnectionName().length() == 0 ) {
            model.buildConnectionName();
        }
        JDBCConnType jdbcConnType = (JDBCConnType)getConnectorType();
    	if ( jdbcConnType.isEnoughDataToConnect( model ) ) {
            conn.setConnectString(jdbcConnType.getConnectString());
            // A null password is replaced with an empty string before the connection is verified.
            if (conn.getPassword() == null) {
                conn.setPassword(""); 
            }
            try {
                ExecutionServer exsrvr = model.getExecutionServer();
                ManagerAPI.verifyExecServer( exsrvr );
            } catch ( CWException cwe ) {
            	ExceptionDialog.showCWException( cwe );
                return false;
            } catch ( Exception e ) {
                ExceptionDialog.showCWException( 
                            new CWDataConnectorException( 100001, 
                                        new Object[] { model.getExecutionServer() }, e, null ));
                return false;
            }

            boolean booleanRtn = false;
            try {
                // Open a Session with the Execution Server for Connect Verify OR when different connection string
                IsolatedJDBCDataConnection isoRDBDC = conn.getIsolatedJDBCDataConnection();
                // A session is opened when none exists yet, or when one exists but the connect
                // string differs from the one captured at the start; otherwise the existing
                // session is reused.
                if ( !isSessionTokenExist() ) {
                    callOpenSession();	
                } else if ( oldConnectString != null && !oldConnectString.equals( isoRDBDC.getConnectString() ) ) {
                    callOpenSession();	
                }
                booleanRtn = ManagerAPI.verifyDataConnection( model.getExecutionServer(), isoRDBDC );
            } catch (CWException cwe){
                ExceptionDialog.showCWException( cwe );
                // booleanRtn is still false here, so a failed session or verification shows the
                // dialog and returns false.
                return booleanRtn;
            }                
            return booleanRtn;
        }
        // Reached when the connector type reports too little data to build a connect string; no
        // dialog is shown in this case.
        return false;
    }
}
