package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class IsolatedAccessDataConnection extends com.elnetec.dfdm.comparedatamodel.specification.IsolatedAccessDataConnection
{
	
	/**
	 * IsolatedAccessDataConnection
	 * Creates a default IsolatedAccessDataConnection
	 */
	public IsolatedAccessDataConnection(){}

	/**
	 * IsolatedAccessDataConnection
	 * @param dataset
	 * @param user
	 * @param password
	 * @param connString
	 */
	public IsolatedAccessDataConnection (String dataset, String user, String password, 
						 				  String connString)
	{
		super();
		// An empty string fills init's uSID slot. This init also sets the Access connection type
		// and the dataset name.
		init(dataset, user, "", password, connString);
	}
	
}
