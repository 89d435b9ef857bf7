/*
 * Base for the fields that make up a Key, giving them the element tag "CMP_KEY_FIELD". It adds no
 * entry attributes, children or obsolete values. Each getter therefore returns the BaseOrderField
 * lists concatenated with empty arrays.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * The abstract base class for fields used in defining a key.
 * 
 */
public abstract class KeyField extends BaseOrderField {

	public KeyField() {

	}

	public String getElementTag() {
		return "CMP_KEY_FIELD";
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {};
	static final EntryChild[] entryChildren = {};
	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues(){
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

}
