package com.elnetec.dfdm.datamodel.eventmodel;

/**
 * Interface that any event considered a Statusable event by the data model must implement.  this provides
 * the ability to obtain and set the status of a data modification event.   
 */

public interface IDataModelStatusableEvent
{
  /**
   * Events in this package accept any status object in setStatus, null included, so the returned
   * status may belong to another status class.
   */
  public abstract IDataModelEventStatus getStatus();
	
  public abstract void setStatus(IDataModelEventStatus status);

} /*-- IDataModelStatusableEvent() --*/
