/*
 * Holds a list of column names to hide in results and writes itself under the HIDDEN_COLUMNS
 * element tag.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import java.util.List;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.HiddenColumns interface
 * 
 */
public class HiddenColumns extends
		com.elnetec.dfdm.comparedatamodel.results.HiddenColumns
{
	public HiddenColumns()
	{
		
	}
	
	public HiddenColumns(List colNames)
	{
		setColumnNames(colNames);
	}

	public static final String DEFAULT_NAME = "DefaultHiddenColumns";	

	public String getElementTag() {
	
		return "HIDDEN_COLUMNS";
	}
	

}
