/*
 * Listener contract for DataModelNameChangeEvent, whose constructor always passes a null project;
 * implementations may fail the dispatch by throwing CWException.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public abstract interface IDataModelNameChangeListener extends EventListener
{
	
  public abstract void dispatchDataModelNameChange(DataModelNameChangeEvent dataModelNameChangeEvent) throws CWException;

} /*-- IDataModelNameChangeListener() --*/
