/*
 * Keeps four separate listener lists, one for each MetaDataEditorListener callback, and forwards
 * each fire call to every object in the matching list. An object must be added to each list on its
 * own to receive that event, and only that list's fire method reaches it.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import java.util.ArrayList;
import java.util.Iterator;

//------------------------------------------------------------
//Listener lists and add/removers and fire methods
//------------------------------------------------------------
public class MetaDataEditorListenersList
{
	/**
	 * Holds registrations for the menu/toolbar visibility callback; like the other three lists it
	 * is raw, unsynchronized and allows duplicates.
	 */
	ArrayList setMetaDataMenuToobarVisibleListenerList = new ArrayList();

	ArrayList nextButtonStatusListenerList = new ArrayList();

	ArrayList backButtonStatusListenerList = new ArrayList();

	ArrayList finishButtonStatusListenerList = new ArrayList();

	/**
	 * Accepts any Object, so the type is only checked when the list is fired; adding the same
	 * object twice makes it notified twice.
	 */
	public void addMetaDataMenuToobarVisibleListener(Object obj)
	{
		setMetaDataMenuToobarVisibleListenerList.add(obj);
	}

	public void removeMetaDataMenuToobarVisibleListener(Object obj)
	{
		// ArrayList.remove drops only the first equal entry, so an object added twice stays
		// registered once.
		setMetaDataMenuToobarVisibleListenerList.remove(obj);
	}

	public void fireMetaDataMenuToobarVisibleListener(boolean metaDataMenuVisible, boolean metaDataToolbarVisible)
	{
		// Listeners are called in the order they were added; adding to or removing from this list
		// inside a callback makes the iterator throw ConcurrentModificationException.
		Iterator itr = setMetaDataMenuToobarVisibleListenerList.iterator();
		while (itr.hasNext())
		{
			Object obj = itr.next();
			// An entry that does not implement MetaDataEditorListener throws ClassCastException
			// here, and listeners after it are not called.
			MetaDataEditorListener mdel = (MetaDataEditorListener) obj;
			mdel.setMetaDataMenuToobarVisible(metaDataMenuVisible, metaDataToolbarVisible);
		}
	}

	public void addNextButtonStatusListener(Object obj)
	{
		nextButtonStatusListenerList.add(obj);
	}

	public void removeNextButtonStatusListener(Object obj)
	{
		nextButtonStatusListenerList.remove(obj);
	}

	public void fireNextButtonStatusListener(boolean status)
	{
		Iterator itr = nextButtonStatusListenerList.iterator();
		while (itr.hasNext())
		{
			Object obj = itr.next();
			MetaDataEditorListener mdel = (MetaDataEditorListener) obj;
			mdel.nextButtonStatus(status);
		}
	}

	public void addBackButtonStatusListener(Object obj)
	{
		backButtonStatusListenerList.add(obj);
	}

	public void removeBackButtonStatusListener(Object obj)
	{
		backButtonStatusListenerList.remove(obj);
	}

	public void fireBackButtonStatusListener(boolean status)
	{
		Iterator itr = backButtonStatusListenerList.iterator();
		while (itr.hasNext())
		{
			Object obj = itr.next();
			MetaDataEditorListener mdel = (MetaDataEditorListener) obj;
			mdel.backButtonStatus(status);
		}
	}

	public void addFinishButtonStatusListener(Object obj)
	{
		finishButtonStatusListenerList.add(obj);
	}

	public void removeFinishButtonStatusListener(Object obj)
	{
		finishButtonStatusListenerList.remove(obj);
	}

	public void fireFinishButtonStatusListener(boolean status)
	{
		Iterator itr = finishButtonStatusListenerList.iterator();
		while (itr.hasNext())
		{
			Object obj = itr.next();
			MetaDataEditorListener mdel = (MetaDataEditorListener) obj;
			mdel.finishButtonStatus(status);
		}
	}

	/**
	 * Empties all four lists; each clear method can also be called on its own.
	 */
	public void clearAllListeners()
	{
		clearMetaDataMenuToobarVisibleListeners();
		clearNextButtonStatusListeners();
		clearBackButtonStatusListeners();
		clearFinishButtonStatusListeners();
	}

	public void clearMetaDataMenuToobarVisibleListeners()
	{
		setMetaDataMenuToobarVisibleListenerList.clear();
	}

	public void clearNextButtonStatusListeners()
	{
		nextButtonStatusListenerList.clear();
	}

	public void clearBackButtonStatusListeners()
	{
		backButtonStatusListenerList.clear();
	}

	public void clearFinishButtonStatusListeners()
	{
		finishButtonStatusListenerList.clear();
	}

}
