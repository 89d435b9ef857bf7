/*
 * Holds a named PARAM_SET element with a comment and an ordered list of Param children. The child
 * table routes list reads, replacement of the whole list and single additions through the accessor
 * methods it names.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class ParamSet
		extends DataModelListenerContainer {
	private String _Name;

	private String _Comment;

	private List<Param> _PARAM = new ArrayList<Param>();

	public String getName() {
		return _Name;
	}

	public void setName(String _Name) {
		this._Name = _Name;
	}

	public String getComment() {
		return _Comment;
	}

	public void setComment(String _Comment) {
		this._Comment = _Comment;
	}

	public List<Param> getPARAM() {
		return _PARAM;
	}

	/**
	 * Leaves the list null, so getPARAM returns null and addParam throws NullPointerException
	 * until emptyPARAM or setPARAM supplies a list.
	 */
	public void deletePARAM() {
		_PARAM = null;
	}

	public void emptyPARAM() {
		_PARAM = new ArrayList<Param>();
	}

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
		return "PARAM_SET";
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to that list show up here.
	 */
	public void setPARAM(List<Param> param) {
		_PARAM = param;
	}

	public void addParam(Param p) {
		getPARAM().add(p);
	}

	static final EntryAttribute[] entryAttributes =
			{
					new EntryAttribute("OID", true),
					new EntryAttribute("Name", true),
					new EntryAttribute("Comment")
			};

	/**
	 * Names getPARAM, setPARAM and addParam as strings, so renaming any of those methods must be
	 * matched here.
	 */
	static final EntryChild[] entryChildren = { 
		new EntryChild(Param.class,	"getPARAM", "setPARAM", "addParam", false, EntryPropertyType_ENUM.NON_EDITABLE)
	};

	// No obsolete values yet.
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
}
