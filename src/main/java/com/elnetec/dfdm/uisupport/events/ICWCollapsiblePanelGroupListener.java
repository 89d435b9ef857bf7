package com.elnetec.dfdm.uisupport.events;

/**
 * Receives group events whose panel and status may be null.
 */
public interface ICWCollapsiblePanelGroupListener
{
	/**
	 * dispatchCollapsiblePanelGroupChange 
	 * <P>
	 * Implement this method to listen for changes to the collapsible panel group
	 * 
	 * @param event 
	 */
	public void dispatchCollapsiblePanelGroupChange(CollapsiblePanelGroupEvent event);
}
