package com.elnetec.dfdm.uisupport.actions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * The ActionLinker is interposed between an action associated with a menu item
 * or toolbar button and the itemListener associated with that UI element.  It keeps
 * the selected state of the action and the button in sync, holding both only
 * through weak references.
 * 
 * 
 */
public class ActionLinker implements ItemListener, PropertyChangeListener
{
 
  /**
   * Weak references keep the linker from holding the action or the button in memory. The linker
   * itself stays reachable only as a listener registered on them.
   */
  WeakReference actionRef = null;
  WeakReference buttonRef = null;
    
  /**
   * Static method to link an action and a button.
   */
  public static void link(IToggleAction action, AbstractButton btn)
  {
      // The instance is not stored anywhere. It lives for as long as the action or the button
      // keeps it as a listener.
      new ActionLinker(action, btn);
  }
    
  /**
   * Links an action and a button.
   */
  public ActionLinker(Action action, AbstractButton btn)
  {
      // A null action or button leaves that reference null, so the first event sees a broken link.
      if (action != null)
      {
          // reference the action and observe property changes
          actionRef = new WeakReference(action);
          action.addPropertyChangeListener(this);          
      }
      
      if (btn != null)
      {
          // reference the button and observe item state changes
          buttonRef = new WeakReference(btn);
          btn.addItemListener(this);
      }
  }
  
  /**
   * This event handler gets called when the state of the button changes.  The
   * new state is passed on to the associated action, which then notifies its
   * item listener.
   */
  public void itemStateChanged(ItemEvent evt)
  {
      // if the link is broken, release the references
      if (isLinkBroken())
      {
          // After cleanup both references are null, so every later event also ends here.
          cleanup();
          return;
      }

      // get the associated action    
      IToggleAction action = (IToggleAction) actionRef.get();
      
      // get the current state and build the new state
      boolean oldValue = action.isSelected();
      boolean newValue;
      
      if (evt.getStateChange() == ItemEvent.SELECTED)
          newValue = true;
      else
          newValue = false;
        
      // if the 2 differ, update the action and notify the caller
      if (oldValue != newValue)
      {
          // setSelected fires SELECTED back into propertyChange, which sets the button to the
          // value it already holds. The oldValue check above ends that round trip.
          action.setSelected(newValue);
          // Forwards the button's own event to the action's item listener, for example a
          // CallbackInvoker.
          action.fireItemStateChange(evt);
      }
  }
    
  /**
   * This event handler gets called when a property on the associated action changes.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
      // if the link is broken, release the references
      if (isLinkBroken())
      {
          cleanup();
          return;
      }

      // if this is for a button state change
      String propertyName = evt.getPropertyName();
      // Only the selected state is mirrored here. Swing's own key is Action.SELECTED_KEY, a
      // different name, so buttons do not track this property by themselves.
      if (propertyName.equals(IToggleAction.SELECTED))
      {
          // retrieve the associated button and update its state
          Boolean selected = (Boolean) evt.getNewValue();
          AbstractButton btn = (AbstractButton) buttonRef.get();
          // The new value must be a Boolean, which ToggleAction.setSelected provides through
          // boxing.
          btn.setSelected(selected.booleanValue());
      }  
  }
  
  /**
   * Returns true if either the action or the button is missing or has
   * already been garbage collected.
   */
  private boolean isLinkBroken()
  {
      if (actionRef == null || actionRef.get() == null || buttonRef == null || buttonRef.get() == null)
          return true;
     else
          return false;      
  }

  /**
   * Deregisters ourselves as a property change listener on the action and as an
   * item listener on the button, and releases the weak references.
   */
  private void cleanup()
  {
      if (actionRef != null && actionRef.get() != null)
          ((Action) actionRef.get()).removePropertyChangeListener(this);
      
      if (buttonRef != null && buttonRef.get() != null)
          ((AbstractButton) buttonRef.get()).removeItemListener(this);
      
      actionRef = null;
      buttonRef = null;
  }
  
}
