/*
 * Keeps three separate listener lists, for single clicks, double clicks and button presses, and
 * forwards each fired event to the matching list in registration order. The lists store plain
 * Objects, so types are checked only when firing. Each entry is cast to
 * ISingleMouseClickedNodeListener, IDoubleMouseClickedIntellisenseNodeListener or
 * IButtonPressedListener respectively. clearAllLists empties all three.
 */
package com.elnetec.dfdm.uisupport;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the single click, double click and button pressed listener lists
 * and notifies the registered listeners.
 *
 */
public class IntellisenseClickListener
{
	/**
	 * The lists accept duplicates: an object added twice is notified twice and needs two removes,
	 * since remove drops only the first equal entry.
	 */
	private ArrayList singleMouseClickedNodeListenerList = new ArrayList();
	private ArrayList doubleMouseClickedNodeListenerList = new ArrayList();
	private ArrayList buttonPressedListenerList = new ArrayList();

	public void addMouseSingleClickListener(Object obj)
	{
		singleMouseClickedNodeListenerList.add(obj);
	}
	public void removeMouseSingleClickListener(Object obj)
	{
		singleMouseClickedNodeListenerList.remove(obj);
	}
	/**
	 * Each entry must implement ISingleMouseClickedNodeListener or the cast throws
	 * ClassCastException; a listener that adds or removes entries during this loop makes the
	 * iterator throw ConcurrentModificationException.
	 */
	public void fireMouseSingleClickListener(IntellisenseClickEvent msce)
	{
		Iterator itr = singleMouseClickedNodeListenerList.iterator();
		while (itr.hasNext())
		{
			ISingleMouseClickedNodeListener mscl = (ISingleMouseClickedNodeListener)itr.next();
			mscl.MouseSingleClicked(msce);
		}
	}


	public void addMouseDoubleClickListener(Object obj)
	{
		doubleMouseClickedNodeListenerList.add(obj);
	}
	public void removeMouseDoubleClickListener(Object obj)
	{
		doubleMouseClickedNodeListenerList.remove(obj);
	}
	/**
	 * The same obj goes to every double-click listener alongside the event, which may also carry
	 * an object of its own.
	 */
	public void fireMouseDoubleClickListener(IntellisenseClickEvent mdce, Object obj)
	{
		Iterator itr = doubleMouseClickedNodeListenerList.iterator();
		while (itr.hasNext())
		{
			IDoubleMouseClickedIntellisenseNodeListener mdcl = (IDoubleMouseClickedIntellisenseNodeListener)itr.next();
			mdcl.MouseDoubleClicked(mdce, obj);
		}
	}

	public void addButtonPressedListener(Object obj)
	{
		buttonPressedListenerList.add(obj);
	}

	public void removeButtonPressedListener(Object obj)
	{
		buttonPressedListenerList.remove(obj);
	}

	/**
	 * Button listeners receive only the object passed in, not an IntellisenseClickEvent.
	 */
	public void fireButtonPressedListener(Object obj)
	{
		Iterator itr = buttonPressedListenerList.iterator();
		while (itr.hasNext())
		{
			IButtonPressedListener bpl = (IButtonPressedListener)itr.next();
			bpl.buttonPressed(obj);
		}
	}

	public void clearAllLists()
	{
		singleMouseClickedNodeListenerList.clear();
		doubleMouseClickedNodeListenerList.clear();
		buttonPressedListenerList.clear();
	}

}
