package com.elnetec.dfdm.comparedatamodel.results.data;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * This type represents a pairing of fields between the test compare dataId and the baseline compare dataId in order to be compared. A Difference object will contain a list of these objects (when
 * compared from - to, there will be one instanced for each paired field).
 */

public abstract class FieldDiffPairing
	extends DataModelBaseWithXML
{
	private BaseDataField BaselineField;
	private BaseDataField TestField;
	/**
	 * Boxed, so it can be null when unset, unlike the primitive flags elsewhere; its attribute
	 * entry names Boolean.class and "valueOf".
	 */
	private Boolean Updated;

	public BaseDataField getBaselineField()
	{
		return BaselineField;
	}

	public void setBaselineField(BaseDataField field)
	{
		BaselineField = field;
	}

	public BaseDataField getTestField()
	{
		return TestField;
	}

	public void setTestField(BaseDataField field)
	{
		TestField = field;
	}

	public Boolean getUpdated()
	{
		return Updated;
	}

	public void setUpdated(Boolean updated)
	{
		Updated = updated;
	}

	/*
	 * The below section contains metadata declaring what children this object's entry-type has; that is,
	 * what attributes and children to persist in the repository for this object.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { //
		new EntryAttribute("OID", true),
		new EntryAttribute("Updated", true, Boolean.class, "valueOf", EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};

	/**
	 * Both sides use one child type and differ only by accessor names; no adder is given, and each
	 * setter takes a single field.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { //
		new EntryChild(BaseDataField.class, "getBaselineField", "setBaselineField", null, true, EntryPropertyType_ENUM.NON_EDITABLE),
		new EntryChild(BaseDataField.class, "getTestField", "setTestField", null, true, EntryPropertyType_ENUM.NON_EDITABLE)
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
		return "FIELD_DIFF_PAIRING";
	}

	/******************************************************************************
	 * The above section contains reflection metadata and overrides/implementations
	 */

}
