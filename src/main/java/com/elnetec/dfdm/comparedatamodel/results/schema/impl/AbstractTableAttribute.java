/*
 * Base for one attribute of a compared table item, holding a text value and a DiffType_ENUM that
 * marks how the value changed. Subclasses supply the attribute kind through getTypeAsString and
 * isNameType, and add their own Type entry after the two entries declared here.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public abstract class AbstractTableAttribute
	extends DataModelBaseWithXML
	{
	/**
	 * This constructor leaves both the value and the diff flag null until the setters are called.
	 */
	public AbstractTableAttribute() { super(); }
	public AbstractTableAttribute(String value, DiffType_ENUM updated) { super(); _Value = value; _Updated = updated; }
	
	private String _Value;
	public String getValue() { return _Value; }
	public void setValue(String value) { _Value = value; }

	private DiffType_ENUM _Updated;
	public DiffType_ENUM getUpdated() { return _Updated; }
	public void setUpdated(DiffType_ENUM up) {_Updated = up; }
	
	public abstract String getTypeAsString();
	public abstract boolean isNameType();
	public abstract String getElementTag();
	
	/**
	 * Updated is declared with DiffType_ENUM.parse and flagged NON_DISPLAYABLE, while Value is
	 * declared with only its name and the true flag.
	 */
	static final EntryAttribute[] entryAttributes =
		{
			new EntryAttribute("Value", true),
			new EntryAttribute("Updated", true, DiffType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)
		};
	public EntryAttribute[] getEntryAttributes()
		{
		return entryAttributes;
		}
	
	static final EntryChild[] entryChildren =
		{};
	public EntryChild[] getEntryChildren()
		{
		return entryChildren;
		}
	
	static final ObsoleteValue[] obsoleteValues =
		{};
	public ObsoleteValue[] getObsoleteValues()
		{
		return obsoleteValues;
		}
	}
