/*
 * Base connection type for file sources: it is ready once the model's data set name is non-empty,
 * reports the FORMATTED_FILE connection type and uses the FLATFILE access module. Subclasses
 * override the help file name, the display text and the filter codes.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.BaseASCIIFileConnModel;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;

public class FlatFileConnType extends BaseConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_Flat_File";

	public FlatFileConnType()
	{
		super();
	}
	
	protected String getAccessModule()
	{
		return "FLATFILE";
	}
	
	@Override
	public boolean isEnoughDataToConnect(ConnectorModel connModel)
	{
		BaseASCIIFileConnModel model = (BaseASCIIFileConnModel)connModel; 
		// Unlike the JDBC types, this check does not trim, so a name made only of spaces counts as
		// enough data.
		if (model.getDatasetName() != null && model.getDatasetName().length() > 0)
			return true;
		
		return false;
	}
	
	@Override
	public void resetConntype()
	{
	}	
	
	public int getFileFilter() 
	{
		return 24;
	}

	public int getEditFileOnlyFileFilter() 
	{
		return 241;
	}
	
	@Override
	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.FORMATTED_FILE;
	}
	
	@Override
	public String getHelpFileName()
	{
		return HELPFILENAME;
	}
	
	public String toString()
	{
		return "Flat File";
	}
}
