/*
 * Copies a stored RDBSchemaConnection's address, instance, port, user, password and name into the
 * inherited fields so the connection can be edited.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;

/**
 * Connector model for triggers
 */
public class TriggerConnModel extends AbstractSchemaConnModel {

	public void setConnectionValuesToModel(RDBSchemaConnection conn) {
		setIPAddress(conn.getIPAddress());
		setDatabaseInstance(conn.getDatabaseInstance());
		setPort(conn.getPort());
		setUserID(conn.getUserID());
		// The password is written directly to the inherited field.
		_password = conn.getPassword();
		setconnectionName(conn.getName());
	}
	
}
