package com.elnetec.dfdm.uisupport.actions;

import com.elnetec.dfdm.uisupport.CWToolBarToggleButton;
import com.elnetec.dfdm.uisupport.JCheckBoxMenuItemExtended;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * The ActionUIFactory creates user interface components for actions.  The methods in this
 * class provide a mapping from the action to the user interface component.
 *
 * ActionUIFactory is a singleton and should always be used to retrieve the single instance.
 *   
 */

public class ActionUIFactory
{
  
  private static ActionUIFactory instance = null;
  private ActionManager actionMgr = null;
  
  /**
   * This class is a singleton and will only have 1 instance: use getInstance()
   * instead of the constructor for this class.
   */
  private ActionUIFactory()
  {
  }

  /**
   * This method returns the single instance of this class.
   */
  public static ActionUIFactory getInstance()
  {
      // Created lazily on the first call.
      if (instance == null)
          instance = new ActionUIFactory();
      
      return instance;  
  }

  /**
   * Returns the central action manager.
   */
  public ActionManager getActionManager()
  {
      // One manager per factory, and so one shared by every caller of getInstance.
      if (actionMgr == null)
          actionMgr = new ActionManager();
      
      return actionMgr;
  }
    
  /**
   * Creates a check box menu item representing the given IToggleAction.
   */  
  public JCheckBoxMenuItemExtended createCheckBoxMenuItem(IToggleAction action)
  {
      JCheckBoxMenuItemExtended item = new JCheckBoxMenuItemExtended(action)
      {
          public void removeNotify()
          {
              super.removeNotify();
          }
      };
      if (action != null)
      {
          // Link first, then sync. setSelected fires an item event, but the action already holds
          // that value, so the linker's itemStateChanged changes nothing.
          ActionLinker.link(action, item);
          item.setSelected(action.isSelected());
      }
      return item;
  }

  /**
   * Creates a toolbar toggle button representing the given IToggleAction.
   */  
  public CWToolBarToggleButton createToggleButton(IToggleAction action)
  {
      CWToolBarToggleButton item = new CWToolBarToggleButton(action)
      {
          public void removeNotify()
          {
              super.removeNotify();
          }
      };
      if (action != null)
      {
          ActionLinker.link(action, item);
          item.setSelected(action.isSelected());
      }
      return item;
  }

  /**
   * Creates a check box representing the given IToggleAction.
   */  
  public JCheckBox createCheckBox(IToggleAction action)
  {
      JCheckBox item = new JCheckBox(action);
      if (action != null)
      {
          ActionLinker.link(action, item);
          item.setSelected(action.isSelected());
      }
      return item;
  }
  
  /**
   * Creates a menu item representing the given action.
   */  
  public JMenuItem createMenuItem(Action action)
  {
      // Plain actions get no linker and carry no selected state.
      return new JMenuItem(action);
  }
    
  /**
   * Creates a button representing the given action.
   */  
  public JButton createButton(Action action)
  {
      return new JButton(action);
  }
  
    
  /**
   * Precondition: the button's action must be a ToggleAction, or the cast inside run throws.
   */
  private void handleJavaAbstractButtonMemoryLeak(final AbstractButton btn)
  {
      // Replaces the button action with a new action that copies the state
      // of the old one, so the button no longer references the old action.
      if (btn.getAction() == null)
          return; // the button has no action to replace

      // replace the button action at any convenient time
      SwingUtilities.invokeLater(new Runnable()
      {
          // Runs later on the event thread, so it reads whatever action the button holds at that
          // moment.
          public void run()
          {
              // create the new action
              ToggleAction newAction = new ToggleAction(false)
              {
                  // The copy's own actionPerformed does nothing. The old action listener is
                  // carried over separately below.
                  public void actionPerformed(ActionEvent e) {/* no callback needed */}
              };
                
              // transfer value keys
              ToggleAction action = (ToggleAction) btn.getAction();
              // The keys include SELECTED, always set by init, so the copy starts in the old
              // selected state.
              Object[] keys = action.getKeys();
              for (int idx=0; idx<keys.length; idx++)
                  newAction.putValue((String) keys[idx], action.getValue((String) keys[idx]));
                
              // transfer item listeners
              ItemListener[] itemListeners = action.getItemListeners();
              // ToggleAction returns a one-element array that may hold null, and adding null just
              // leaves the slot empty.
              for (int idx=0; idx<itemListeners.length; idx++)
                  newAction.addItemListener(itemListeners[idx]);
                
              // transfer actionlisteners
 	      if (action.getActionListener() != null)
              	newAction.setActionListener(action.getActionListener());
                
              // replace the button action
              btn.setAction(newAction);
         }
      });
  }
}
