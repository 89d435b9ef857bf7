/*
 * Supplies the Excel connector's panel display name and its fixed help file name as the subtype
 * held in MSExcelConnector's TYPES.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.uisupport.PanelName_ENUM;

public class MSExcelSubType extends SubTypeBase{

	private static String HELPFILENAME = "MSExcel1Panel";

	@Override
	public String getPanelName(ConnectorType connectorType){	
		return connectorType.getDataModelHelper().getDisplayName(PanelName_ENUM.MSEXCELCONNECTOR);
	}

	@Override
	public String getHelpFileName(){
		return HELPFILENAME;
	}
}
