/*
 * Single-method listener for ProjectEvent notifications, which also receives the add flag supplied
 * by the caller.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.EventListener;

public abstract interface IProjectChangeListener extends EventListener
{
  public abstract void dispatchProjectChange(ProjectEvent projectEvent, boolean add);

} /*-- IProjectChangeListener() --*/
