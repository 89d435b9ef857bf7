/*
 * Specializes the flat-file connection type and inherits its readiness check on the data set name;
 * it changes only the help file name, the display text, the connection type and the two file
 * filter codes.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;

public class DelimitedFileConnType extends FlatFileConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_Delimited_File";

	public DelimitedFileConnType()
	{
		super();
	}
	
	@Override
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}	
	
	public String toString()
	{
		return "Delimited File";
	}

	public int getFileFilter() 
	{
		return 23;
	}

	public int getEditFileOnlyFileFilter() 
	{
		return 231;
	}
	
	@Override
	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.DELIMITED_FILE;
	}
}
