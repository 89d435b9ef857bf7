package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.dfdm.datamodel.RecordDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used to dispatch events to the registered
 * metadata panel listeners.
 *
 */
public class MetadataPanelListener
{
    /**
     * An array of event listeners.
     */
    ArrayList<MetadataPanelEvent> MetadataPanelListenerList = new ArrayList<MetadataPanelEvent>();
    
    /**
     * Add a listener to the list of listeners.
     * @param listener - The event handler 
     */
    public void addMetadataPanelListener(MetadataPanelEvent listener)
    {
        // Duplicates and null are accepted. A listener added twice gets every broadcast twice, and
        // a null entry makes the fire methods throw NullPointerException.
        MetadataPanelListenerList.add(listener);
    }
    
    /**
     * Fire off a show hex display statuses event.
     * @param showHex - true iff we are showing hexadecimal
     */
    public void fireShowHexDisplay(boolean showHex)
    {
        // Listeners run in registration order. Adding or removing listeners from inside a callback
        // makes the iterator throw ConcurrentModificationException, and an exception from one
        // listener skips the rest.
        Iterator<MetadataPanelEvent> itr =  MetadataPanelListenerList.iterator();
        while(itr.hasNext())
        {
            MetadataPanelEvent event = itr.next();
            event.showHexEvent(showHex);
        }
    }
    /**
     * Fire off a request for the RecordDef list event to the first listener
     */
    public List<RecordDef> fireGetRecordDefList() 
    { 
        // With no listeners an empty list comes back; otherwise the first listener's return value
        // is passed through unchanged.
        List<RecordDef> recordDefList = new ArrayList<RecordDef>();
        
        Iterator<MetadataPanelEvent> itr =  MetadataPanelListenerList.iterator();
        // Only the first registered listener is asked.
        if(itr.hasNext())
        {
            MetadataPanelEvent event = itr.next();
            return (event.getRecordDefList());
        }
        return recordDefList;
    }

    /**
     * Fire off an update advanced properties event
     */
    public void fireUpdateAdvancedProperties()
    {
        Iterator<MetadataPanelEvent> itr =  MetadataPanelListenerList.iterator();
        while(itr.hasNext())
        {
            MetadataPanelEvent event = itr.next();
            event.updateAdvancedProperties();
        }
    }

    /**
     * Fire off an update records event
     */
    public void fireUpdateRecords()
    {
        Iterator<MetadataPanelEvent> itr =  MetadataPanelListenerList.iterator();
        while(itr.hasNext())
        {
            MetadataPanelEvent event = itr.next();
            event.updateRecords();
        }
    }

    /**
     * Fire off a table update event
     */
    public void fireTreeTableUpdate()
    {
        Iterator<MetadataPanelEvent> itr =  MetadataPanelListenerList.iterator();
        while(itr.hasNext())
        {
            MetadataPanelEvent event = itr.next();
            event.treeTableUpdate();
        }
    }
    /**
     * Fire off a request to show the advanced properties to the first listener.
     */
    public void fireAdvancedProperties()
    {
        // With no listener registered this throws IndexOutOfBoundsException, unlike the other fire
        // methods.
        MetadataPanelEvent event = MetadataPanelListenerList.get(0);
        event.showAdvancedProperties();
    }   
    /**
     * Fire off a verification of the metadata validity event to the first listener
     */
    public boolean fireValidateMetadata()
    {
        Iterator<MetadataPanelEvent> itr =  MetadataPanelListenerList.iterator();
        // Only the first listener validates; the others are not consulted.
        if(itr.hasNext())
        {
            MetadataPanelEvent event = itr.next();
            return(event.validateMetadata());
        }
        // With no listener registered, validation reports false.
        return false;
    }

    /**
     * Remove an event listener
     * @param listener - The event handler to be removed 
     */
    public void removeMetadataPanelListener(MetadataPanelEvent listener)
    {
        // Removes only the first matching occurrence, so a listener added twice stays registered
        // once.
        MetadataPanelListenerList.remove(listener);
    }
    /**
     * Clear the lists of listeners
     */
    public void clearMetadataPanelListeners()
    {
        MetadataPanelListenerList.clear();
    }    
}
