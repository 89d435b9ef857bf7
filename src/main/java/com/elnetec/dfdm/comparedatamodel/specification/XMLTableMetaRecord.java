/*
 * Marks a file-based meta record as belonging to an XML table. It adds no attributes, children or
 * obsolete values of its own, so its entry tables are the parent's joined with empty arrays. It
 * supplies only its own element tag.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

public abstract class XMLTableMetaRecord extends FileBasedMetaRecord {
	/**
	 * These empty tables keep the overrides below on the same join pattern as the other
	 * specification classes.
	 */
	static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] entryAttributes = new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] {};
	static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] entryChildren = new com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] {};
	static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] obsoleteValues = new com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] {};

	public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), XMLTableMetaRecord.entryAttributes);
	}

	public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), XMLTableMetaRecord.entryChildren);
	}

	public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), XMLTableMetaRecord.obsoleteValues);
	}

	public String getElementTag() {
		return "XMLTABLE_META_RECORD";
	}
}
