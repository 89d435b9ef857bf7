/*
 * Represents one attribute of a foreign key column in compare results, tagging the inherited value
 * and diff flag with an FKeyColAttr_ENUM kind. The kind is declared as a Type entry that names
 * FKeyColAttr_ENUM.parse. It is passed to concat after the base class's Value and Updated entries.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

public class FKeyColAttribute
	extends AbstractTableAttribute
	{
	public FKeyColAttribute() { super(); }
	public FKeyColAttribute(FKeyColAttr_ENUM type, String value, DiffType_ENUM updated) { super(value, updated); _Type = type; }

	/**
	 * Null after the no-arg constructor until setType is called, and getTypeAsString throws
	 * NullPointerException while it is null.
	 */
	private FKeyColAttr_ENUM _Type;
	public FKeyColAttr_ENUM getType() { return _Type; }
	public void setType(FKeyColAttr_ENUM type) { _Type = type; }
	/**
	 * Accepts only the exact labels that parse knows, and lets parse's IllegalArgumentException
	 * propagate for any other string.
	 */
	public void setType(String type) { _Type = FKeyColAttr_ENUM.parse(type); }

	public String getTypeAsString() { return _Type.toString(); }
	
	/**
	 * Compares by identity, so only the shared NAME constant counts. A type from parse("Name")
	 * returns true, while a separately built new FKeyColAttr_ENUM("Name") returns false.
	 */
	public boolean isNameType()
		{
		if (_Type==FKeyColAttr_ENUM.NAME)
			return true;
		else
			return false;
		}
	
	public String getElementTag() { return "FKCA"; }
	
	static final EntryAttribute[] entryAttributes =
		{
			new EntryAttribute("Type", true, FKeyColAttr_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
