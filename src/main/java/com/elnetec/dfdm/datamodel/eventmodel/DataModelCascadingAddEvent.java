/*
 * Add event that also keeps the change event which caused it. The two shorter constructors default
 * to the ADD status and pass through to the four-argument one, and getOriginalEvent returns that
 * cause, or null when none was given.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IProject;

/**********************************************************************
 * Add event raised as a result of another data model change event
 * 
 *
 *
 *
 *********************************************************************/

public class DataModelCascadingAddEvent extends DataModelAddEvent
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
    public DataModelCascadingAddEvent(IDataModelEntry source,
    								  DataModelChangeEvent originalEvent)
    {
        this(source, null, DataModelAddStatus_ENUM.DataModelAddStatus_ADD, originalEvent);
    }

    public DataModelCascadingAddEvent( IDataModelEntry source,
    								   IProject project,
    								   DataModelChangeEvent originalEvent)
    {
        this(source, project, DataModelAddStatus_ENUM.DataModelAddStatus_ADD, originalEvent);
    }

    public DataModelCascadingAddEvent( IDataModelEntry source,
    		                           IProject project,
    		                           DataModelAddStatus_ENUM status,
    		                           DataModelChangeEvent originalEvent)
    {
        // The parent's two-argument constructor already sets type 1 and the ADD status. The calls
        // below repeat the type and then overwrite the status, so passing DataModelAdd_TO_SOURCE,
        // for example, replaces ADD.
        super(source, project);
        // 1 = add event type
        setType(1);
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
