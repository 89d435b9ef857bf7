/*
 * Describes one attribute of a key column: a KeyColAttr_ENUM label plus the value and diff type
 * kept by the parent attribute class.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

public class KeyColAttribute extends AbstractTableAttribute
{
	private KeyColAttr_ENUM _Type;

	/**
	 * Leaves the type null until setType is called, and getTypeAsString needs it set.
	 */
	public KeyColAttribute()
	{
		super();
	}

	public KeyColAttribute( KeyColAttr_ENUM type, String value, DiffType_ENUM updated )
	{
		super(value, updated);
		_Type = type;
	}

	public KeyColAttr_ENUM getType() { return _Type; }
	public void setType( KeyColAttr_ENUM type) { _Type = type; }


	//
	// Sets the type from its string form
	//
	public void setType( String type ) { _Type = KeyColAttr_ENUM.parse(type); }

	/**
	 * Type is declared with KeyColAttr_ENUM and its parse method, the same conversion that
	 * setType(String) uses.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
		{ new EntryAttribute("Type", true, KeyColAttr_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE) };

	@Override public String getElementTag() { return "KCA"; }
	static final EntryChild[] entryChildren = new EntryChild[0];
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
	@Override
	public EntryAttribute[] getEntryAttributes() { return concat(super.getEntryAttributes(), entryAttributes); }
	@Override
	public EntryChild[] getEntryChildren() { return concat(super.getEntryChildren(), entryChildren); }
	@Override
	public ObsoleteValue[] getObsoleteValues() { return concat(super.getObsoleteValues(), obsoleteValues); }
	@Override
	public String getTypeAsString() { return _Type.toString(); }
	/**
	 * Compares by identity, which works because the difference builders and parse both use the
	 * shared constants; an instance made by the public constructor with label Name would not
	 * match.
	 */
	@Override
	public boolean isNameType() { if ( _Type == KeyColAttr_ENUM.NAME) return true; else return false;}

}
