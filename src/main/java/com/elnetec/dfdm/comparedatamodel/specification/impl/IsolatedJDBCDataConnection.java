package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;

public class IsolatedJDBCDataConnection extends com.elnetec.dfdm.comparedatamodel.specification.IsolatedJDBCDataConnection
{

    /**
     * IsolatedJDBCDataConnection
     * Creates a default IsolatedJDBCDataConnection
     */
    public IsolatedJDBCDataConnection(){}
    
    /**
     * IsolatedJDBCDataConnection
     * @param user
     * @param uSID
     * @param password
     * @param connString
     */
    public IsolatedJDBCDataConnection(String user, String uSID, String password, 
			  					 		String connString){
    	// This form passes no connection type.
    	super.init(user, uSID, password, connString);
    }

    /**
     * IsolatedJDBCDataConnection
     * @param dbtype
     * @param user
     * @param uSID
     * @param password
     * @param connString
     */
    public IsolatedJDBCDataConnection(CompareProConnectionType_ENUM dbtype, String user, String uSID, String password, 
								  String connString)
    {
        // Only this constructor records the database type along with the credentials and
        // connection string.
        this.init(dbtype, user, uSID, password, connString);
    }
}
