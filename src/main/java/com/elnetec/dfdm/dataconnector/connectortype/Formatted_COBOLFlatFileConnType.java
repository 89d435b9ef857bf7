/*
 * Specializes the flat-file connection type with its own help file name and display text; it
 * reports the same FORMATTED_FILE connection type as its parent, so BaseConnType.equals treats the
 * two as equal.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;

public class Formatted_COBOLFlatFileConnType extends FlatFileConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_Record_Layout_Selection";

	public Formatted_COBOLFlatFileConnType()
	{
		super();
	}
	
	
	@Override
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}
	
	@Override
	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.FORMATTED_FILE;
	}
	
	public String toString()
	{
		return "COBOL - Flat File Copybook";
	}
	
}
