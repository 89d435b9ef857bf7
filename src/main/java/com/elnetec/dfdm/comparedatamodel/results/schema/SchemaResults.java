/*
 * SchemaResults adds an update counter to Results and derives its difference totals from the
 * inserts, deletes and updates. The counter is offered both as a long and as a String, and the
 * TotalUpdates entry attribute names the String getter and setter. The entry accessors append this
 * class's attribute, child and obsolete arrays to the superclass ones through concat.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IResults;
import com.elnetec.dfdm.comparedatamodel.results.IUpdateResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;

/**
 * Object for Schema Results.
 * 
 */
public abstract class SchemaResults extends Results implements IResults, IUpdateResults
{
	protected long TotalUpdates;

	public SchemaResults()
	{
		super();
	}

	/**
	 * For example, 2 inserts, 3 deletes and 4 updates give 9.
	 */
	public long getTotalDifferences()
	{
		return getTotalInserts() + getTotalDeletes() + getTotalUpdates();
	}

	/**
	 * Inserts are left out here, so the same counts give 3 + 4 = 7.
	 */
	public long getTotalBaselineDifferences()
	{
		return getTotalDeletes() + getTotalUpdates();
	}

	/**
	 * Deletes are left out here, so the same counts give 2 + 4 = 6.
	 */
	public long getTotalTestDifferences()
	{
		return getTotalInserts() + getTotalUpdates();
	}

	@Override
	public String getTotalUpdatesAsString()
	{
		return String.valueOf(TotalUpdates);
	}

	@Override
	public long getTotalUpdates()
	{
		return TotalUpdates;
	}

	@Override
	public void setTotalUpdatesFromString(String value)
	{
		// Long.parseLong throws NumberFormatException on null, empty or non-numeric text, and then
		// the counter is left unchanged.
		setTotalUpdates(Long.parseLong(value));
	}

	@Override
	public void setTotalUpdates(long value)
	{
		TotalUpdates = value;
	}

	/**
	 * Defines an array of entry attributes
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{ new EntryAttribute("TotalUpdates", true, "getTotalUpdatesAsString", "setTotalUpdatesFromString") };

	/**
	 * Defines a generated array of entry children
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{};

	/**
	 * Defines an array of any obsolete values
	 */
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[]
	{};

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// The superclass attributes come first, followed by TotalUpdates.
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren);
	}

	@Override
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	/**
	 * Returns the XML tag used for this element.
	 * 
	 * @return String of the Tag that will be created
	 */
	public String getElementTag()
	{
		return "SCHEMA_RESULTS"; //$NON-NLS-1$
	}
}
