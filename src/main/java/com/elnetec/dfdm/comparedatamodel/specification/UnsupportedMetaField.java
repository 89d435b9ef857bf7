package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class UnsupportedMetaField extends BaseMetaField
{
	public byte getFieldDataType() 
	{
		return UNSUPPORTED_DATATYPE;
	}

	public String getFieldDataTypeAsString() 
	{
		return "Unsupported";
	}
	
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
		return "UNSUPPORTED_META_FIELD";
	}	
}
