/*
 * Helper contract for JDBC1Panel: initializeUI receives the panel, and shouldRefresh decides
 * whether it refreshes.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.dfdm.originaldataconnector.JDBC1Panel;

public interface IJDBC1PanelHelper extends IDataConnectorPanelHelper
{
	public void initializeUI(JDBC1Panel panel);
	
	public boolean shouldRefresh();
}
