package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * The abstract base class for an operator that is the opposite of the Between function. That is, it produces output when a value does not fall within a particular value range.
 * 
 */
public abstract class NotBetweenOperator extends BetweenOperator {

	public NotBetweenOperator() {

	}

	public String getElementTag() {
		return "NOT_BETWEEN_OPERATOR";
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {};
	static final EntryChild[] entryChildren = {};
	static final ObsoleteValue[] obsoleteValues = {};

	/**
	 * BetweenOperator's attributes come first. This class adds none, so it differs from
	 * BetweenOperator only by its element tag.
	 */
	public EntryAttribute[] getEntryAttributes(){
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues(){
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
}
