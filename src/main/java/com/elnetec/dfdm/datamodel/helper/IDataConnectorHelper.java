/*
 * Contract for the UI behaviour around a DataConnector that callers use without knowing the
 * implementation. It covers tracking which connector a PanelGroup has selected, reacting to focus
 * and button state, handling a failed isolated-connection change together with the previous data
 * type, and supplying the help file, title and icon.
 */
package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;

import javax.swing.ImageIcon;

public interface IDataConnectorHelper
{
	public boolean isDataConnectorThePanelGroupSelected(DataConnector dataConnector, PanelGroup panelGroup);
	public void setDataConnectorAsThePanelGroupSelected(DataConnector dataConnector, PanelGroup panelGroup);
	
	public void onPanelInFocus(DataConnector dataConnector);
	public void checkButtonStatus(DataConnector dataConnector);

	public void onFailedToSetIsolatedConnection(DataConnector dataConnector, DataType_ENUM previousDatatype);

	public boolean setHelpFileNameFromClass(DataConnector dataConnector, Class<?> helpClass);

	public String getTitle(DataConnector dataConnector);
	public ImageIcon getIcon(DataConnector dataConnector);
    public void onAdvancedProperties_EncodingChange();
}
