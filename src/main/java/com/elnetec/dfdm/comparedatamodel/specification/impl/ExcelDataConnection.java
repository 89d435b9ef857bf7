/*
 * Connection to an Excel dataset. The dataset-taking constructor passes its argument to the
 * inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class ExcelDataConnection
       extends com.elnetec.dfdm.comparedatamodel.specification.ExcelDataConnection
{
	public ExcelDataConnection()
	{
	}
	
	public ExcelDataConnection(String dataset)
	{
		this.init(dataset);
	}
}
