package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IProject;

/**
 *                User class for representing DataModel Update Events 
 *                
 */

public class DataModelUpdateEvent extends DataModelChangeEvent implements IDataModelStatusableEvent{
	
	/**
	 * Changing this value makes previously serialized update events unreadable.
	 */
	private static final long serialVersionUID = -2651448044732215596L;

	/**
	 * Update events widen the modifier range. ADD is 2, so MAX_MODIFIER here is 2 and hides the
	 * base class value of 1; which value a caller gets depends on the class it names.
	 */
	IDataModelEventStatus _status;
	
	/**
	 * specifies a data modifier that lets consumers of data model events
	 * know about an add operation that was performed for a data modification
	 * operation
	 */
	public static final int		ADD = 2;
	
	/**
	 * MAX_MODIFIER represents the maximum value that can be
	 * assigned to the modifier property
	 */
	public static final int		MAX_MODIFIER = ADD;
	
	/**
	 * Property used to determine whether or not this update event
	 * needs to result in an update in the backend target for the specified
	 * update
	 */
	public boolean updateProject = false;
	
	/**
	 * Constructor for a serializable data model update event class
	 * @param source Source of the change event
	 */
	public DataModelUpdateEvent(IDataModelEntry source)
	{
		// This goes through the three-argument constructor, so updateProject ends up true, not the
		// false of the field initializer.
		this(source, null, DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE);
		
	} /*-- DataModelUpdateEvent() --*/

	/**
	 * Constructor for a serializable data model update event class
	 * @param source Source of the change event
	 * @param updateProject Determines whether or not the corresponding update should also be applied in the 
	 * backend
	 */
	public DataModelUpdateEvent(IDataModelEntry source, boolean updateProject)
	{
		// Only this constructor and the four-argument one let updateProject start out false.
		this(source, null, DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE, updateProject);
		
	} /*-- DataModelUpdateEvent() --*/

	/**
	 * Constructor setting project and status values
	 * @param source Source of the change event
	 * @param project Reference to the dfdm project the source is tied to
	 */
	public DataModelUpdateEvent(IDataModelEntry source, IProject project)
	{
		this(source, project, DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE);
		
	} /*-- DataModelUpdateEvent() --*/
	
	/**
	 * Constructor for a serializable data model update event class
	 * @param source Source of the change event
	 * @param project Reference to the dfdm project the source is tied to
	 * @param status Status of update (i.e. "backend source" or "backend destination")
	 */
	public DataModelUpdateEvent(IDataModelEntry source, IProject project, DataModelUpdateStatus_ENUM status)
	{
		// updateProject defaults to true here, so the backend update is requested unless the
		// caller passes false.
		this(source, project, status, true);
		
	} /*-- DataModelUpdateEvent() --*/

	/**
	 * Constructor for a serializable data model update event class
	 * @param source Source of the change event
	 * @param project Reference to the dfdm project the source is tied to
	 * @param status Status of update (i.e. "backend source" or "backend destination")
	 * @param updateProject Determines whether or not the corresponding update should also be applied in the 
	 * backend
	 */
	public DataModelUpdateEvent(IDataModelEntry source, IProject project, DataModelUpdateStatus_ENUM status, boolean updateProject)
	{
		// The source may be null, and the status is stored as given, null included.
		super(project, source);
		super.setType(DataModelChangeEvent.UPDATE_EVENT);
		_status = status;
		
		this.updateProject = updateProject;
		
	} /*-- DataModelUpdateEvent() --*/
	
	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelStatusableEvent#getStatus()
	 */
	public IDataModelEventStatus getStatus()
	{
		return _status;
		
	} /*-- getStatus() --*/

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelStatusableEvent#setStatus(com.elnetec.dfdm.datamodel.eventmodel.IDataModelEventStatus)
	 */
	public void setStatus(IDataModelEventStatus status)
	{
		_status = status;
		
	} /*-- setStatus() --*/

	/**
	 * @return Returns the updateProject.
	 */
	public boolean isUpdateProject()
	{
		// updateProject is also a public field, so it can change after construction without going
		// through a setter.
		return updateProject;
	}
  
  
}
