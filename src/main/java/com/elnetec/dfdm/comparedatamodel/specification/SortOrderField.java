/*
 * Declares the serialization metadata for a sort-order field. It adds no attributes, children or
 * obsolete values of its own, so each getter hands the superclass array and an empty local array
 * to concat. Entries of this kind are tagged CMP_SORT_ORDER_FIELD.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract object that represents a field to be used for sorting the test data.
 */
public abstract class SortOrderField extends BaseOrderField
{
	static final EntryAttribute[] entryAttributes=new EntryAttribute[]{
		
	};
	
	static final EntryChild[] entryChildren=new EntryChild[]{
		
	};
	
	static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{
		
	};
	
	
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(),entryAttributes);
	}
	
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(),entryChildren);
	}
	
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(),obsoleteValues);
	}
	
	public String getElementTag()
	{
		// Fixed tag for this entry; concrete subclasses keep it unless they override
		// getElementTag.
		return "CMP_SORT_ORDER_FIELD";
	}	
}
