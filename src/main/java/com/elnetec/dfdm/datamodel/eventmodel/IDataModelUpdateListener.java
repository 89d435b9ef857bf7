/*
 * Listener contract for DataModelUpdateEvent, including its DataModelCascadingUpdateEvent
 * subclass; implementations may throw CWException from dispatch.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public abstract interface IDataModelUpdateListener extends EventListener
{
  public abstract void dispatchDataModelUpdate(DataModelUpdateEvent dataModelUpdateEvent) throws CWException;

} /*-- IDataModelUpdateListener() --*/
