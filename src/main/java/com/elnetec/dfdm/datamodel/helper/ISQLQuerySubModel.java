package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.dfdm.datamodel.SqlStatement;

/**
 * The interface for the sub model for the SQL Query functionality of the Original Data Connector.
 */
public interface ISQLQuerySubModel {

	/**
	 * Retrieve the current SQLStatement object for the Original Data Connector.
	 * 
	 * @return SqlStatement the current SQLStatement
	 */
	public SqlStatement getSQLStatementObj();

	/**
	 * Set the current SQLStatement object for the Original Data Connector.
	 * 
	 * @param sql the SQLStatement object to set
	 */
	public void setSQLStatementObj(SqlStatement sql);

	/**
	 * Builds a Default SQL Query (sets a new default SQL Statement object).
	 */
	public void buildDefaultSQLQuery();

	/**
	 * Retrieve the name of the current SQL Query (name of the SQL Statement object).
	 * 
	 * @return String the name of the current SQL Query
	 */
	public String getSQLQueryName();

	/**
	 * Sets the name of the current SQL Query (name of the SQL Statement object).
	 * 
	 * @param name the name of the current SQL Query to set
	 */
	public void setSQLQueryName(String name);

	/**
	 * Validates the current SQL Query.
	 * 
	 * @return valid flag <li>true or false
	 */
	public boolean validate();
	
}
