/*
 * Holds a named, owned set of Task entries with a creation date and a comment, and describes them
 * to the entryholder framework through static attribute and child tables and the element tag
 * TASK_SET. The Task list is reached through getTASK, setTASK and addTask, which the child table
 * names as strings, so those three methods must keep their names.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskSet extends DataModelBaseWithXML {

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
	private String _Comment;
	public String getComment() {
		return _Comment;
	}
	public void setComment(String _Comment) {
		this._Comment = _Comment;
	}
	
	// Child Entries
	//-----------------------------------------------------------------------------------
	private List<Task> _TASK=new ArrayList<Task>();
	public List<Task> getTASK() {
		return _TASK;
	}
	public void deleteTASK() {
		this._TASK=null;
	}
	public void emptyTASK() {
		this._TASK=new ArrayList<Task>();
	}
	
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Owner", true),
		new EntryAttribute("DateCreated", true),
		new EntryAttribute("Comment")
	};
	static final EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(Task.class,"getTASK","setTASK","addTask")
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
		return "TASK_SET";
	}
	/**
	 * Keeps the given list itself, null included, so the caller and this set share one list.
	 */
	public void setTASK(List<Task> list) {
		this._TASK=list;
	}
	/**
	 * Appends through getTASK, so it adds to whatever list setTASK last stored.
	 */
	public void addTask(Task task) {
		this.getTASK().add(task);
	}
}
