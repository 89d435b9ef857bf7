/*
 * Callback contract through which attribute change events are delivered to listeners.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

public abstract interface IAttributeChangeListener
{
  public abstract void dispatchAttributeChange(AttributeChangeEvent changeEvent);

} /* -- IAttributeChangeListener -- */
