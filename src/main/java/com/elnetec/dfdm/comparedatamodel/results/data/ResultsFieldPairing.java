package com.elnetec.dfdm.comparedatamodel.results.data;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * This is the base type for the field-pairings generated when performing a dataId or file comparison.
 */
public abstract class ResultsFieldPairing
	extends DataModelBaseWithXML
{
	private long FieldPairingID;
	private long PairingID;
	private BaseMetaField BaselineField;
	private BaseMetaField TestField;

	protected long TotalUpdates; // Number of updated records
	private boolean Hidden;
	/**
	 * Not among the persisted attributes; DataResultsPairing.addFieldPairing sets it, and
	 * setFieldPairings does not.
	 */
	private DataResultsPairing parentTable;

	public String getFieldPairingIDAsString()
	{
		return String.valueOf(FieldPairingID);
	}

	public long getFieldPairingID()
	{
		return FieldPairingID;
	}

	public void setFieldPairingIDFromString(String value)
	{
		// Parses persisted text; null or non-numeric input throws NumberFormatException, as in the
		// other FromString setters here.
		setFieldPairingID(Long.parseLong(value));
	}

	public void setFieldPairingID(long value)
	{
		FieldPairingID = value;
	}

	public String getPairingIDAsString()
	{
		return String.valueOf(PairingID);
	}

	public long getPairingID()
	{
		return PairingID;
	}

	public void setPairingIDFromString(String value)
	{
		setPairingID(Long.parseLong(value));
	}

	public void setPairingID(long value)
	{
		PairingID = value;
	}

	public BaseMetaField getBaselineField()
	{
		return BaselineField;
	}

	public void setBaselineField(BaseMetaField field)
	{
		BaselineField = field;
	}

	public BaseMetaField getTestField()
	{
		return TestField;
	}

	public void setTestField(BaseMetaField field)
	{
		TestField = field;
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

	/**
	 * Autoboxed from the primitive, so it never returns null.
	 */
	public Boolean getHiddenAsBoolean()
	{
		return Hidden;
	}

	public boolean getHidden()
	{
		return Hidden;
	}

	public void setHiddenFromBoolean(Boolean value)
	{
		// Unboxing a null Boolean throws NullPointerException instead of clearing the flag.
		setHidden(value);
	}

	public void setHidden(boolean value)
	{
		Hidden = value;
	}

	public DataResultsPairing getParentTable()
	{
		return parentTable;
	}

	public void setParentTable(DataResultsPairing parent)
	{
		parentTable = parent;
	}

	/*
	 * The below section contains metadata declaring what children this object's entry-type has; that is,
	 * what attributes and children to persist in the repository for this object.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { //
		new EntryAttribute("OID", true),
		new EntryAttribute("FieldPairingID", true, "getFieldPairingIDAsString", "setFieldPairingIDFromString"),
		new EntryAttribute("PairingID", true, "getPairingIDAsString", "setPairingIDFromString"),
		new EntryAttribute("TotalUpdates", true, "getTotalUpdatesAsString", "setTotalUpdatesFromString"),
		new EntryAttribute("Hidden", true, "getHiddenAsBoolean", "setHiddenFromBoolean", Boolean.class, "valueOf")
	};

	/**
	 * Accessors in these arrays are given by name, so renaming a getter or setter needs the
	 * matching string changed too.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { //
		new EntryChild(BaseMetaField.class, "getBaselineField", "setBaselineField", true),
		new EntryChild(BaseMetaField.class, "getTestField", "setTestField", true)
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	// Return list of entry-Attributes
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Returns only this type's entries, not joined to a superclass list, and the same static
		// array on every call.
		return entryAttributes;
	}

	// Return list of entry-children
	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	// Return list of obsolete-values
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	/*
	 * Return the tag, usually all upper-case and no spaces, that is the base of various attribute and
	 * child names on the entry
	 */
	@Override
	public String getElementTag()
	{
		return "RESULTS_FIELD_PAIRING";
	}

	/******************************************************************************
	 * The above section contains reflection metadata and overrides/implementations
	 */

}
