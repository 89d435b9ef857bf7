/*
 * Listener contract for SelectionChangeEvent notifications, including SelectionClearEvent, whose
 * source is a fixed string.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.EventListener;

public abstract interface ISelectionChangeListener extends EventListener
{
  public abstract void dispatchSelectionChange(SelectionChangeEvent changeEvent);

} /*-- ISelectionChangeListener --*/
