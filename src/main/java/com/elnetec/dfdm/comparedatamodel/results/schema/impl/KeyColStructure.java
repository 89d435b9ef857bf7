/*
 * Groups the attributes of one key column in the order they are appended: the difference builders
 * add name, position and order, or three empty attributes for the side that lacks the column.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.impl.Index;

import java.util.List;

public class KeyColStructure extends AbstractKeyColStructure
{

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public KeyColStructure()
	{
		super();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public KeyColStructure( Index index )
	{
		super();
	}

	public KeyColStructure( List attrList )
	{
		super(attrList);
	}

	/**
	 * Appends to the list from getAttributes; both sides of a difference receive the same number
	 * of attributes, so they can be lined up by position.
	 */
	public void addAttribute(KeyColAttribute attr)
	{
		@SuppressWarnings("unchecked")
		List<KeyColAttribute> alist = getAttributes();
		alist.add(attr);
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[0];
	@Override public String getElementTag() { return "KCS"; }
	/**
	 * The string method names must match getAttributes, setAttributes and addAttribute.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
		{ new EntryChild(KeyColAttribute.class, "getAttributes", "setAttributes", "addAttribute", true, EntryPropertyType_ENUM.NON_DISPLAYABLE) };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

	@Override public EntryAttribute[] getEntryAttributes() { return concat(super.getEntryAttributes(), entryAttributes); }
	@Override public EntryChild[] getEntryChildren() { return concat(super.getEntryChildren(), entryChildren); }
	@Override public ObsoleteValue[] getObsoleteValues() { return concat(super.getObsoleteValues(), obsoleteValues); }

}
