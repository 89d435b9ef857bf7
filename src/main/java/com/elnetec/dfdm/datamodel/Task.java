/*
 * Holds one task entry of the data model: five string properties, an optional VariableSet child
 * and an ordered list of logic entries. Static tables describe these to the shared entryholder
 * framework, and the framework-facing getters return the entryAttributes, entryChildren and
 * obsoleteValues arrays and the element tag TASK. The child table refers to the list accessors by
 * their method names as strings. The class is abstract, so subclasses supply the rest.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class Task extends DataModelBaseWithXML implements ILogicEntry {

	// Properties
	//-----------------------------------------------------------------------------------
	private String _Name;
	public String getName() {
		return _Name;
	}
	public void setName(String _Name) {
		this._Name = _Name;
	}
	private String _Owner;
	public String getOwner() {
		return _Owner;
	}
	public void setOwner(String _Owner) {
		this._Owner = _Owner;
	}
	private String _DateCreated;
	public String getDateCreated() {
		return _DateCreated;
	}
	public void setDateCreated(String _DateCreated) {
		this._DateCreated = _DateCreated;
	}
	private String _RejectTaskName;
	public String getRejectTaskName() {
		return _RejectTaskName;
	}
	public void setRejectTaskName(String _RejectTaskName) {
		this._RejectTaskName = _RejectTaskName;
	}
	private String _Comment;
	public String getComment() {
		return _Comment;
	}
	public void setComment(String _Comment) {
		this._Comment = _Comment;
	}
	
	// Child Entries
	//-----------------------------------------------------------------------------------
	private VariableSet _VARIABLESET;
	public VariableSet getVARIABLESET() {
		return _VARIABLESET;
	}
	public void setVARIABLESET(VariableSet _VARIABLESET) {
		this._VARIABLESET = _VARIABLESET;
	}
	
	/**
	 * Starts as an empty list, so the add methods work on a new Task. After deleteLogicEntryList
	 * stores null, every addLogicEntry call throws NullPointerException until setLogicEntryList or
	 * emptyLogicEntryList assigns a list again.
	 */
	private List<ILogicEntry> _LogicEntryList=new ArrayList<ILogicEntry>();
	/**
	 * Returns the live list, not a copy. The wildcard type means callers cannot add anything but
	 * null through it without a cast.
	 */
	public List<? extends IDataModelEntry> getLogicEntryList() {
		return _LogicEntryList;
	}
	/**
	 * The cast throws ClassCastException before anything is added when the entry does not
	 * implement ILogicEntry.
	 */
	public void addLogicEntry(IDataModelEntry entry) {
		_LogicEntryList.add((ILogicEntry)entry);
	}
	/**
	 * Inserts at pos and shifts later entries right; on [a, b], pos 1 gives [a, x, b]. A pos below
	 * 0 or above the size makes ArrayList throw IndexOutOfBoundsException.
	 */
	public void addLogicEntry(int pos,IDataModelEntry entry) {
		_LogicEntryList.add(pos,((ILogicEntry)entry));
	}
	/**
	 * Stores the caller's list itself, null included, so later changes the caller makes to it show
	 * up here.
	 */
	public void setLogicEntryList(List<ILogicEntry> list) {
		this._LogicEntryList=list;
	}
	public void addLogicEntry(ILogicEntry logicEntry) {
		this._LogicEntryList.add(logicEntry);
	}
	public void deleteLogicEntryList() {
		this._LogicEntryList=null;
	}
	public void emptyLogicEntryList() {
		this._LogicEntryList=new ArrayList<ILogicEntry>();
	}

	/**
	 * OID has no field or accessor in this class, while the other five names match its property
	 * getters and setters.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Owner"),
		new EntryAttribute("DateCreated", true),
		new EntryAttribute("RejectTaskName"),
		new EntryAttribute("Comment")
	};
	/**
	 * The strings name getLogicEntryList, setLogicEntryList and addLogicEntry of this class;
	 * renaming any of those methods needs the same change here.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(VariableSet.class),
		new EntryChild(ILogicEntry.class,"getLogicEntryList","setLogicEntryList","addLogicEntry",true,
			EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}
	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	public String getElementTag() {
		return "TASK";
	}
	/**
	 * Returns UNDEFINED whatever the entry's state.
	 */
	public SectionType_ENUM getSection() {
		return SectionType_ENUM.UNDEFINED;
	}
}
