package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.EventObject;

/**********************************************************************
 * Event raised for a DPM object. Event includes the source of the event.
 * 
 *********************************************************************/

public class DPMEvent extends EventObject
{
    /********************************************************************************
     * Constructor
     * 
     * @param source Data model object instance where the event originated.
     ********************************************************************************/
    public DPMEvent(Object source)
    {
        // EventObject rejects a null source with IllegalArgumentException, so every DPMEvent has a
        // source.
        super(source);
    }
    
    
    @Override
    public Object getSource()
    {
        // Returns the same value as EventObject.getSource.
        return source;
    }
}
