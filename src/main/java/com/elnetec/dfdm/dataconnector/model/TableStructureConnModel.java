/*
 * Edits a JDBC table-structure connection. The trusted-connection and UseOraServiceName flags are
 * read and written directly on the current RDBSchemaConnection, while address, port, instance,
 * user and password live in inherited model fields. createConnection builds a new
 * RDBSchemaConnection from those fields plus the two flags read back from the current connection,
 * so the flags carry over into the replacement. buildConnectionName writes the resulting name both
 * to the model and to whatever connection is held at that moment.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;

/**
 * Connector model for Table Structure.
 */
public class TableStructureConnModel extends JDBCConnModel {

	/**
	 * Connection model constructor
	 */
    public TableStructureConnModel(){
		super();		
	}
	
    public void setTrustedConnection(Boolean_ENUM trustedConnection) {
        getRDBSchemaConnection().setTrustedConnection(trustedConnection);
    }

    public Boolean_ENUM getTrustedConnection() {
        return getRDBSchemaConnection().getTrustedConnection();
    }
    /**
     Sets a value that determines whether the UseOraServiceName is true or false.
     @param useOraServiceName The value that determines whether the UseOraServiceName is true or false.
     */
    public void setUseOraServiceName(Boolean_ENUM useOraServiceName)
    {
    	getRDBSchemaConnection().setUseOraServiceName(useOraServiceName);
    }
    
    public Boolean_ENUM getUseOraServiceName() {
        return getRDBSchemaConnection().getUseOraServiceName();
    }


	/**
	 * builds the connection name
	 */
    public void buildConnectionName(){
		StringBuffer name = new StringBuffer();
		// A null or empty entered name is replaced by type, IP address and instance joined with
		// underscores. For example, type text "T", address "h1" and instance "db" give "T_h1_db".
		// A name that was already entered is kept unchanged.
		if (getconnectionName() == null || getconnectionName().length() == 0)
        name.append(getRDBSchemaConnection().getConnectionType().toString())
        .append("_")
        .append(getIPAddress())
        .append("_")
        .append(getDatabaseInstance());
        else
            name.append(getconnectionName());
        // The model's name and the connection's name are separate values, so both are set.
        setconnectionName(name.toString());
        getRDBSchemaConnection().setName(name.toString());
    }
	
	public void setConnectionValuesToModel(RDBSchemaConnection conn){
		setIPAddress(conn.getIPAddress());
		setDatabaseInstance(conn.getDatabaseInstance());
		setPort(conn.getPort());
		setUserID(conn.getUserID());
		_password = conn.getPassword();
		setconnectionName(conn.getName());
	}
	
	/**
	 * create the connection
	 */
	public void createConnection(){
		// When required fields are missing nothing happens, and the existing connection stays in
		// place.
		if (gotRequiredFields()){
			CompareProConnectionType_ENUM connType = m_connectorType.getConnectionType();
			// The trusted-connection and service-name values are read from the connection being
			// replaced, so set them before calling this.
			RDBSchemaConnection connection = 
				new RDBSchemaConnection(connType, getIPAddress(), 
						getPort(), getDatabaseInstance(), getUserID(), get_password(), m_connectorType.getConnectString(),
                        getTrustedConnection(), getUseOraServiceName());
			setRDBSchemaConnection(connection);
		}
		
	}

	/**
	 * These overrides give fixed answers: views, tables and radio button options are shown, while
	 * the SQL query and metadata options are not.
	 */
	@Override
	public boolean isShowViews() {
		return true;
	}
    @Override
    public boolean isShowSQLQueryOption() {
        return false;
    }
    @Override
    public boolean isMetaDataOptionAvailable() {
    	return false;
    }
    @Override
    public boolean isShowRadioButtonOptions() {
        return true;
    }
    @Override
    //shows the check box
    public boolean isShowTables() {
    	return true;
    }
}
