/*
 * Reports progress while a repository object's attribute is copied: object name and type,
 * attribute name, a value and a total byte count, under the REPOS_IN_PROGRESS_EVENT tag. Both
 * constructors that take arguments route through init, and the long overloads of the numeric
 * setters convert to decimal text first, so all five fields are held as Strings.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class RepositoryInProgressEvent extends DataModelBaseWithXML implements IStatusEvent
{
	private String _ObjName = null;
	private String _ObjType = null;
	private String _AttrName = null;
	private String _Value = null;
	private String _TotalBytes = null;

	// Constructors
	public RepositoryInProgressEvent()
	{
	}
	/**
	 * Passes null for Value and TotalBytes, so both getters return null until they are set.
	 */
	public RepositoryInProgressEvent(String objName, String objType, String attrName)
	{
		init(objName,objType,attrName,null,null);
	}
	public RepositoryInProgressEvent(String objName, String objType, String attrName, String value, String totalBytes)
	{
		init(objName,objType,attrName,value,totalBytes);
	}
	/**
	 * The one place that fills all five fields, shared by both constructors, so a new field only
	 * needs setting here.
	 */
	private void init(String objName, String objType, String attrName, String value, String totalBytes)
	{
		setObjName(objName);
		setObjType(objType);
		setAttrName(attrName);
		setValue(value);
		setTotalBytes(totalBytes);
	}
	
	// Getters and Setters
	public String getObjName() { return _ObjName; }
	public void setObjName(String objName) { _ObjName = objName; }
	public String getObjType() { return _ObjType; }
	public void setObjType(String objType) { _ObjType = objType; }
	public String getAttrName() { return _AttrName; }
	public void setAttrName(String attrName) { _AttrName = attrName; }
	public String getValue() { return _Value; }
	/**
	 * Converts with Long.toString, so 1024 is stored as "1024"; the String overload below stores
	 * text unchanged.
	 */
	public void setValue(long value) { _Value = Long.toString(value); }
	public void setValue(String value) { _Value = value; }
	public String getTotalBytes() { return _TotalBytes; }
	public void setTotalBytes(long totalBytes) { _TotalBytes = Long.toString(totalBytes); }
	public void setTotalBytes(String totalBytes) { _TotalBytes = totalBytes; }

	static final EntryChild[] entryChildren = new EntryChild[] {};
	/**
	 * All five names match the getter/setter pairs above, and each is declared with true.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("ObjName",true), 
		new EntryAttribute("ObjType",true),
		new EntryAttribute("AttrName",true),
		new EntryAttribute("Value",true),
		new EntryAttribute("TotalBytes",true)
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
		return "REPOS_IN_PROGRESS_EVENT";
	}
}
