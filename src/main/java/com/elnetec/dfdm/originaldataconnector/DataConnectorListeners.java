package com.elnetec.dfdm.originaldataconnector;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The purpose of this class is to hold the listeners to events in
 * the various panels in the DataConnector class.
 * 
 */
public class DataConnectorListeners
{
	/**
	 * The ArrayList to hold all panels listening to panel status changes
	 */
	ArrayList panelStatusListeners = new ArrayList();
	
	/**
	 * Method to add a new listener to the list of objects to be notified
	 * @param obj the item to add to the list 
	 */
	public void addPanelStatusListener( Object obj )
	{
		// Duplicates are kept, so an object added twice is notified twice.
		panelStatusListeners.add( obj );
	}
	
	/**
	 * Method to remove a listener from the list of objects to be notified
	 * @param obj the item to remove from the list 
	 */
	public void removePanelStatusListener( Object obj )
	{
		panelStatusListeners.remove( obj );
	}
	
	/**
	 * method to notify listeners of panelstatus changes
	 * @param pse the event which occurred
	 */
	public void firePanelStatusListener( PanelStatusEvent pse )
	{
		// Listeners run in the order they were added. Each must be a PanelStatusListener or the
		// cast fails at fire time. Adding or removing a listener during a fire ends it with
		// ConcurrentModificationException.
		Iterator itr = panelStatusListeners.iterator();
		while( itr.hasNext() )
		{
			PanelStatusListener psl = (PanelStatusListener)itr.next();
			psl.dispatchPanelStatus( pse );
		}
	}
}
