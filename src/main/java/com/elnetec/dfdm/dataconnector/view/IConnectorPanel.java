package com.elnetec.dfdm.dataconnector.view;

/** <p>Title: IConnectorPanel </p>
 * <p>Description: Interface definition which is an implementor
 * for the connector "Panel" displays.
 * 
 */
public interface IConnectorPanel
{
	void setTitle();
	void setIcon();
	String getDescriptionText();
	/**
	 * Called after each field edit to re-evaluate which wizard buttons are enabled.
	 */
	void checkNavigationButtonStatus();
	void setHelpFileName();
}
