package com.elnetec.dfdm.uisupport.actions;

import com.elnetec.dfdm.uisupport.CWAction;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;

/**
 * The ToggleAction class represents an action that can be toggled on or
 * off.  This class is intended to be subclassed, like javax.swing.AbstractAction.
 *
 */

public class ToggleAction extends CWAction implements IToggleAction
{
  private static final long serialVersionUID = -2672655877188782390L;
  /**
   * Same value as IToggleAction.SELECTED, so either constant names the same key.
   */
  public final static String SELECTED = "selected";
  
  /**
   * Holds a single listener. Adding another replaces it.
   */
  private ItemListener listener;
    
  /**
   * Constructs an action with a specified initial toggle state.
   */
  public ToggleAction(boolean initialSelectedState)
  {
      super();
      // Every constructor must set SELECTED, because isSelected and setSelected unbox it without a
      // null check.
      init(initialSelectedState);  
  }

  /**
   * Constructs an action with a specified name and initial toggle state.
   */
  public ToggleAction(boolean initialSelectedState, String name)
  {
      super(name);
      init(initialSelectedState);  
  }
  
  /**
   * Constructs an action with a specified name, a specified icon, and
   * an initial toggle state.
   */
  public ToggleAction(boolean initialSelectedState, String name, ImageIcon smallIcon)
  {
      super(name, smallIcon);
      init(initialSelectedState);  
  }

  /**
   * Constructs an action with a specified name, a specified icon, a
   * short description, and an initial toggle state.
   */
  public ToggleAction(boolean initialSelectedState, String name, ImageIcon smallIcon, String shortDescription)
  {
      super(name, smallIcon, shortDescription);
      init(initialSelectedState);  
  }
    
  // initializes the state of the action
  void init(boolean initialSelectedState)
  {
      putValue(SELECTED, new Boolean(initialSelectedState));
  }

  /**
   * Returns true if the action is selected.
   */     
  public boolean isSelected()
  {
      return ((Boolean) getValue(SELECTED)).booleanValue();
  }
    
  /**
   * Marks the action as selected.
   */
  public synchronized void setSelected(boolean newValue)
  {
      // The value is stored and a change fired only when it actually differs, so repeated calls
      // with the same value are silent. ActionLinker relies on this.
      boolean oldValue = ((Boolean) getValue(SELECTED)).booleanValue();        
      if (oldValue != newValue)
      {
          putValue(SELECTED, new Boolean(newValue));
          firePropertyChange(SELECTED, oldValue, newValue);
      }    
  }

  /**
   * Sets the specified item listener as the single item listener of this action.
   */ 
  public void addItemListener(ItemListener listener)
  {
      // Replaces any listener already set. It does not add to a list.
      this.listener = listener;
  }

  /**
   * Returns an array of all the item listeners registered on this action.
   */
  public ItemListener[] getItemListeners()
  {
      // Always length 1. The element is null when no listener is set.
      return new ItemListener[] { listener };
  }
    
  /**
   * Removes the item listener from this action.
   */ 
  public void removeItemListener(ItemListener listener)
  {
      // The argument is ignored, and whatever listener is set gets cleared.
      this.listener = null;
  }

  /**
   * Notifies the registered item listener, if any, by passing it the
   * specified ItemEvent.
   */
  public void fireItemStateChange(ItemEvent evt)
  {
      // With no listener the event is dropped.
      if (listener != null)
          listener.itemStateChanged(evt);
  }
}
