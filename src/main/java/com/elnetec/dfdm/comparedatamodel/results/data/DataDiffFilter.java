package com.elnetec.dfdm.comparedatamodel.results.data;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.HiddenColumns;
import com.elnetec.dfdm.comparedatamodel.specification.SelectionCriteria;

/**
 * This type represents the criteria used to identify which data differences to create and store in a DataResults object.
 */
public abstract class DataDiffFilter
	extends DiffFilter
{
	/**
	 * Boxed copies of this flag pass through getFilterUpdatesAsBoolean and
	 * setFilterUpdatesFromBoolean, which the persistence metadata below names as strings.
	 */
	private boolean FilterUpdates; // Filter updates (only relevant for join-compares)
	private SelectionCriteria FilterCriteria; // Criteria used to exclude records from the diffs
	private HiddenColumns _HiddenColumns;

	public Boolean getFilterUpdatesAsBoolean()
	{
		return FilterUpdates;
	}

	public boolean getFilterUpdates()
	{
		return FilterUpdates;
	}

	/**
	 * @param value - If set, then updates to data records will be ignored (only applies to table comparisons)
	 */
	public void setFilterUpdatesFromBoolean(Boolean value)
	{
		// Unboxes the value, so a null Boolean throws NullPointerException instead of clearing the
		// flag.
		setFilterUpdates(value);
	}

	/**
	 * @param value - If set, then updates to data records will be ignored (only applies to table comparisons)
	 */
	public void setFilterUpdates(boolean value)
	{
		FilterUpdates = value;
	}

	public SelectionCriteria getFilterCriteria()
	{
		return FilterCriteria;
	}

	public void setFilterCriteria(SelectionCriteria filterCriteria)
	{
		FilterCriteria = filterCriteria;
	}

	public HiddenColumns getHiddenColumns()
	{
		return _HiddenColumns;
	}

	public void setHiddenColumns(HiddenColumns hiddenColumns)
	{
		_HiddenColumns = hiddenColumns;
	}

	/*
	 * The below section contains metadata declaring what children this object's entry-type has; that is,
	 * what attributes and children to persist in the repository for this object. Entry-types should obtain
	 * their metadata by concatenating their parent's attributes and children to the below provided metadata.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { //
		new EntryAttribute("FilterUpdates", true, "getFilterUpdatesAsBoolean", "setFilterUpdatesFromBoolean", Boolean.class, "valueOf")
	};

	/**
	 * Accessors in these arrays are given by name, so renaming a getter or setter needs the
	 * matching string changed too.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { //
		new EntryChild(SelectionCriteria.class, "getFilterCriteria", "setFilterCriteria", true),
		new EntryChild(HiddenColumns.class, "getHiddenColumns", "setHiddenColumns", false)
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	// Return con-catenated list of entry-Attributes
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Superclass entries come first, then this type's, so subclasses that concatenate onto
		// this result keep the inherited order.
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
		// Base of the persisted attribute and child names, so changing it changes the names
		// written for this entry.
		return "DATA_DIFF_FILTER";
	}

	/******************************************************************************
	 * The above section contains reflection metadata and overrides/implementations
	 */

	@Override
	public void clear()
	{
		// Resets the inherited state first, then returns this type's fields to their defaults:
		// flag off, no criteria, no hidden columns.
		super.clear();
		setFilterUpdates(false);
		setFilterCriteria(null);
		setHiddenColumns(null);
	}

}
