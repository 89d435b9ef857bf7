package com.elnetec.dfdm.uisupport.actions;

import com.elnetec.dfdm.uisupport.CWAction;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.EventHandler;
import java.beans.Statement;
import java.util.HashMap;

import javax.swing.Action;

/**
 * The ActionManager is a central location which maintains all
 * the actions available for a given software unit.
 *
 */
public class ActionManager
{  
  /**
   * Keys are compared with equals/hashCode. Registering an identifier again replaces the previous
   * action.
   */
  private HashMap actionMap = new HashMap();
    
  /**
   * Registers a specified action with the action manager.
   */
  public void addAction(Object identifier, CWAction action)
  {
      actionMap.put(identifier, action);
  }
    
  /**
   * Returns the action associated with a specified identifier.
   */
  public Action getAction(Object identifier)
  {
      // An unknown identifier yields null. The cast holds because addAction stores only CWAction
      // instances.
      return (Action) actionMap.get(identifier);
  }
    
  /**
   * Returns the selectable action associated with a specified identifier.
   */
  public IToggleAction getToggleAction(Object identifier)
  {
      Action action = getAction(identifier);
      // Both an unknown identifier and a non-toggle action give null.
      if (action instanceof IToggleAction)
          return (IToggleAction) action;
      else
          return null;
  }
    
  /**
   * Returns the CWAction associated with a specified identifier.
   */
  public CWAction getCWAction(Object identifier)
  {
      Action action = getAction(identifier);
      if (action instanceof CWAction)
          return (CWAction) action;
      else
          return null;
  }
  
  public void setEnabled(Object id, boolean enabled)
  {
      Action action = getAction(id);
      if (action != null)
          action.setEnabled(enabled);
  }
  
  public boolean isEnabled(Object id)
  {
      // Unknown identifiers read as disabled, and setEnabled ignores them.
      Action action = getAction(id);
      if (action != null)
          return action.isEnabled();
      return false;
  }

  public void setSelected(Object id, boolean selected)
  {
      IToggleAction action = getToggleAction(id);
      if (action != null)
          action.setSelected(selected);
  }

  public boolean isSelected(Object id)
  {
      // Unknown or non-toggle identifiers read as not selected.
      IToggleAction action = getToggleAction(id);
      if (action != null)
          return action.isSelected();
      return false;
  }

  public boolean isToggleAction(Object id)
  {
      IToggleAction action = getToggleAction(id);
      if (action != null)
          return true;
      return false;
  }

  /**
   * Removes the action associated with a specified identifier.
   */
  public void unloadAction(Object identifier)
  {
      actionMap.remove(identifier);
  }
    
  /**
   * Removes all the actions associated with this action manager.
   */
  public void unloadActions()
  {
      actionMap.clear();  
  }

  /**
   * Adds the specified callback to the specified action.  The callback target is the specified handler
   * object and the specified handler method.
   */
  public void registerCallback(Object id, Object handler, String method)
  {
      // Toggle actions take precedence. ToggleAction keeps a single item listener, so only the
      // most recent callback registered for an id runs. Ids with no action get nothing.
      IToggleAction selectableAction = getToggleAction(id);
      if (selectableAction != null)
          selectableAction.addItemListener(new CallbackInvoker(handler, method));
      else
      {
          CWAction action = getCWAction(id);
          // EventHandler resolves the handler method by name via reflection when the action fires,
          // so a wrong name only shows up at that point.
          if (action != null)
              action.setActionListener(EventHandler.create(ActionListener.class, handler, method));
      }
  }
    
  /**
   * The CallbackInvoker is an ItemListener used to process ItemEvents for 
   *  CWAction components.
   * 
   */
  private class CallbackInvoker implements ItemListener
  {
    private Object target = null;
    private String methodName = null;
      
    public CallbackInvoker(Object target, String methodName)
    {
        this.target = target;
        this.methodName = methodName;
     }
        
    public void itemStateChanged(ItemEvent evt)
    {
        Boolean value = Boolean.TRUE;
        // Every state other than DESELECTED is passed as TRUE.
        if (evt.getStateChange() == ItemEvent.DESELECTED)
            value = Boolean.FALSE;
            
        // Resolved by name and argument type at execute time. The target needs a public method
        // called methodName that takes a boolean or Boolean.
        Statement statement = new Statement(target, methodName, new Object[] { value });
        try
        {
            statement.execute();
        }
        catch (Exception ex)
        {
            // Lookup failures and exceptions thrown by the handler are printed and never reach the
            // button.
            ex.printStackTrace();
        }
     }
  }
}
