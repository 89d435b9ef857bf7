package com.elnetec.dfdm.uisupport.actions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Action;

/**
 * The IToggleAction interface provides a command object that maintains state information
 * in the action.  This state information is propagated to the menu or toolbar representation
 * of this action. 
 *
 */

public interface IToggleAction extends Action
{
  /**
   * Name of the property fired when the selection changes. It differs from Swing's
   * Action.SELECTED_KEY, so ActionLinker handles syncing buttons.
   */
  public final static String SELECTED = "selected";
	
  /**
   * Marks the action as selected.
   */
  public void setSelected( boolean b );
    
  /**
   * Returns true if the action is selected.
   */     
  public boolean isSelected();
    
  /**
   * Adds the specified item listener to this action.
   */ 
  public void addItemListener(ItemListener listener);

  /**
   * Removes the specified item listener from this action.
   */ 
  public void removeItemListener(ItemListener listener);
    
  /**
   * Returns an array comprising all the item listeners registered
   * on this action.
   */
  public ItemListener[] getItemListeners();
    
  /**
   * Notifies all listeners that have registered interest for item state changes by
   * passing them the specified ItemEvent.
   */
  public void fireItemStateChange(ItemEvent evt);
}
