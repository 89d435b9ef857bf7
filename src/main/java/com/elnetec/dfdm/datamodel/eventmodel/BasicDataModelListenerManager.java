/*
 * Concrete listener manager that adds nothing of its own; every registration, lookup and fire
 * method comes from AbstractListenerManager.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

/**********************************************************************
 * 
 * Basic Data Model Listener Manager
 * 
 *********************************************************************/

public class BasicDataModelListenerManager  extends AbstractListenerManager
{
	public BasicDataModelListenerManager()
	{
		super();
	}

}
