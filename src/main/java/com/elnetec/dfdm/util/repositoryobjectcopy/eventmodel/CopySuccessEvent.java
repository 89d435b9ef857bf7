/*
 * Reports that one object was copied successfully, carrying only its name and type as the ObjName
 * and ObjType attributes of a COPY_SUCCESS_EVENT element. The no-argument constructor leaves both
 * null until the setters fill them.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class CopySuccessEvent extends DataModelBaseWithXML implements IStatusEvent
{
	private String _ObjName = null;
	private String _ObjType = null;

	// Constructors
	public CopySuccessEvent()
	{
	}
	/**
	 * Values are stored as given; no check for null or empty strings is made.
	 */
	public CopySuccessEvent(String objName, String objType)
	{
		setObjName(objName);
		setObjType(objType);
	}

	// Getters and Setters
	public String getObjName() { return _ObjName; }
	public void setObjName(String objName) { _ObjName = objName; }
	public String getObjType() { return _ObjType; }
	public void setObjType(String objType) { _ObjType = objType; }


	static final EntryChild[] entryChildren = new EntryChild[] {};
	/**
	 * Both attributes are declared with true and match by name the getter/setter pairs above.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("ObjName",true), 
		new EntryAttribute("ObjType",true)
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
		return "COPY_SUCCESS_EVENT";
	}
}
