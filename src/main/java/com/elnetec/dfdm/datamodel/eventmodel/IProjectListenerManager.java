/*
 * Keeps IProjectChangeListener registrations. fireProjectChange takes the same ProjectEvent and
 * boolean flag that IProjectChangeListener.dispatchProjectChange receives, and the list is exposed
 * as an ArrayList.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.ArrayList;

public abstract interface IProjectListenerManager
{
  public abstract ArrayList<IProjectChangeListener> getProjectChangeListeners();
  
  public abstract void addProjectChangeListener(IProjectChangeListener changeListener);
  
  public abstract void removeProjectChangeListener(IProjectChangeListener changeListener);
  
  public abstract void fireProjectChange(ProjectEvent projectEvent, boolean addEvent);
}
