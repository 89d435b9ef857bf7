/*
 * Represents one foreign key column in compare results, keeping its FKeyColAttribute entries in
 * the inherited attribute list. It declares that list as its one child entry through the
 * getAttributes, setAttributes and addAttribute names.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.impl.Index;

import java.util.List;

public class FKeyColStructure
	extends AbstractKeyColStructure
	{
	public FKeyColStructure() { super(); }
	public FKeyColStructure(List attributes) { super(attributes); }
	/**
	 * The index argument is not read, so the object starts with an empty attribute list.
	 */
	public FKeyColStructure(Index index) { super(); }
	
	/**
	 * Appends to the list the base class currently holds, so after setAttributes the entry goes
	 * into the caller's list.
	 */
	public void addAttribute(FKeyColAttribute colAttr) { getAttributes().add(colAttr); }

	public String getElementTag() { return "FKCS"; }
	
	static final EntryAttribute[] entryAttributes =
		{};
	public EntryAttribute[] getEntryAttributes()
		{
		return concat(super.getEntryAttributes(), entryAttributes);
		}
	
	static final EntryChild[] entryChildren =
		{
			new EntryChild(FKeyColAttribute.class, "getAttributes", "setAttributes", "addAttribute", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		};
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
