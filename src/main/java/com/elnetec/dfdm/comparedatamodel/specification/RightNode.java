/*
 * Marks the right-hand operand wrapper of a functional node. It adds no attributes, children or
 * obsolete values beyond FunctionalNodeWrapper's and differs only by its element tag.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class RightNode extends FunctionalNodeWrapper
{
	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
	};
	final static EntryChild[] entryChildren = new EntryChild[] {
	};
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	public EntryAttribute[] getEntryAttributes()
	{
		// The local arrays are empty, so the result holds just the inherited entries.
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren);
	}
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
	public String getElementTag()
	{
		return "RIGHT_NODE";
	}
}
