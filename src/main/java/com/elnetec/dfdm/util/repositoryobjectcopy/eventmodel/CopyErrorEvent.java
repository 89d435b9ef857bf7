/*
 * Reports a copy failure as a status event holding the failed object's name and type plus a text
 * payload for the exception. The three strings are filled through the constructor or the setters
 * and are declared to the data-binding base class as the attributes ObjName, ObjType and
 * ExceptionXML under the COPY_ERROR_EVENT tag.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * The storage class for a Copy Error event
 */
public class CopyErrorEvent extends DataModelBaseWithXML implements IStatusEvent
{
	private String _ExceptionXML = null;
    private String _ObjName = null;
    private String _ObjType = null;

    // Constructors
    public CopyErrorEvent()
    {
    }
    /**
     * The third argument, named errorCode, is stored unchanged as the ExceptionXML value; a null
     * stays null.
     */
    public CopyErrorEvent(String objName, String objType, String errorCode)
    {
        setObjName(objName);
        setObjType(objType);
        setExceptionXML(errorCode);
    }

    // Getters and Setters
    public String getObjName() { return _ObjName; }
    public void setObjName(String objName) { _ObjName = objName; }
    public String getObjType() { return _ObjType; }
    public void setObjType(String objType) { _ObjType = objType; }
	public String getExceptionXML() { return _ExceptionXML; }
	public void setExceptionXML(String errorCode) { _ExceptionXML = errorCode; }

	static final EntryChild[] entryChildren = new EntryChild[] {};
	/**
	 * Each attribute name matches a getter/setter pair in this class, so renaming one side alone
	 * breaks that match.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("ObjName",true), 
		new EntryAttribute("ObjType",true),
		new EntryAttribute("ExceptionXML",true)
		};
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
		return "COPY_ERROR_EVENT";
	}
}
