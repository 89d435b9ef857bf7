package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract base class which extends the operator Class representing a NOT_IS_NULL operator.
 * This operator returns the inverse of the default IS NULL operator.
 *
 */
public abstract class NotIsNullOperator extends IsNullOperator { 
	/**
	 * Empty because NOT_IS_NULL adds no entries of its own. The getters still concatenate them
	 * after the parent's, so the inherited Is Null entries are kept.
	 */
	static final EntryAttribute[] entryAttributes = { };
	static final EntryChild[] entryChildren = { };
	static final ObsoleteValue[] obsoleteValues = { };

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
	/**
	 * Overrides the inherited tag so this operator streams as its own element.
	 */
	@Override
	public String getElementTag()
	{
		return "NOT_IS_NULL_OPERATOR";
	}
}
