/*
 * Base event for task model changes. It carries a type code, a modifier, a consumed flag and a
 * parent listener container, all set after construction. A null source is allowed: a placeholder
 * satisfies EventObject, then the source is reset so getSource returns null. The add, update and
 * delete fire methods stop dispatching once a listener marks the event consumed.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel;

import com.elnetec.dfdm.datamodel.DataModelListenerContainer;

import java.util.EventObject;

public class TaskModelChangeEvent extends EventObject
{
    /**
     * Values for the type field.
     */
    public static final int ADD_EVENT = 1;
    public static final int DELETE_EVENT = 2;
    public static final int UPDATE_EVENT = 3;
    public static final int PREIF_EVENT = 11;
    public static final int POSTIF_EVENT = 12;
    
    /**
     * Values for the modifier field. MAX_MODIFIER is the highest defined value.
     */
    public static final int FAIL = 0;
    public static final int IGNORE = 1;
    public static final int MAX_MODIFIER = IGNORE;
    
    /**
     * Stays -1 until setType is called.
     */
    private int type=-1;
    private int modifier=0;
    private boolean consumed=false;    
    private DataModelListenerContainer parentContext=null;
    
    public TaskModelChangeEvent(Object source)
    {
        // EventObject throws IllegalArgumentException on a null source, so a fresh Object is
        // passed in that case.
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
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }
    
    public DataModelListenerContainer getParentContext() {
        return parentContext;
    }
    
    public void setParentContext(DataModelListenerContainer parentContext) {
        this.parentContext =  parentContext;
    }
  
    public boolean isConsumed() {
        return consumed;
    }
    
    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
