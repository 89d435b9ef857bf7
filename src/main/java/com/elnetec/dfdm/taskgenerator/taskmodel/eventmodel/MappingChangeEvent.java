package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import java.util.EventObject;

public class MappingChangeEvent extends EventObject
{
    public MappingChangeEvent(Object source)
    {
        // EventObject rejects a null source, so a placeholder is passed and the field is cleared.
        // getSource then returns null.
        super(source == null ? new Object() : source);
        
        // For easy identification later, clear source object reference if the source 
        // parameter passed in was null.
        if (source == null)
        {
            this.source = null;
        }
    }
    
    @Override
    public Object getSource()
    {
        return source;
    }
}
