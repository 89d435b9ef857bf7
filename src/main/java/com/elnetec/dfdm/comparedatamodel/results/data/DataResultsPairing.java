package com.elnetec.dfdm.comparedatamodel.results.data;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IUpdateResults;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is the base type for the results generated when performing a dataId compare. A DataResultsPairing has a
 * list of ResultsFieldPairings.
 */
public abstract class DataResultsPairing
	extends ResultsPairing
	implements IDataResults, IUpdateResults
{
	/**
	 * Kept apart from the TotalUpdates of each ResultsFieldPairing; nothing here sums those into
	 * this count.
	 */
	protected long TotalUpdates;
	private long TotalColumns;
	/**
	 * Null after deleteFieldPairings; addFieldPairing, getBaseFieldList and getTestFieldList then
	 * throw NullPointerException until emptyFieldPairings or setFieldPairings supplies a list.
	 */
	private List FieldPairings = new ArrayList(); // ResultsFieldPairing

	public DataResultsPairing()
	{
		super();
	}

	/**
	 * Same formulas as DataResults: inserts 2, deletes 3 and updates 5 give 10 here, 8 for the
	 * baseline and 7 for the test side.
	 */
	public long getTotalDifferences()
	{
		return this.getTotalInserts() + this.getTotalDeletes() + this.getTotalUpdates();
	}

	@Override
	public long getTotalBaselineDifferences()
	{
		return this.getTotalDeletes() + this.getTotalUpdates();
	}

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

	public void setTotalUpdatesFromString(String value)
	{
		setTotalUpdates(Long.parseLong(value));
	}

	public void setTotalUpdates(long value)
	{
		TotalUpdates = value;
	}

	public String getTotalColumnsAsString()
	{
		return String.valueOf(TotalColumns);
	}

	public long getTotalColumns()
	{
		return TotalColumns;
	}

	public void setTotalColumnsFromString(String value)
	{
		// Parses the persisted string; null or non-numeric text throws NumberFormatException.
		setTotalColumns(Long.parseLong(value));
	}

	public void setTotalColumns(long value)
	{
		TotalColumns = value;
	}

	public List getFieldPairings()
	{
		return FieldPairings;
	}

	public void deleteFieldPairings()
	{
		FieldPairings = null;
	}

	public void emptyFieldPairings()
	{
		FieldPairings = new ArrayList();
	}

	public void setFieldPairings(List list)
	{
		// The list is stored as given, and no parent table is set on its pairings; only
		// addFieldPairing sets one.
		FieldPairings = list;
	}

	public void addFieldPairing(ResultsFieldPairing pairing)
	{
		// Sets the back reference before adding, so each pairing added here returns this object
		// from getParentTable. A null pairing throws NullPointerException.
		pairing.setParentTable(this);
		getFieldPairings().add(pairing);
	}

	/*
	 * The below section contains metadata declaring what children this object's entry-type has; that is,
	 * what attributes and children to persist in the repository for this object. Entry-types should obtain
	 * their metadata by concatenating their parent's attributes and children to the below provided metadata.
	 */
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] { //
		new EntryAttribute("TotalUpdates", true, "getTotalUpdatesAsString", "setTotalUpdatesFromString"),
		new EntryAttribute("TotalColumns", true, "getTotalColumnsAsString", "setTotalColumnsFromString")
	};

	static final EntryChild[] entryChildren = new EntryChild[] { //
		new EntryChild(ResultsFieldPairing.class, "getFieldPairings", "setFieldPairings", "addFieldPairing", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
		return "DATA_RESULTS_PAIRING";
	}

	/******************************************************************************
	 * The above section contains reflection metadata and overrides/implementations
	 */

	public List getBaseFieldList()
	{
		// One baseline field per pairing in list order, with null included when a pairing has no
		// baseline field.
		List baselineFields = new ArrayList();
		Iterator iter = this.FieldPairings.iterator();
		while (iter.hasNext())
		{
			ResultsFieldPairing element = (ResultsFieldPairing) iter.next();
			baselineFields.add(element.getBaselineField());
		}
		return baselineFields;
	}

	public List getTestFieldList()
	{
		// Test fields, index-aligned with getBaseFieldList for the same pairings.
		List testFields = new ArrayList();
		Iterator iter = this.FieldPairings.iterator();
		while (iter.hasNext())
		{
			ResultsFieldPairing element = (ResultsFieldPairing) iter.next();
			testFields.add(element.getTestField());
		}
		return testFields;
	}

}
