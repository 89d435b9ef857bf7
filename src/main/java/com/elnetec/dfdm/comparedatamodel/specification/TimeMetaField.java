package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract base for time fields, with tag TIME_META_FIELD and data type code 10.
 */
public abstract class TimeMetaField extends BaseMetaField
{
	public byte getFieldDataType() 
	{
		// Code 10 must stay paired with "Time" below. It must also stay distinct from the other
		// meta field codes shown: 11, 12, 13 and 99.
		return TIME_DATATYPE;
	}

	public String getFieldDataTypeAsString() 
	{
		return "Time";
	}
	
	/**
	 * These arrays are empty, so the three getters return only what BaseMetaField supplies.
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
		return "TIME_META_FIELD";
	}	
}
