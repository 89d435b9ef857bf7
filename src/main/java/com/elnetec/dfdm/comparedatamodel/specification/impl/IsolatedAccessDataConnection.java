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
		// An empty string fills init's second slot. The dataset name is not an init argument and
		// is set afterwards.
		init(user, "", password, connString);
		setDatasetName(dataset);
	}
	
}
