package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.util.log.LogHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps an ordered list of status listeners and passes each fired event to all of them in
 * registration order.
 */
public class CopyListenerManager 
{
	/**
	 * One logger shared by every instance.
	 */
	private static Logger _javaLogger = LogHelper.getRootLogger();
	
	//List of status listeners
	private ArrayList statusListeners;
	
	/**
	 * Constructor for CopyListenerManager. Creates the listener ArrayList.
	 */
	public CopyListenerManager()
	{
		statusListeners = new ArrayList();
	}
	
	/**
	 * Adds the specified IStatusListener as a status listener.
	 * 
	 * @param listener the listener to add
	 */
	public void addStatusListener(IStatusListener listener) 
	{
		// Duplicates are not checked, so a listener added twice is called twice per event.
		statusListeners.add(listener);
		if(_javaLogger.isLoggable(Level.CONFIG))
		{
			_javaLogger.config("Add " + listener.getClass().toString() + " to copyStartListeners");
		}
	}
	
	/**
	 * Removes the specified IStatusListener from the status listeners.
	 * 
	 * @param listener the listener to remove
	 * 
	 */
	public void removeStatusListener(IStatusListener listener) 
	{
		// This removes only the first matching entry. Removing a listener that was never added
		// changes nothing.
		statusListeners.remove(listener);
		if(_javaLogger.isLoggable(Level.CONFIG))
		{
			_javaLogger.config("Remove " + listener.getClass().toString() + " to copyStartListeners");
		}
		
	}
	
	/**
	 * Fires the Status event with the information specified.
	 *
	 * @param status the type of status event to fire
	 * @throws CWException
	 */
	public void fireStatus(IStatusEvent status) throws CWException 
	{
        
        // The size is re-read on each pass, so a listener added during dispatch is reached in the
        // same round.
        for (int i=0; i<statusListeners.size(); i++) 
        {
            IStatusListener listener = (IStatusListener)statusListeners.get(i);
        	try 
            {
				listener.dispatchStatus(status);
			} 
            catch (CWException cwe) 
            {
				// The first listener that throws ends the loop, and the listeners after it do not
				// see this event. Unchecked exceptions are not caught and end the loop the same
				// way.
				throw cwe;
			}    
		}
	}
}
