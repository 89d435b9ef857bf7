/*
 * Event listener that receives HelpEvent objects through its one dispatchHelp callback.
 */
package com.elnetec.dfdm.datamodel;

public interface IHelpListener extends java.util.EventListener
{
	public void dispatchHelp(HelpEvent e);	
}
