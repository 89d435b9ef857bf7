/*
 * Base for a difference found between a baseline and a test table, extending Difference with the
 * id of the table pairing it belongs to and a link to that pairing. The id is exposed both as a
 * long and as text. Only the text accessors are named in the entry attribute, so the declared
 * attribute goes through getTablePairingIDAsString and setTablePairingIDFromString. Subclasses
 * provide the baseline and test structures.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.Difference;
import com.elnetec.dfdm.comparedatamodel.results.schema.AbstractTableResultsPairing;

public abstract class AbstractTableDifference
	extends Difference
	{
	/**
	 * With no argument, the difference defaults to INSERT.
	 */
	public AbstractTableDifference() { super(); setDiffType(DiffType_ENUM.INSERT); }
	public AbstractTableDifference(DiffType_ENUM diffType) { super(); setDiffType(diffType); }
	
	/**
	 * Defaults to 0 until it is set.
	 */
	private long TablePairingID;
	public String getTablePairingIDAsString() { return String.valueOf(TablePairingID); }
	public long getTablePairingID() { return TablePairingID; }
	/**
	 * Long.parseLong accepts only a decimal long, so "42" sets 42. An empty, null or non-numeric
	 * string throws NumberFormatException and leaves the id unchanged.
	 */
	public void setTablePairingIDFromString(String id) { setTablePairingID(Long.parseLong(id)); }
	public void setTablePairingID(long id) { TablePairingID = id; }
	/**
	 * Package-private and not listed in entryAttributes, so it is filled only by code calling
	 * setDiffParentTable or by this package.
	 */
	AbstractTableResultsPairing diffParentTable; 
	public AbstractTableResultsPairing getDiffParentTable() { return diffParentTable; }
	public void setDiffParentTable(AbstractTableResultsPairing diffParentTable) { this.diffParentTable = diffParentTable; }

	public abstract AbstractTableStructure getBaselineStructure();
	public abstract AbstractTableStructure getTestStructure();
	
	static final EntryAttribute[] entryAttributes =
		{
			new EntryAttribute("TablePairingID",
												 true,
												 "getTablePairingIDAsString", "setTablePairingIDFromString" /* get/set methods */
												 )
		};
	public EntryAttribute[] getEntryAttributes()
		{
		return concat(super.getEntryAttributes(), entryAttributes);
		}
	
	static final EntryChild[] entryChildren =
		{};
	public EntryChild[] getEntryChildren()
		{
		return concat(super.getEntryChildren(), entryChildren);
		}
	
	static final ObsoleteValue[] obsoleteValues =
		{};
	public ObsoleteValue[] getObsoleteValues()
		{
		return concat(super.getObsoleteValues(), obsoleteValues);
		}
	}
