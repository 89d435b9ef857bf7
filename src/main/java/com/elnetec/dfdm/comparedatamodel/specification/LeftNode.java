/*
 * Marks a functional node wrapper as the left operand and changes only the element tag, to
 * "LEFT_NODE". Its entry getters return the FunctionalNodeWrapper lists concatenated with empty
 * arrays, so it declares the same attributes, children and obsolete values as its parent.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * The abstract base class for all left nodes.
 * 
 */
public abstract class LeftNode extends FunctionalNodeWrapper {
	public LeftNode() {
		super();
	}

	public String getElementTag() {
		return "LEFT_NODE";
	}

//Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {};
	static final EntryChild[] entryChildren = {};
	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(), entryAttributes );
	}

	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren );
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues );
	}
}
