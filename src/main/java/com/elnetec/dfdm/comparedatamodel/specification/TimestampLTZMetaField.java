package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * A concrete timestamp field, unlike the abstract TimestampMetaField in this package.
 */
public class TimestampLTZMetaField extends BaseTimestampMetaField
{
	public byte getFieldDataType() 
	{
		// Code 13 pairs with "Timestamp with Local Timezone". Timestamp uses 11 and Timestamp with
		// Timezone uses 12, so keep the codes distinct.
		return TIMESTAMP_WITH_LOCAL_TIMEZONE;
	}

	public String getFieldDataTypeAsString() 
	{
		return "Timestamp with Local Timezone";
	}
	
	/**
	 * Nothing is added at this level, so the three getters return only what BaseTimestampMetaField
	 * supplies.
	 */
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
	};
	static final EntryChild entryChildren[] = new EntryChild[] {
	};
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[] {
	};

    
    /**
     * Returns a collection of all the entry attributes associated with this entry node.
     * 
     * @return A collection of all the entry attributes associated with this entry node.
     */
    public EntryAttribute[] getEntryAttributes() 
    {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    
    /**
     * Returns a collection of all the entry children associated with this entry.
     * 
     * @return A collection of all the child entries associated with this entry.
     */
    public EntryChild[] getEntryChildren() 
    {
    	return concat(super.getEntryChildren(), entryChildren);
    }

    
    /**
     * Returns a collection of all the obsolete values associated with this entry.  Obsolete values represent
     * data that is no longer used, but is still stored in the persistent version of the entry data.
     * 
     * @return A collection of all obsolete values associated with this entry.
     */
    public ObsoleteValue[] getObsoleteValues() 
    {
    	return concat(super.getObsoleteValues(), obsoleteValues);
    }
    
	public String getElementTag() 
	{
		return "TIMESTAMP_LTZ_META_FIELD";
	}	
}
