/*
 * Connection to a delimited-file dataset. The dataset-taking constructor passes its argument
 * unchanged to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class DelimitedFileDataConnection
       extends com.elnetec.dfdm.comparedatamodel.specification.DelimitedFileDataConnection
{
	public DelimitedFileDataConnection()
	{
	}
	
	public DelimitedFileDataConnection(String dataset)
	{
		this.init(dataset);
	}
}
