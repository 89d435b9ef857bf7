package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IProject;

/**
 *                User class for representing DataModel Update Events 
 *                This class represents a specialized update event that is a direct result of applying
 *                a serie of updates of type DataModelUpdateEvent that are known to require a cascading update
 *                
 */

public class DataModelCascadingUpdateEvent extends DataModelUpdateEvent
{
	/**
	 * Represents the original event that caused the creation of this event
	 */
	private DataModelChangeEvent     originalEvent = null;
	
	/**
	 * Constructor this event with the given source and the original event that that caused the
	 * generation of this cascading update event.
	 * @param source
	 * @param originalEvent A reference to the original event that caused the cascading update
	 * event
	 */
	public DataModelCascadingUpdateEvent(IDataModelEntry source, DataModelChangeEvent originalEvent)
	{
		// No project is attached and the status is the plain UPDATE value. Use the three-argument
		// form when a project is known.
		this(source, null, DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE, originalEvent);
		
	} /*-- DataModelCascadingUpdateEvent() --*/

	/**
	 * Constructor this event with the given source and the original event that that caused the
	 * generation of this cascading update event. Additionally, this constructor takes a IProject as a 
	 * initializer for the project property
	 * @param source
	 * @param project A reference to the project source from which the event was created
	 * @param originalEvent A reference to the original event that caused the cascading update
	 * event
	 */
	public DataModelCascadingUpdateEvent(IDataModelEntry source, IProject project, DataModelChangeEvent originalEvent)
	{
		this(source, project, DataModelUpdateStatus_ENUM.DataModelUpdateStatus_UPDATE, originalEvent);
		
	} /*-- DataModelCascadingUpdateEvent() --*/

	/**
	 * Constructor this event with the given source and the original event that that caused the
	 * generation of this cascading update event. Additionally, this constructor takes a IProject as a 
	 * initializer for the project property and a DataModelUpdateStatus_ENUM for the status property
	 * @param source
	 * @param project A reference to the project source from which the event was created
	 * @param status 
	 * @param originalEvent A reference to the original event that caused the cascading update
	 * event
	 */
	public DataModelCascadingUpdateEvent(IDataModelEntry source, IProject project, DataModelUpdateStatus_ENUM status, DataModelChangeEvent originalEvent)
	{
		// The parent constructor already sets the UPDATE type, the UPDATE status and updateProject
		// to true. The status set below replaces that default, so a null status argument leaves
		// the event with a null status.
		super(source, project);
		setType(DataModelChangeEvent.UPDATE_EVENT);
		setStatus(status);
		// Stored as given, null included.
		setOriginalEvent(originalEvent);
		
	} /*-- DataModelCascadingUpdateEvent() --*/

	/**
	 * @return Returns the originalEvent.
	 */
	public DataModelChangeEvent getOriginalEvent()
	{
		// The returned event may itself be a DataModelCascadingUpdateEvent, since the constructors
		// accept any DataModelChangeEvent.
		return originalEvent;
	}

	/**
	 * @param originalEvent The originalEvent to set.
	 */
	public void setOriginalEvent(DataModelChangeEvent originalEvent)
	{
		this.originalEvent = originalEvent;
	}

  
  
}
