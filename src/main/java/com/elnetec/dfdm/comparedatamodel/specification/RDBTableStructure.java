/*
 * Models a relational table structure as a schema-qualified named element that can own one
 * RDBMetaRecord, kept in _record and set or read through the accessor pair. The entry tables below
 * expose that record as a child. Each getEntry method joins the tables inherited from
 * RDBSubSchemaStructure with this class's own.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;

public class RDBTableStructure extends RDBSubSchemaStructure
{
	private RDBMetaRecord _record;

	public RDBTableStructure()
	{
		super();
	}
	public RDBTableStructure(String name, String schema) 
	{
		super(name,schema);
	}
	public RDBMetaRecord getRDBMetaRecord()
	{
		return _record;
	}
	public void setRDBMetaRecord(RDBMetaRecord rec)
	{
		_record = rec;
	}
	public String getTableStructureName()
	{
		// Drops everything up to and including the first dot, so "dbo.Orders" gives "Orders" and
		// "a.b.c" gives "b.c"; with no dot, indexOf returns -1, the start becomes 0 and the whole
		// name comes back.
		return (getName().substring(getName().indexOf(".") + 1));
	}

	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
	};
	/**
	 * The record child is found by accessor name strings, so renaming getRDBMetaRecord or
	 * setRDBMetaRecord must be matched here.
	 */
	final static EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(RDBMetaRecord.class, "getRDBMetaRecord", "setRDBMetaRecord", true)
	};
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};

	public EntryAttribute[] getEntryAttributes()
	{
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
		return "RDB_TABLE_STRUCTURE";
	}
}
