/*
 * Listener contract for PropertyChangeEvent notifications, which carry an extra boolean forward
 * flag set by the caller.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.EventListener;

public abstract interface IPropertyChangeListener extends EventListener
{
  public abstract void dispatchPropertyChange(PropertyChangeEvent changeEvent, boolean forward);
  
} /*-- IPropertyChangeListener() --*/
