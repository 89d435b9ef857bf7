package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.dfdm.datamodel.ProjectStatus_ENUM;

import java.util.EventObject;

public class ProjectEvent extends EventObject
{
  ProjectStatus_ENUM status;
  
  /**
   * The status stays null, so getProjectAction() returns null for events made this way.
   */
  public ProjectEvent(Object source)
  {
    // EventObject throws IllegalArgumentException on a null source.
    super(source);
    
  } /*-- ProjectEvent() --*/
  
  public ProjectEvent(Object source, ProjectStatus_ENUM status)
  {
	super(source);
	this.status = status;
  } /*-- ProjectEvent() ProjectStatus_ENUM --*/

	/**
	 * Returns the source of this event
	 *
	 * @return the source of this event
	 */ 
	public Object getSource(){return source;}

  	public ProjectStatus_ENUM getProjectAction(){return status;}
}
