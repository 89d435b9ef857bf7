/*
 * Holds one condition: the name of a record instance, an expression string and a comment. It has
 * no child entries and no obsolete values, and its getters hand the static attribute table and the
 * tag WHERE to the entryholder framework.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * OID appears in the attribute table but has no field or accessor in this class.
 */
public abstract class Where extends DataModelBaseWithXML {

	// Properties
	//-----------------------------------------------------------------------------------
	private String _RecordInstanceName;
	public String getRecordInstanceName() {
		return _RecordInstanceName;
	}
	public void setRecordInstanceName(String _RecordInstanceName) {
		this._RecordInstanceName = _RecordInstanceName;
	}
	private String _Expression;
	public String getExpression() {
		return _Expression;
	}
	public void setExpression(String _Expression) {
		this._Expression = _Expression;
	}
	private String _Comment;
	public String getComment() {
		return _Comment;
	}
	public void setComment(String _Comment) {
		this._Comment = _Comment;
	}

	// attributes
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("RecordInstanceName", true),
		new EntryAttribute("Expression", true),
		new EntryAttribute("Comment")
	};
	// children
	static final EntryChild[] entryChildren = new EntryChild[] {
	};
	// obsolete values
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
		return "WHERE";
	}
}
