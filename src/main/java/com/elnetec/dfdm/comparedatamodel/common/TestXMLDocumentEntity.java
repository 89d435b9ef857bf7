/*
 * Gives the shared XML document entity a concrete type with its own element tag. It adds no entry
 * attributes, children or obsolete values of its own, so each entry-holder getter yields the same
 * entries as the superclass.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class TestXMLDocumentEntity extends XMLDocumentEntity {

	public TestXMLDocumentEntity() {
		super();
	}

	/**
	 * Sets the tag name only after the superclass constructor has run, so the given name is what
	 * the new entity holds.
	 */
	public TestXMLDocumentEntity(String tagName) {
		super();
		this.setTagName(tagName);
	}

	@Override
	public String getElementTag() {
		return "TEST_XML_DOCUMENT_ENTITY";
	}

	// EntryHolder support
	final static EntryAttribute[] entryAttributes = {};

	final static EntryChild[] entryChildren = {};

	final static ObsoleteValue[] obsoleteValues = {};

	@Override
	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	@Override
	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	@Override
	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

}
