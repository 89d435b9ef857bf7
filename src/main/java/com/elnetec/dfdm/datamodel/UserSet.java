/*
 * Holds a named set of User entries with a comment, described to the entryholder framework by
 * attribute and child tables and the tag USER_SET. The User list is reached through getUSER,
 * setUSER and addUser, which the child table names as strings.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class UserSet extends DataModelListenerContainer {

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
	private List<User> _USER=new ArrayList<User>();
	/**
	 * Returns the live list, not a copy.
	 */
	public List<User> getUSER() {
		return _USER;
	}
	/**
	 * Leaves the list null, so addUser throws NullPointerException until setUSER or emptyUSER
	 * runs; setUSER(null) also restores an empty list.
	 */
	public void deleteUSER() {
		this._USER=null;
	}
	public void emptyUSER() {
		this._USER=new ArrayList<User>();
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Comment")
	};
	static final EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(User.class,"getUSER","setUSER","addUser")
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
		return "USER_SET";
	}
	public void setUSER(List<User> list) {
		// A null argument yields a fresh empty list instead, so the list is never null after
		// setUSER. A non-null list is stored itself and shared with the caller.
		if (list != null )	this._USER=list;
		else				this.emptyUSER();
	}
	/**
	 * Adds the user to the User List
	 */
	public void addUser(User user) {
		this.getUSER().add(user);
	}
}
