package com.elnetec.dfdm.uisupport.events;

/**
 * Receives panel events whose status may be null.
 */
public interface ICWCollapsiblePanelListener 
{
	/**
	 * dispatchCollapsiblePanelChange 
	 * <P>
	 * Implement this method to listen for changes to the collapsible panel 
	 * contents
	 * 
	 * @param event 
	 */
	public void dispatchCollapsiblePanelChange(CollapsiblePanelEvent event);



}
