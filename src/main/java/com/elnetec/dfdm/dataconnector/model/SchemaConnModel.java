package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;

/**
 * This class extends AbstractSchemaConnModel
 */
public class SchemaConnModel extends AbstractSchemaConnModel
{

    
    /**
     * Takes the given schema connection and fills in the model fields with its values.
     *
     * @param connection The schema connection.
     */
    public void setConnectionValuesToModel(RDBSchemaConnection connection)
    {
        setIPAddress(connection.getIPAddress());
        setDatabaseInstance(connection.getDatabaseInstance());
        setPort(connection.getPort());
        setUserID(connection.getUserID());
        // The password goes to the field directly, not through a setter. The other values go
        // through their setters.
        _password = connection.getPassword();
        setconnectionName(connection.getName());
    }
}
