package com.elnetec.dfdm.comparedatamodel.results.data;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.results.Difference;

import java.util.ArrayList;
import java.util.List;

/**
 * This type represents a difference in data between the baseline data set and the test data set. Objects of this type are comprised of FieldDiffPairing objects and records on both sides of
 * the difference; that is, the baseline record and the test record.
 */
public abstract class DataDifference
	extends Difference
{
	/**
	 * Set to null by deletePairings; addPairing then throws NullPointerException until
	 * emptyPairings or setPairings supplies a list.
	 */
	private List Pairings = new ArrayList();
	private long RowNum; // Stored as a string in XML
	private long resultNumber;
	private String FieldName;
	private List updatedFields = new ArrayList(); // BaseDataField
	protected List baseRecord = new ArrayList();
	protected List testRecord = new ArrayList();

	/**
	 * Per-field update flags; setUpdates keeps stringArray as their '0'/'1' text.
	 */
	protected boolean[] _updates;

	/**
	 * Text form of _updates, one character per flag: {true, false, true} becomes "101". Empty
	 * means it has not been built yet.
	 */
	private String stringArray = "";

	public List getPairings()
	{
		return Pairings;
	}

	public void deletePairings()
	{
		Pairings = null;
	}

	public void emptyPairings()
	{
		Pairings = new ArrayList();
	}

	/**
	 * Sets the collection of field pairings between the baseline compare dataId and the test compare dataId.
	 */
	public void setPairings(List list)
	{
		this.Pairings = list;
	}

	/**
	 * Adds the specified field to the collection of field pairings between the baseline compare dataId and the test compare dataId.
	 */
	public void addPairing(FieldDiffPairing field)
	{
		getPairings().add(field);
	}

	public String getRowNumAsString()
	{
		return String.valueOf(RowNum);
	}

	public long getRowNum()
	{
		return RowNum;
	}

	public void setRowNumFromString(String value)
	{
		// Long.parseLong throws NumberFormatException on null or non-numeric text.
		setRowNum(Long.parseLong(value));
	}

	public void setRowNum(long rowNum)
	{
		this.RowNum = rowNum;
	}

	public long getResultNumber()
	{
		return (this.resultNumber);
	}

	public void setResultNumber(long Number)
	{
		this.resultNumber = Number;
	}

	public String getFieldName()
	{
		return FieldName;
	}

	public void setFieldName(String name)
	{
		FieldName = name;
	}

	public List getDiffFields()
	{
		return updatedFields;
	}

	public void setDiffFields(List fields)
	{
		updatedFields = fields;
	}

	public void addDiffField(BaseDataField field)
	{
		updatedFields.add(field);
	}

	public List getBaseRecord()
	{
		return baseRecord;
	}

	public void setBaseRecord(List record)
	{
		this.baseRecord = record;
	}

	public List getTestRecord()
	{
		return testRecord;
	}

	public void setTestRecord(List record)
	{
		this.testRecord = record;
	}

	public boolean[] getUpdates()
	{
		return _updates;
	}

	public void setUpdates(boolean[] updates)
	{
		_updates = updates;

		int i;

		// A null array leaves stringArray as it was.
		if (updates != null)
		{
			char[] array = new char[updates.length];
			for (i = 0; i < updates.length; i++)
			{
				if (updates[i])
					array[i] = '1';
				else
					array[i] = '0';
			}

			stringArray = new String(array);
		} // if updates
	}

	public String getStringArray()
	{
		// Built lazily: an empty or null text is rebuilt from _updates, and if _updates is also
		// null the empty or null value is returned as is.
		if (stringArray == null || stringArray.length() == 0)
		{
			setUpdates(_updates);
		}
		return stringArray;
	}

	public void setStringArray(String array)
	{
		stringArray = array;
	}

	/*
	 * The below section contains metadata declaring what children this object's entry-type has; that is,
	 * what attributes and children to persist in the repository for this object. Entry-types should obtain
	 * their metadata by concatenating their parent's attributes and children to the below provided metadata.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { //
		new EntryAttribute("RowNum", true, "getRowNumAsString", "setRowNumFromString"),
		new EntryAttribute("FieldName", false)
	};

	/**
	 * Pairings are persisted through the accessors named here, so renaming getPairings,
	 * setPairings or addPairing needs this entry changed too.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { //
		new EntryChild(FieldDiffPairing.class, "getPairings", "setPairings", "addPairing", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
		return "DATA_DIFFERENCE";
	}

	/******************************************************************************
	 * The above section contains reflection metadata and overrides/implementations
	 */

}
