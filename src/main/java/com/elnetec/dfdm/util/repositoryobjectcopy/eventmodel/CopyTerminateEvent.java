/*
 * Signals that a copy was terminated, carrying an integer error code declared as the ErrorCode
 * attribute of a COPY_TERMINATED_EVENT element. The code can be set as an int or parsed from text.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * The storage class for a Copy Terminated event
 */
public class CopyTerminateEvent extends DataModelBaseWithXML implements IStatusEvent
{

    /**
     * Stays 0 when the no-argument constructor is used and no setter is called.
     */
    private int errorCode = 0;

    public CopyTerminateEvent()
    {
        super();
    }
    
    public CopyTerminateEvent(int errorCode)
    {
        super();
        
        setErrorCode(errorCode);
    }
	static final EntryChild[] entryChildren = new EntryChild[] {};
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("ErrorCode",false) };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]{};

	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}
	public String getElementTag()
	{
		return "COPY_TERMINATED_EVENT";
	}
    
    public int getErrorCode()
    {
        return errorCode;
    }
    
    public void setErrorCode(int errorCode) 
    {
        this.errorCode = errorCode;
    }
    
    public void setErrorCode(String errorCode) 
    {
        // Parses decimal text, so "-2" gives -2; null, blank or non-numeric text throws
        // NumberFormatException and leaves the previous code unchanged.
        this.errorCode = new Integer(errorCode).intValue();
    }
}
