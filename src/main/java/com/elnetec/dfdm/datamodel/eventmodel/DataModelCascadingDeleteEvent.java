/*
 * Delete event that also keeps the change event which caused it. The two shorter constructors
 * default to the DELETE status and pass through to the four-argument one, which sets the type and
 * status itself after calling the parent. getOriginalEvent returns the cause, or null when none
 * was given.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IProject;

/**********************************************************************
 * Delete event raised as a result of another data model change event
 * 
 *
 *
 *
 *********************************************************************/

public class DataModelCascadingDeleteEvent extends DataModelDeleteEvent
{
    /**
     * Stays null when a caller passes no originating event.
     */
    private DataModelChangeEvent originalEvent = null;

    /********************************************************************************
     * Constructor
     * 
     * @param source DataModelEntry source.
     * 
	 * @param originalEvent The originating data change event
     ********************************************************************************/
    public DataModelCascadingDeleteEvent(IDataModelEntry source,
    									 DataModelChangeEvent originalEvent)
    {
        // Default status is DELETE and the project is null.
        this(source, null, DataModelDeleteStatus_ENUM.DataModelDeleteStatus_DELETE, originalEvent);
    }

    public DataModelCascadingDeleteEvent( IDataModelEntry source,
			IProject project,
			DataModelChangeEvent originalEvent)
{
this(source, project, DataModelDeleteStatus_ENUM.DataModelDeleteStatus_DELETE, originalEvent);
}

    public DataModelCascadingDeleteEvent( IDataModelEntry source, 
    									  IProject project, 
    		                              DataModelDeleteStatus_ENUM status,
    		                              DataModelChangeEvent originalEvent)
    {
        // Whatever type and status the parent constructor sets, the calls below replace them with
        // DELETE_EVENT and the given status, so the result depends only on these arguments.
        super(source, project);
        // 2 = delete event type
        setType(DataModelChangeEvent.DELETE_EVENT);
        setStatus(status);
        setOriginalEvent(originalEvent);
        
    }

    public DataModelChangeEvent getOriginalEvent()
    {
        return originalEvent;
    }

    public void setOriginalEvent(DataModelChangeEvent originalEvent)
    {
        this.originalEvent = originalEvent;
    }

}
