/*
 * Carries the addition of a data model entry together with an optional project and an add status.
 * Every constructor funnels into the four-argument one, which passes project and source to the
 * parent, marks the event as type 1 and stores the status.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IProject;

/**********************************************************************
 * Event raised after a DataModelEntry object has been added.  
 * 
 *
 *
 *
 *********************************************************************/

public class DataModelAddEvent extends DataModelChangeEvent implements IDataModelStatusableEvent
{
	private static final long serialVersionUID = 4574836780493016135L;

	public final static int AUTO_RENAME = 2;

	
	public final static int MANUAL_RENAME = 3;

	
	public final static int UPDATE = 4;
	
	/**
	 * MAX_MODIFIER follows the highest of the three modifier constants, currently UPDATE = 4, so
	 * adding a larger modifier means moving this too.
	 */
	public final static int MAX_MODIFIER = UPDATE;
	
	IDataModelEventStatus _status;

	/********************************************************************************
	 * Constructor
	 * 
	 * @param source DataModelEntry instance.
	 ********************************************************************************/
	public DataModelAddEvent(IDataModelEntry source)
	{
		// Without a project or status the event gets a null project and the ADD status (value 0).
		this(source, null, DataModelAddStatus_ENUM.DataModelAddStatus_ADD);
	}

	public DataModelAddEvent(IDataModelEntry source, IProject project)
	{
		this(source, project, DataModelAddStatus_ENUM.DataModelAddStatus_ADD);
	}

	public DataModelAddEvent(IDataModelEntry source,
			DataModelAddStatus_ENUM status)
	{
		this(source, null, status);
	}
	

	public DataModelAddEvent(IDataModelEntry source, IProject project, DataModelAddStatus_ENUM status)
	{
		super(project, source);		
		// 1 = add event type
		super.setType(1);
		// Kept as the interface type, so setStatus can later replace it with any
		// IDataModelEventStatus, including null.
		_status = status;
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelStatusableEvent#getStatus()
	 */
	@Override
	public IDataModelEventStatus getStatus() 
	{
		return _status;
	}

	/**
	 * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelStatusableEvent#setStatus(IDataModelEventStatus)
	 */
	@Override
	public void setStatus(IDataModelEventStatus status)
	{
		_status = status;
	}

}
