package com.elnetec.dfdm.originaldataconnector;

/**
 * One callback carries the whole panel state, not a single changed field.
 */
public interface PanelStatusListener {
	
    /**
     * Changes made to the P_Select Data Source panel fields will trigger
     * the firing of this event which will inform any listeners to refresh
     * their summary text display of a status of the fields or any other
     * pertinent information.
     */
	public void dispatchPanelStatus(PanelStatusEvent panelStatusEvent);
}
