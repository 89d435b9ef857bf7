/*
 * Holds a user, password and connect string for a JDBC connection, either set through the
 * inherited init or left unset by the default constructor.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class JDBCDataConnection extends com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection {

    public JDBCDataConnection() {
        super();
    }

    public JDBCDataConnection(String user, String password, String connStr) {
        init(user, password, connStr);
    }

}
