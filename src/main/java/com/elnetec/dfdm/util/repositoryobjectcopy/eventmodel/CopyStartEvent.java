/*
 * Announces the start of copying one object, carrying its name, type and an optional size under
 * the COPY_START_EVENT tag. Sizes given as long are turned into decimal text, so every field is a
 * String when the declared attributes are read.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class CopyStartEvent extends DataModelBaseWithXML implements IStatusEvent
{
	private String _ObjName = null;
	private String _ObjType = null;
	private String _ObjSize = null;
	
	// Constructors
	public CopyStartEvent()
	{
	}
	public CopyStartEvent(String objName, String objType)
	{
		setObjName(objName);
		setObjType(objType);
		// Without a size the field becomes an empty string rather than staying null.
		setObjSize("");
	}
	public CopyStartEvent(String objName, String objType, long objSize)
	{
		setObjName(objName);
		setObjType(objType);
		setObjSize(objSize);
	}
	
	// Getters and Setters
	public String getObjName() { return _ObjName; }
	public void setObjName(String objName) { _ObjName = objName; }
	public String getObjType() { return _ObjType; }
	public void setObjType(String objType) { _ObjType = objType; }
	public String getObjSize() { return _ObjSize; }
	/**
	 * Converts with Long.toString, so 4096 becomes "4096" and negative values keep their minus
	 * sign.
	 */
	public void setObjSize(long objSize) { _ObjSize = Long.toString(objSize); }
	public void setObjSize(String objSize) { _ObjSize = objSize; }


	static final EntryChild[] entryChildren = new EntryChild[] {};
	/**
	 * ObjSize is the only attribute here declared with false as the second argument.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("ObjName",true), 
		new EntryAttribute("ObjType",true),
		new EntryAttribute("ObjSize",false)};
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
		return "COPY_START_EVENT";
	}
}
