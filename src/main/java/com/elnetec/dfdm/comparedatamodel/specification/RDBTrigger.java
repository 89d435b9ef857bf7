/*
 * Models a trigger as a named, schema-qualified element. It adds no entry attributes, children or
 * obsolete values of its own, so its tables equal those inherited from RDBStoredProcedureTrigger.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class RDBTrigger extends RDBStoredProcedureTrigger
{
	public RDBTrigger()
	{
		super();
	}
	public RDBTrigger(String name, String schema) 
	{
		super(name, schema);
	}
	public String getTriggerName()
	{
		// Returns the part after the first dot, so "sales.trg_audit" gives "trg_audit"; a name
		// without a dot comes back whole, because -1 + 1 is 0.
		return getName().substring(getName().indexOf(".") + 1);
	}
	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
	};
	final static EntryChild[] entryChildren = new EntryChild[] {
	};
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	public EntryAttribute[] getEntryAttributes()
	{
		// Joining with the empty local array keeps the inherited entries and lets later entries be
		// added here.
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
		return "RDB_TRIGGER";
	}
}
