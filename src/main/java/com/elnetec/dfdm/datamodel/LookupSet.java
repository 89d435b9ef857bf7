/*
 * Groups Lookup entries under a name and a comment. The constructor creates the list of lookups,
 * and the child table reaches it through the strings "getLOOKUP", "setLOOKUP" and "addLookup",
 * which spell methods defined in this class. deleteLOOKUP, emptyLOOKUP and setLOOKUP each replace
 * the list object, so a reference taken earlier from getLOOKUP no longer reflects the set
 * afterwards.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.List;

public abstract class LookupSet extends DataModelBaseWithXML
{
	private String _Name;
	private String _Comment;
	/**
	 * Starts as an empty ArrayList and becomes null only through deleteLOOKUP or setLOOKUP(null).
	 */
	private List<Lookup> _LOOKUP;
	
	public LookupSet() {
		_LOOKUP = new java.util.ArrayList<Lookup>();
	}

	public String getName() {
		return _Name;
	}

	public void setName(String Name) {
		this._Name = Name;
	}

	public String getComment() {
		return _Comment;
	}

	public void setComment(String Comment) {
		this._Comment = Comment;
	}

	/**
	 * Returns the live list, not a copy, so callers that add or remove entries change this set
	 * directly.
	 */
	public List<Lookup> getLOOKUP() {
		return _LOOKUP;
	}

	/**
	 * Leaves the list null. getLOOKUP then returns null and addLookup throws NullPointerException
	 * until emptyLOOKUP or setLOOKUP installs a list.
	 */
	public void deleteLOOKUP() {
		_LOOKUP = null;
	}

	public void emptyLOOKUP() {
		_LOOKUP = new java.util.ArrayList<Lookup>();
	}
	
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
	    new EntryAttribute("Comment")
    };
	static final EntryChild entryChildren[] = new EntryChild[] {
	    new EntryChild(Lookup.class,
               "getLOOKUP",
               "setLOOKUP",
               "addLookup",
               false,
               EntryPropertyType_ENUM.NON_DISPLAYABLE)
       };

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	public String getElementTag() { return "LOOKUP_SET"; }
	
	public void setLOOKUP(List<Lookup> lOOKUP) {
		_LOOKUP = lOOKUP;
	}

	/**
	 * Appends through getLOOKUP, so duplicates are kept and list order follows call order.
	 */
	public void addLookup(Lookup lookup) {
		getLOOKUP().add(lookup);
	}

}
