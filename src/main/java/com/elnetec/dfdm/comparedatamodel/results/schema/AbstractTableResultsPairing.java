package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.IUpdateResults;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IFieldDifferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract data structure for AbstractTable Results Pairing.
 * 
 */
public abstract class AbstractTableResultsPairing extends ResultsPairing implements IFieldDifferences, IUpdateResults
{
	/**
	 * Starts at 0 and is set only through setTablePairingID. The string form is used by the entry
	 * attribute below.
	 */
	private long TablePairingID;
	private SchemaResultsPairing schemaParentTable;
	private DiffType_ENUM DiffType;
	protected long TotalUpdates;
	private List FieldPairings = new ArrayList();

	/**
	 * Constructor
	 */
	public AbstractTableResultsPairing()
	{
		// Both constructors reset the inherited counters to 0, the names to null and Pass to true.
		// Pass stays true until calculateRemainingStatistics finds a contrasted object.
		super();
		// initialize these here to NULL or 0
		this.setPairingID(0);
		this.setResultsID(0);
		this.setBaselineName(null);
		this.setTestName(null);
		this.setTotalBaselineComparisons(0);
		this.setTotalTestComparisons(0);
		this.setTotalComparableObjects(0);
		this.setTotalIdenticalObjects(0);
		this.setTotalContrastedObjects(0);
		this.setPass(true);
		this.setTotalInserts(0);
		this.setTotalDeletes(0);
		this.setTotalUpdates(0);
		// The full name is needed because this package also declares an abstract SchemaDiffFilter,
		// which the simple name would resolve to and which cannot be instantiated.
		this.setDiffFilter(new com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter());
	}

	/**
	 * Constructor for the Abstract Table Results Pairing, which takes a preset SchemaDiffFilter
	 * 
	 * @param filter
	 *            - {@link com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter}
	 * 
	 */
	public AbstractTableResultsPairing(com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter filter)
	{
		super();
		// initialize these here to NULL or 0
		this.setPairingID(0);
		this.setResultsID(0);
		this.setBaselineName(null);
		this.setTestName(null);
		this.setTotalBaselineComparisons(0);
		this.setTotalTestComparisons(0);
		this.setTotalComparableObjects(0);
		this.setTotalIdenticalObjects(0);
		this.setTotalContrastedObjects(0);
		this.setPass(true);
		this.setTotalInserts(0);
		this.setTotalDeletes(0);
		this.setTotalUpdates(0);
		// The filter is stored as given, and a null filter is not replaced with a default.
		this.setDiffFilter(filter);
	}

	/**
	 * Return the Table Pairing ID.
	 * 
	 * @return long
	 */
	public long getTablePairingID()
	{
		return TablePairingID;
	}

	public String getTablePairingIDAsString()
	{
		return String.valueOf(TablePairingID);
	}

	/**
	 * Set the Table Pairing ID.
	 * 
	 * @param id
	 *            - Pairing ID.
	 */
	public void setTablePairingID(long id)
	{
		TablePairingID = id;
	}

	public void setTablePairingIDFromString(String value)
	{
		// Long.parseLong throws NumberFormatException on null or non-numeric text, and the stored
		// ID is then left unchanged.
		setTablePairingID(Long.parseLong(value));
	}

	/**
	 * Return the Difference Type.
	 * 
	 * @return DiffType_ENUM
	 */
	public DiffType_ENUM getDiffType()
	{
		return DiffType;
	}

	/**
	 * Set the differences types.
	 * 
	 * @param diffType
	 *            - {@link DiffType_ENUM}
	 */
	public void setDiffType(DiffType_ENUM diffType)
	{
		DiffType = diffType;

	}

	/**
	 * Return the {@link SchemaResultsPairing}.
	 * 
	 * @return - {@link SchemaResultsPairing}
	 */
	public SchemaResultsPairing getSchemaParentTable()
	{
		return schemaParentTable;
	}

	/**
	 * Set the parent {@link SchemaResultsPairing} object.
	 * 
	 * @param parent
	 *            - {@link SchemaResultsPairing}
	 */
	public void setSchemaParentTable(SchemaResultsPairing parent)
	{
		this.schemaParentTable = parent;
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
		setTotalUpdates(Long.parseLong(value));
	}

	@Override
	public void setTotalUpdates(long value)
	{
		TotalUpdates = value;
	}

	@Override
	public List getFieldPairings()
	{
		return FieldPairings;
	}

	@Override
	public void setFieldPairings(List list)
	{
		// The given list is stored as is, so later adds go into the caller's list. If it is null,
		// addFieldPairing fails.
		FieldPairings = list;
	}

	@Override
	public void addFieldPairing(FieldDifference pairing)
	{
		// Sets the back-reference to this table before the pairing is stored. A null pairing
		// throws here, so nothing is added.
		pairing.setDiffParentTable(this);

		// The list is raw, so the cast is unchecked. Nothing stops duplicates.
		@SuppressWarnings("unchecked")
		List<FieldDifference> fieldPairings = this.getFieldPairings();

		fieldPairings.add(pairing);
	}

	@Override
	public long getTotalBaselineDifferences()
	{
		// Inserts exist only on the test side, so they are left out here. For example, 2 inserts,
		// 3 deletes and 4 updates give 7 baseline, 6 test and 9 total differences, because updates
		// count on both sides.
		return getTotalDeletes() + getTotalUpdates();
	}

	@Override
	public long getTotalDifferences()
	{
		return getTotalInserts() + getTotalDeletes() + getTotalUpdates();
	}

	@Override
	public long getTotalTestDifferences()
	{
		return getTotalInserts() + getTotalUpdates();
	}

	/**
	 * Increments the total number of inserts
	 */
	public void incrementInsert()
	{
		// The increments do not touch TotalContrastedObjects or Pass. Call
		// calculateRemainingStatistics after the last increment.
		this.TotalInserts++;
	}

	/**
	 * Increments the total number of deletes
	 */
	public void incrementDelete()
	{
		this.TotalDeletes++;
	}

	/**
	 * Increments the total number of updates
	 */
	public void incrementUpdate()
	{
		this.TotalUpdates++;
	}

	/**
	 * Increments the total number of identical objects
	 */
	public void incrementIdentical()
	{
		this.TotalIdenticalObjects++;
	}

	/**
	 * Derives the contrasted count, Pass and comparable count from the counters, then marks the
	 * pairing complete. Pass is only ever cleared here, never set back to true.
	 */
	public void calculateRemainingStatistics()
	{
		this.setTotalContrastedObjects(TotalInserts + TotalDeletes + TotalUpdates);
		if (TotalContrastedObjects > 0)
		{
			this.setPass(false);
		}
		// For example, baseline 10, test 12, inserts 3 gives comparable 9. Baseline 12, test 10,
		// deletes 1 gives 11. Equal counts of 10 with 2 inserts and 2 deletes give 8.
		if (this.TotalBaselineComparisons < this.TotalTestComparisons)
		{
			this.setTotalComparableObjects(TotalTestComparisons - TotalInserts);
		}
		else if (this.TotalBaselineComparisons > this.TotalTestComparisons)
		{
			this.setTotalComparableObjects(TotalBaselineComparisons - TotalDeletes);
		}
		else
		{
			this.setTotalComparableObjects(TotalBaselineComparisons - TotalDeletes);
		}
		this.setComplete(true);
		this.setSendToSummary(true);
	}

	/**
	 * Defines the entry attributes of the Abstract Table Results Pairing object
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{ new EntryAttribute("TablePairingID", true, "getTablePairingIDAsString", "setTablePairingIDFromString"),
			new EntryAttribute("DiffType", false, DiffType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("TotalUpdates", false, "getTotalUpdatesAsString", "setTotalUpdatesFromString") };

	/**
	 * Defines an array of entry children
	 */
	public static final EntryChild[] entryChildren = new EntryChild[]
	{ new EntryChild(FieldDifference.class, "getFieldPairings", "setFieldPairings", "addFieldPairing", false,
			EntryPropertyType_ENUM.NON_DISPLAYABLE) };

	/**
	 * Defines an array of any obsolete values
	 * 
	 */
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[]
	{};

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Superclass attributes come first, then this class's. The getter and setter names are
		// given as strings and must be kept in step with the methods above.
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
}
