package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.util.log.LogHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**********************************************************************
 * a class to support listener management
 * 
 *
 *
 *
 *********************************************************************/

public class DPMListenerManager
{
	private static Logger _javaLogger = LogHelper.getRootLogger();
	
	/**
	 * A set, so adding the same listener twice keeps one entry. Dispatch order is whatever the
	 * set's iteration yields, not the order of registration.
	 */
	private HashSet dpmListeners;
	
	
	/********************************************************************************
	 * Constructor
	 * 
	 * 
	 * 
	 ********************************************************************************/

	public DPMListenerManager()
	{
		dpmListeners = new HashSet();
	}

	/********************************************************************************
	 * getDPMListeners
	 * 
	 * Method used to get all the DPM listeners
	 * 
	 * Params: None
	 * 
	 * Return: ArrayList of listeners
	 * 
	 ********************************************************************************/
	
	public ArrayList getDPMListeners()
	{
		// A new list is built on each call. Changing it does not alter the registered listeners.
		ArrayList listeners = new ArrayList();

		Iterator it = dpmListeners.iterator();
		while (it.hasNext())
		{
			Object listener = it.next();

			if (listener instanceof IDPMListener)
				listeners.add(listener);
		}

		return listeners;
	}

	/********************************************************************************
	 * addDPMListener
	 * 
	 * Method used to add a DPM listener
	 * 
	 * Params: new instance of DPMListener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void addDPMListener(IDPMListener listener)
	{
		dpmListeners.add(listener);
		if(_javaLogger.isLoggable(Level.CONFIG))
		{
			_javaLogger.config("Add " + listener.getClass().toString() + " to dpmListeners");
		}

	}

	/********************************************************************************
	 * removeDPMListener
	 * 
	 * Method used to remove a DPM listener
	 * 
	 * Params: IDPMListener
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void removeDPMListener(IDPMListener listener)
	{
		dpmListeners.remove(listener);
		if(_javaLogger.isLoggable(Level.CONFIG))
		{
			_javaLogger.config("Remove " + listener.getClass().toString() + " to dpmListeners");
		}

	}

	/********************************************************************************
	 * fireDPMEvent
	 * 
	 * Method used to dispatch a DPM event to all DPM listeners
	 * 
	 * Params: DPMEvent
	 * 
	 * Return: void
	 * 
	 ********************************************************************************/

	public void fireDPMEvent(DPMEvent event) throws CWException
	{
		// Iterates the set directly. A listener must not add or remove DPM listeners while
		// handling the event, or the iterator throws ConcurrentModificationException. An exception
		// from one listener stops the remaining listeners from being called.
		Iterator it = dpmListeners.iterator();
		while (it.hasNext())
		{
			Object listener = it.next();
			if (listener instanceof IDPMListener) {
				((IDPMListener) listener).dispatchDPMEvent(event);
			}
		}
	}
}
