/*
 * Abstract data model element holding a name, a comment and a live list of IDataModelEntry
 * children. Static tables describe its attributes and its child list to the entryholder classes.
 * The child table refers to the getter, setter and adder by method-name strings, so those strings
 * must stay in step with the methods declared here.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class DataModelEntryList extends DataModelBaseWithXML
{
	private String	_Name;
	private String	_Comment;
	/**
	 * Starts as an empty list, so addDataModelEntry works on a new object.
	 */
	private List<IDataModelEntry> _ENTRY= new ArrayList<IDataModelEntry>();

	/**
	 * @return Returns the _Name.
	 */
	public String	getName()
	{
		return _Name;
	}

	/**
	 * @param _Name The _Name to set.
	 */
	public void setName(String _Name)
	{
		this._Name = _Name;
	}

	/**
	 * @return Returns the _Comment.
	 */
	public String	getComment()
	{
		return _Comment;
	}

	/**
	 * @param _Comment The _Comment to set.
	 */
	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	/**
	 * returns a list of IDataModelEntry's.
	 */
	public List<IDataModelEntry> getDATAMODELENTRY()
	{
		// Returns the live list, not a copy; changes made through it change this object.
		return _ENTRY;
	}

	/**
	 * After this call getDATAMODELENTRY returns null, and addDataModelEntry throws
	 * NullPointerException until a list is set again.
	 */
	public void deleteDATAMODELENTRY()
	{	
		_ENTRY = null;
	}
	
	/**
	 * Swaps in a new empty list; a list obtained earlier keeps its old entries.
	 */
	public void emptyDATAMODELENTRY()
	{	
		_ENTRY = new ArrayList<IDataModelEntry>();
	}
	
	static final EntryAttribute[] entryAttributes = { 
		new EntryAttribute("OID", true), 
		new EntryAttribute("Name",true),
		new EntryAttribute("Comment") 
	};

	/**
	 * The three name strings must match getDATAMODELENTRY, setDATAMODELENTRY and addDataModelEntry
	 * below.
	 */
	static final EntryChild[] entryChildren = { 
		new EntryChild(IDataModelEntry.class, "getDATAMODELENTRY", "setDATAMODELENTRY", "addDataModelEntry", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
	
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}
	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	public String getElementTag()
	{
		return "DATA_MODEL_ENTRY_LIST";
	}
	
	/**
	 * Stores the given list itself, so passing null has the same effect as deleteDATAMODELENTRY.
	 */
	public void setDATAMODELENTRY(List<IDataModelEntry> dataModelEntries)
	{
		this._ENTRY = dataModelEntries;
	}
		
	public void addDataModelEntry(IDataModelEntry entry)
	{
		getDATAMODELENTRY().add(entry);
	}
	
}
