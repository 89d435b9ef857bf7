/*
 * Announces the start of copying one attribute of a repository object, carrying the object name
 * and type, the attribute name and the attribute size as REPOS_OBJ_ATTR_START_EVENT attributes.
 * The full constructor takes the size as a long and converts it to text, while the no-argument
 * constructor leaves every field null for later setters.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public class RepositoryObjectAttributeStartEvent extends DataModelBaseWithXML implements IStatusEvent
{
	private String _ObjName = null;
	private String _ObjType = null;
	private String _AttrName = null;
	private String _AttrSize = null;

	// Constructors
	public RepositoryObjectAttributeStartEvent()
	{
	}
	/**
	 * The size goes through the long setter, so an attrSize of 65536 is stored as "65536".
	 */
	public RepositoryObjectAttributeStartEvent(String objName, String objType, String attrName, long attrSize)
	{
		setObjName(objName);
		setObjType(objType);
		setAttrName(attrName);
		setAttrSize(attrSize);
	}
	
	// Getters and Setters
	public String getObjName() { return _ObjName; }
	public void setObjName(String objName) { _ObjName = objName; }
	public String getObjType() { return _ObjType; }
	public void setObjType(String objType) { _ObjType = objType; }
	public String getAttrName() { return _AttrName; }
	public void setAttrName(String attrName) { _AttrName = attrName; }
	public String getAttrSize() { return _AttrSize; }
	public void setAttrSize(long attrSize) { _AttrSize = Long.toString(attrSize); }
	/**
	 * Stores the text unchanged, without checking that it is numeric.
	 */
	public void setAttrSize(String attrSize) { _AttrSize = attrSize; }

	static final EntryChild[] entryChildren = new EntryChild[] {};
	/**
	 * Names match the four getter/setter pairs above; each is declared with true.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("ObjName",true), 
		new EntryAttribute("ObjType",true),
		new EntryAttribute("AttrName",true),
		new EntryAttribute("AttrSize",true)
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
		return "REPOS_OBJ_ATTR_START_EVENT";
	}
}
