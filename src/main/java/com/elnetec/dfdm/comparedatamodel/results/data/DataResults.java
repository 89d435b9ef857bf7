package com.elnetec.dfdm.comparedatamodel.results.data;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IUpdateResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;

/**
 * This is the base type for the results generated when performing a dataId or file comparison.
 */
public abstract class DataResults
	extends Results
	implements IDataResults, IUpdateResults
{
	protected long TotalUpdates; // Number of updated records

	/**
	 * Each updated record counts once here: inserts 2, deletes 3 and updates 5 give 10.
	 */
	public long getTotalDifferences()
	{
		return this.getTotalInserts() + this.getTotalDeletes() + this.getTotalUpdates();
	}

	/**
	 * An updated record exists on both sides, so updates count toward both the baseline and the
	 * test totals; with the numbers above the baseline gets 3 + 5 = 8.
	 */
	@Override
	public long getTotalBaselineDifferences()
	{
		return this.getTotalDeletes() + this.getTotalUpdates();
	}

	/**
	 * Test side is inserts plus updates: 2 + 5 = 7 with the numbers above.
	 */
	@Override
	public long getTotalTestDifferences()
	{
		return this.getTotalInserts() + this.getTotalUpdates();
	}

	public String getTotalUpdatesAsString()
	{
		return String.valueOf(TotalUpdates);
	}

	public long getTotalUpdates()
	{
		return TotalUpdates;
	}

	/**
	 * Parses the persisted string; null or non-numeric text throws NumberFormatException.
	 */
	public void setTotalUpdatesFromString(String value)
	{
		setTotalUpdates(Long.parseLong(value));
	}

	public void setTotalUpdates(long value)
	{
		TotalUpdates = value;
	}

	/*
	 * The below section contains metadata declaring what children this object's entry-type has; that is,
	 * what attributes and children to persist in the repository for this object. Entry-types should obtain
	 * their metadata by concatenating their parent's attributes and children to the below provided metadata.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { //
		new EntryAttribute("TotalUpdates", true, "getTotalUpdatesAsString", "setTotalUpdatesFromString")
	};

	/**
	 * Adds no children, so only the inherited children are persisted for this type.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { //
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	// Return con-catenated list of entry-Attributes
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	// Return con-catenated list of entry-children
	@Override
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren);
	}

	// Return con-catenated list of obsolete-values
	@Override
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	/*
	 * Return the tag, usually all upper-case and no spaces, that is the base of various attribute and
	 * child names on the entry
	 */
	@Override
	public String getElementTag()
	{
		return "DATA_RESULTS";
	}
	/******************************************************************************
	 * The above section contains reflection metadata and overrides/implementations
	 */

}
