/*
 * Uses the model's data set name, with nothing added, as the connect string, and can connect once
 * that name is non-blank. Both field labels are empty, and its panel, title, tooltip, menu bar and
 * access module accessors return null.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.ExcelConnModel;

import javax.swing.JMenuBar;

public class ExcelConnType extends JDBCConnType
{
	private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_MS_Excel";

	public ExcelConnType()
	{
		super();
	}
	
	public String getConnectString() 
	{
		ExcelConnModel model = (ExcelConnModel) getConnectorModel();
		StringBuffer connect = new StringBuffer();
		// The data set name is appended unchanged, so a null name produces the text null, since
		// StringBuffer.append writes null that way.
		connect.append(model.getDataSetName());
		
		return connect.toString();
	}

	public String getPanelDescriptionAt(int panelIndex) 
	{
		return null;
	}


	public String getPanelToolTipTextAt(int panelIndex) 
	{
		return null;
	}


	public String getTitle() 
	{
		return null;
	}


	public String getToolTipText() 
	{
		return null;
	}

	public String getDatabaseLabel() 
	{
		return "";
	}

	public String getIPAddressLabel() 
	{
		return "";
	}

	public String getHelpFileName() 
	{
		return HELPFILENAME;
	}

	public JMenuBar getMenuBar() 
	{
		return null;
	}
	
	public boolean isEnoughDataToConnect(ConnectorModel connModel)
	{
		ExcelConnModel model = (ExcelConnModel)connModel; 
		// Checked before trimming so that a null name returns false instead of throwing; a name
		// made only of spaces also returns false.
		if (model.getDataSetName() == null)
			return false;
		if (model.getDataSetName().trim().length() > 0)
			return true;
		
		return false;
	}	
	
	public void resetConntype()
	{
	}	
	
	public String toString()
	{
		return "MS Excel";
	}
	
	protected String getAccessModule()
	{
		return null;
	}
	
	@Override
	public CompareProConnectionType_ENUM getConnectionType()
	{
		return CompareProConnectionType_ENUM.EXCEL;
	}
}
