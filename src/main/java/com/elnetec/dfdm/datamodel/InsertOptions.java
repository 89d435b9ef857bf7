/*
 * Stores an insert's settings as plain getter/setter pairs and describes them through static
 * tables that getEntryAttributes, getEntryChildren and getObsoleteValues return. The attribute
 * table has six names, and there are no children and no obsolete values. Apart from OID, each
 * attribute name spells a property whose get/set pair is defined here, so each name must stay in
 * step with the method names it spells. Two properties are typed values, and their table entries
 * name a static "parse" method on their class.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class InsertOptions extends DataModelBaseWithXML
{
	private TargetKeyFound_ENUM _TargetKeyFound;
	/**
	 * Its attribute entry names MoveNullFieldsToTarget_ENUM's "parse", which accepts exactly "Yes"
	 * or "No" and throws IllegalArgumentException for anything else.
	 */
	private MoveNullFieldsToTarget_ENUM _MoveNullFieldsToTarget;
	private String _Comment;
	private String _Name;
	/**
	 * Kept as a String, not a number; the setter stores whatever text it gets, including null or
	 * non-numeric text, without checking.
	 */
	private String _batchCount;

	public TargetKeyFound_ENUM getTargetKeyFound() {
		return _TargetKeyFound;
	}

	public void setTargetKeyFound(TargetKeyFound_ENUM TargetKeyFound) {
		this._TargetKeyFound = TargetKeyFound;
	}

	public MoveNullFieldsToTarget_ENUM getMoveNullFieldsToTarget() {
		return _MoveNullFieldsToTarget;
	}

	public void setMoveNullFieldsToTarget(MoveNullFieldsToTarget_ENUM MoveNullFieldsToTarget) {
		this._MoveNullFieldsToTarget = MoveNullFieldsToTarget;
	}

	public String getComment() {
		return _Comment;
	}

	public void setComment(String Comment) {
		this._Comment = Comment;
	}

	public String getName() {
		return _Name;
	}

	public void setName(String Name) {
		this._Name = Name;
	}

	public String getBatchCount() {
		return _batchCount;
	}

	public void setBatchCount(String string) {
		_batchCount = string;
	}

	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name"),
		new EntryAttribute("TargetKeyFound", false, TargetKeyFound_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("MoveNullFieldsToTarget", false, MoveNullFieldsToTarget_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("Comment"),
		new EntryAttribute("BatchCount", false),
		};
	/**
	 * Empty, so insert options report no nested entries; the same zero-length array is shared by
	 * every instance.
	 */
	static final EntryChild entryChildren[] = new EntryChild[] {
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
	/**
	 * Fixed tag string for this entry type; each data model class here returns its own, such as
	 * "LOOKUP" or "MAPTO".
	 */
	public String getElementTag() { return "INSERT_OPTIONS"; }
}
