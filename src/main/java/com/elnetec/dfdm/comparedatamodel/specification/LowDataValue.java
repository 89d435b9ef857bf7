package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * The abstract base class for a data value that is the low end of a range.
 * 
 */
public abstract class LowDataValue extends DataValueWrapper {

	public LowDataValue() {
		super();

	}

	public String getElementTag() {
		return "LOW_DATA_VALUE";
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {};
	static final EntryChild[] entryChildren = {};
	static final ObsoleteValue[] obsoleteValues = {};

	/**
	 * DataValueWrapper's attributes come first. This class adds none, so it differs from its
	 * parent only by its element tag.
	 */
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
