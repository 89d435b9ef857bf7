/*
 * Calls dispatchSizeChangeEvent on each registered callback in registration order. A duplicate is
 * called once per registration, and remove drops only the first match.
 */
package com.elnetec.dfdm.uisupport.events;

import java.util.ArrayList;
import java.util.Iterator;

public class SizeChangeListener
{
	
	ArrayList<SizeChangeEvent> SizeChangeListenerList = new ArrayList<SizeChangeEvent>();
	
	public void addSizeChangeListener(SizeChangeEvent obj) 
	{ 
		this.SizeChangeListenerList.add(obj);
	}

	public void removeSizeChangeListener(Object obj)
	{
		this.SizeChangeListenerList.remove(obj);
	}

	public void fireSizeChangeListener()
	{
		// Adding or removing a callback during dispatch makes this iterator throw
		// ConcurrentModificationException.
		Iterator<SizeChangeEvent> itr = SizeChangeListenerList.iterator();
		while (itr.hasNext())
		{
			SizeChangeEvent mdel = itr.next();
			mdel.dispatchSizeChangeEvent();
		}
	}
	
	public void clearSizeChangeListeners()
	{
		SizeChangeListenerList.clear();
	}

}
