/*
 * Abstract XML-persisted entry with the DELETE_OPTIONS tag that keeps a Name and a Comment; its
 * static tables declare three attributes, OID, Name and Comment, and no children or obsolete
 * values.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract base for the DELETE_OPTIONS element of a record instance, like InsertOptions.
 */
public abstract class DeleteOptions extends DataModelBaseWithXML
{
	private String _Comment;
	private String _Name;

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

	/**
	 * OID alone is flagged true here, and this class has no getter or setter for it.
	 */
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name"),
		new EntryAttribute("Comment"),
		};

	static final EntryChild entryChildren[] = new EntryChild[] {
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};

	/**
	 * These getters return the shared static arrays, so every subclass instance sees the same
	 * tables unless a subclass overrides the getters.
	 */
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	public String getElementTag() { return "DELETE_OPTIONS"; }
}
