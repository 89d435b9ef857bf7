/*
 * Holds one mapping: a name, an expression, a display form of the expression and a comment, kept
 * as getter/setter pairs. It is described by a static attribute table with no children and no
 * obsolete values. In the table Expression is listed with true and UserDisplayExp with false, and
 * Name comes before OID, unlike the other classes here. Mapto keeps mappings in a list and reports
 * them as its logic entries, while a mapping reports none of its own.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapping extends DataModelBaseWithXML
{
	private String _Name;
	private String _Expression;
	private String _Comment;
	/**
	 * Stored separately from _Expression; nothing here derives one from the other, so setting one
	 * leaves the other unchanged.
	 */
	private String _UserDisplayExp;
	
	public String getName() {
		return _Name;
	}
	public void setName(String Name) {
		this._Name = Name;
	}
	public String getExpression() {
		return _Expression;
	}
	public void setExpression(String Expression) {
		this._Expression = Expression;
	}
	
	public String getUserDisplayExp() {
		return _UserDisplayExp;
	}
	public void setUserDisplayExp(String UserDisplayExp) {
		this._UserDisplayExp = UserDisplayExp;
	}

	public String getComment() {
		return _Comment;
	}
	public void setComment(String Comment) {
		this._Comment = Comment;
	}
	
	// A mapping has no logic entries of its own.
	public List<IDataModelNamedEntry> getLogicEntryList() { return new ArrayList<IDataModelNamedEntry>(); }
	
	
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("Name"),
		new EntryAttribute("OID", true),
		new EntryAttribute("Expression", true),
		new EntryAttribute("UserDisplayExp", false),
		new EntryAttribute("Comment")
	};
	
	/**
	 * Empty: a mapping reports no nested entries, and the zero-length array is shared by all
	 * instances.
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
	 * Fixed tag string for a mapping entry.
	 */
	public String getElementTag() { return "MAPPING"; }
}
