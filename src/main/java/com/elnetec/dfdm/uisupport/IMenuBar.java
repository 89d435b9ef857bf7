/*
 * Extends the common edit actions with the metadata and SQL pass-through menus, switches to enable
 * them, view-item setup and a function-wizard action; MenuBar implements each as a no-op.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLPassThroughCommonMenu;

public interface IMenuBar extends ICommonMenuActions
{
	public void setMetadataMenuEnabled(boolean b);
	
	public MetadataCommonMenu getMetadataCommonMenu();
	
	public SQLPassThroughCommonMenu getSQLPassThroughCommonMenu();
	
	public void setSQLPassMenuEnabled(boolean sw);
	
	public void setViewMenuItems();
	
	public CWAction getDGFunctionWizardAction();
	
}
