/*
 * Declares one callback that receives its payload as an untyped Object, which implementors must
 * cast themselves.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

/**
 * @FullName com.elnetec.dfdm.dataconnector.view.jgorelationship.IRelDataChangeListener 
 * Package: com.elnetec.dfdm.dataconnector.view.jgorelationship
 */
public interface IRelDataChangeListener
{
   public abstract void relDataChangeDispatched(Object object);
}
