/*
 * Holds a general status notice as a Type and a Status string under the STATUS_EVENT tag. Unlike
 * the copy event classes it does not implement IStatusEvent, so CopyListenerManager.fireStatus
 * cannot take it.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Status event class model.
 */
public class StatusEvent extends DataModelBaseWithXML
{
    // Type constants
    public static final String TYPE_COPY = "Copy";
    /**
     * TYPE_COPY and TYPE_REPOSITORY are offered as Type values, but setType accepts any string,
     * including null.
     */
    public static final String TYPE_REPOSITORY = "Repository";
    
    // Attribute variables
    private String _Type;
    private String _Status;
    
    // Constructors
    public StatusEvent()
    {
    }
    public StatusEvent(String type, String status)
    {
        this.setType(type);
        this.setStatus(status);
    }

    // Methods
    public String getType() { return _Type; }
    public void setType(String type) { this._Type = type; }
    public String getStatus() { return _Status; }
    public void setStatus(String status) { this._Status = status; }

	static final EntryChild[] entryChildren = new EntryChild[] {};
    /**
     * The trailing comma after Status is legal Java and adds no element, so the array has two
     * entries.
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("Type",true), 
		new EntryAttribute("Status",true),
		};
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]{};

    public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
    public EntryChild[] getEntryChildren() { return entryChildren; }
    public ObsoleteValue[] getObsoleteValues() { return obsoleteValues; }
	
    public String getElementTag() { return "STATUS_EVENT"; }
}
