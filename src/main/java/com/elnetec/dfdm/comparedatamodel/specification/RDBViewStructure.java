/*
 * Models a view structure as a kind of RDBTableStructure, reusing its constructors, name handling
 * and meta record child, and giving it its own element tag.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class RDBViewStructure extends RDBTableStructure
{
	public RDBViewStructure(){
		super();
	}

	public RDBViewStructure(String name, String schema) {
		super(name, schema);
	}

	public EntryAttribute[] getEntryAttributes()
	{
		// This class declares no entry arrays, so entryAttributes, entryChildren and
		// obsoleteValues here resolve to RDBTableStructure's static arrays and are joined onto the
		// inherited result.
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
		return "RDB_VIEW_STRUCTURE";
	}

}
