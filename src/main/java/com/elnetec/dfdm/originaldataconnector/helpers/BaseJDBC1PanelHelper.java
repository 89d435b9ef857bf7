/*
 * Default JDBC1Panel helper: it stores the panel for subclasses, and shouldRefresh always returns
 * true.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.dfdm.originaldataconnector.JDBC1Panel;

public class BaseJDBC1PanelHelper implements IJDBC1PanelHelper
{
	protected JDBC1Panel panel;

	public void initializeUI(JDBC1Panel panel)
	{
		this.panel = panel;
	}
	
	public boolean shouldRefresh()
	{
		return true;
	}
}
