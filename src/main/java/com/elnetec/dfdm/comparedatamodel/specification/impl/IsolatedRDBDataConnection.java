/*
 * Builds a connection description for a relational database from a connection type, host, port,
 * instance, user identifiers, password and JDBC connect string. Every argument is passed unchanged
 * to the inherited init. The no-argument constructor does nothing beyond the implicit super call,
 * so its fields are left for setters to fill.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;

public class IsolatedRDBDataConnection extends com.elnetec.dfdm.comparedatamodel.specification.IsolatedRDBDataConnection {

    public IsolatedRDBDataConnection() {
    }

    public IsolatedRDBDataConnection(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, String userId,
            String USID, String pwd, String jdbcConnectString) {
        init(dbType, host, port, databaseInstance, userId, USID, pwd, jdbcConnectString);
    }

    /**
     * Same as the eight-argument form, but it also passes the two flag values, which selects the
     * wider init overload.
     */
    public IsolatedRDBDataConnection(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, String userId,
            String USID, String pwd, String jdbcConnectString, Boolean_ENUM useOraServiceName, Boolean_ENUM trustedConnection) {
        init(dbType, host, port, databaseInstance, userId, USID, pwd, jdbcConnectString, useOraServiceName, trustedConnection);
    }

}
