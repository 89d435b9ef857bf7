/*
 * Concrete access data connection that is either created empty or given dataset, user, password
 * and connection string through the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class AccessDataConnection extends
		com.elnetec.dfdm.comparedatamodel.specification.AccessDataConnection
{

	public AccessDataConnection()
	{
	}

	public AccessDataConnection(String dataset, String user, String password,
			String connStr)
	{
		init(dataset, user, password, connStr);
	}


}
