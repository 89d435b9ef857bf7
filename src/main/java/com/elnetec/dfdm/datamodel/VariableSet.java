/*
 * Holds a named set of Field entries used as task variables, with a comment, and exposes them to
 * the entryholder framework through attribute and child tables and the tag VARIABLE_SET. The Field
 * list is reached through getFIELD, setFIELD and addField, which the child table names as strings.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The class used for Task Variables.
 */
public abstract class VariableSet extends DataModelListenerContainer {

	// Properties
	//-----------------------------------------------------------------------------------
	private String _Name;
	
	public String getName() {
		return _Name;
	}
	
	public void setName(String _Name) {
		this._Name = _Name;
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
	private List<Field> _FIELD=new ArrayList<Field>();
	
	public List<Field> getFIELD() {
		return _FIELD;
	}
	
	/**
	 * Leaves the list null, and addField then throws NullPointerException until setFIELD with a
	 * list, or emptyFIELD, runs.
	 */
	public void deleteFIELD() {
		this._FIELD=null;
	}
	
	public void emptyFIELD() {
		this._FIELD=new ArrayList<Field>();
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Comment")
	};
	static final EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(Field.class,"getFIELD","setFIELD","addField")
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
		return "VARIABLE_SET";
	}
	
	/**
	 * Unlike setUSER in UserSet, null is stored as it is, which leaves the same state as
	 * deleteFIELD.
	 */
	public void setFIELD(List<Field> list) {
		this._FIELD=list;
	}
	
	/**
	 * Appends to whatever list setFIELD last stored, so a list the caller passed in grows too.
	 */
	public void addField(Field field) {
		this.getFIELD().add(field);
	}
}
