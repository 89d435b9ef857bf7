/*
 * Holds what is needed to reach a relational database: its type, host, port, instance, user,
 * password and JDBC connect string. These are handed unchanged to the inherited init overloads.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;

public class RDBDataConnection extends com.elnetec.dfdm.comparedatamodel.specification.RDBDataConnection {

    public RDBDataConnection() {
        super();
    }

    public RDBDataConnection(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, String user, String password,
            String jdbcConnectString) {
        init(dbType, host, port, databaseInstance, user, password, jdbcConnectString);
    }

    /**
     * Adds the one flag to the arguments and selects the wider init overload. The seven-argument
     * form leaves that flag to whatever the narrower overload does.
     */
    public RDBDataConnection(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, String user, String password,
            String jdbcConnectString, Boolean_ENUM useOraServiceName) {
        init(dbType, host, port, databaseInstance, user, password, jdbcConnectString, useOraServiceName);
    }

}
