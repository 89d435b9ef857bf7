/*
 * Keeps a named, commented list of rules and describes it under the tag RULE_SET. The rule list is
 * registered as a NON_DISPLAYABLE child through the getRULE, setRULE and addRule method names.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class RuleSet extends DataModelListenerContainer {

	private String _Name;	//xs:String;
	private String _Comment;	//xs:String;
	/**
	 * Starts empty so addRule works on a new set; addRule appends through getRULE, so once
	 * deleteRULE sets this field to null, addRule throws NullPointerException.
	 */
	private List<Rule> _RULE = new ArrayList<>();	//RuleType;

	/**
	 * @return String
	 */
	public String getName() {
		return _Name;
	}
	/**
	 * @param newName String
	 */
	public void setName( String newName ) {
		_Name = newName;
	}
	/**
	 * @return String
	 */
	@Override
	public String getComment() {
		return _Comment;
	}
	/**
	 * @param newComment String
	 */
	@Override
	public void setComment( String newComment ) {
		_Comment = newComment;
	}
	/**
	 * @return RuleType
	 */
	public List<Rule> getRULE() {
		return _RULE;
	}
	public void deleteRULE()  {
		_RULE = null;
	}
	/**
	 * Swaps in a new empty list, so a list returned earlier by getRULE keeps its rules but is no
	 * longer this set's list.
	 */
	public void emptyRULE()  {
		_RULE = new ArrayList<>();
	}
	
	final static EntryAttribute[] entryAttributes = {
		new EntryAttribute( "OID", true ),	
		new EntryAttribute( "Name", true ),	
		new EntryAttribute( "Comment" )	
	};

	final static EntryChild[] entryChildren = {
		new EntryChild( Rule.class, "getRULE", "setRULE", "addRule", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)	
	};

	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

	@Override
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}
	@Override
	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	@Override
	public String getElementTag() {
		return "RULE_SET";
	}

	/**
	 * Stores the caller's list as given, so the caller's later changes to it show up in this set,
	 * and addRule writes into it.
	 */
	public void setRULE(List<Rule> _RULE) {
		this._RULE = _RULE;
	}
	public void addRule( Rule entry) {
		getRULE().add(entry);
	}
}
