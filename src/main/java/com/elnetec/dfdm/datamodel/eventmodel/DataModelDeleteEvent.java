package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IProject;

/**
 *                User class for representing DataModel Delete Events 
 *                
 */

public class DataModelDeleteEvent extends DataModelChangeEvent implements IDataModelStatusableEvent
{
	/**
	 * Changing this value makes previously serialized delete events unreadable.
	 */
	private static final long serialVersionUID = -3890806448993488469L;

	IDataModelEventStatus _status;
	
	/**
	 * Constructor, sets event type to DELETE_EVENT
	 * @param source
	 */
	public DataModelDeleteEvent(IDataModelEntry source) {
		// No project is attached and the status is the plain DELETE value.
		this(source, null, DataModelDeleteStatus_ENUM.DataModelDeleteStatus_DELETE);
	}

	/**
	 * Constructor, sets event type to DELETE_EVENT
	 * @param source
	 * @param project A reference to the project mapped
	 */
	public DataModelDeleteEvent(IDataModelEntry source, IProject project) {
		this(source, project, DataModelDeleteStatus_ENUM.DataModelDeleteStatus_DELETE);
	}

	/**
	 * Constructor, sets event type to DELETE_EVENT and takes in a IProject
	 * as a initializer for the project property and a DataModelDeleteStatus_ENUM
	 * as a initialization for the status property
	 * @param source
	 * @param project A reference to the project mapped
	 * @param status
	 */
	public DataModelDeleteEvent(IDataModelEntry source, IProject project, DataModelDeleteStatus_ENUM status) {
		// The source may be null; DataModelChangeEvent then keeps getSource() returning null.
		super(project, source);
		super.setType(DataModelChangeEvent.DELETE_EVENT);
		// Stored as given, null included.
		_status = status;
		
	} /*-- DataModelDeleteEvent() --*/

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
		// Any IDataModelEventStatus is accepted, so getStatus() may afterwards return a
		// DataModelUpdateStatus_ENUM or another implementation, not only a delete status.
		_status = status;
		
	} /*-- setStatus() --*/
	
	
  
  
}
