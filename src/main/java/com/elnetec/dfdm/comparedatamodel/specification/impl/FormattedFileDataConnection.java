/*
 * Connection to a formatted-file dataset. The dataset-taking constructor passes its argument to
 * the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class FormattedFileDataConnection
       extends com.elnetec.dfdm.comparedatamodel.specification.FormattedFileDataConnection
{
	public FormattedFileDataConnection()
	{
	}
	
	public FormattedFileDataConnection(String dataset)
	{
		this.init(dataset);
	}
}
