/*
 * Listener contract for data model add events, with one dispatch method that may signal failure
 * through CWException.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public abstract interface IDataModelAddListener extends EventListener
{
  public abstract void dispatchDataModelAdd(DataModelAddEvent dataModelAddEvent) throws CWException;

} /* -- IDataModelAddListener -- */
