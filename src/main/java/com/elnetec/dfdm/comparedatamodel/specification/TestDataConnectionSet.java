/*
 * Abstract connection set for test data. It keeps DataConnectionSet's serialization metadata
 * unchanged by joining empty local arrays onto the superclass ones, and names its element
 * TEST_DATASOURCES.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract container for test data connection sets.
 * @see DataConnectionSet
 */
public abstract class TestDataConnectionSet extends DataConnectionSet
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
		// Concrete subclasses serialize under this tag unless they override getElementTag.
		return "TEST_DATASOURCES";
	}
}
