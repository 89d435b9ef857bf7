/*
 * Abstract base for the structure of one side of a table compare. It holds a raw attribute list
 * that starts empty, and its empty attribute, child and obsolete-value arrays are reused by
 * AbstractCompositeKeyStructure through inheritance.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableStructure
	extends DataModelBaseWithXML
	{
	public AbstractTableStructure() { super(); }
	/**
	 * The field initializer runs before this assignment, so the passed list replaces the default
	 * by reference.
	 */
	public AbstractTableStructure(List attributes) { this.Attributes = attributes; }
	public AbstractTableStructure(BaseMetaField field, int side) { super(); }

	private List Attributes = new ArrayList();
	public List getAttributes() { return Attributes; }
	public void setAttributes(List attr) { Attributes = attr; }
	
	public abstract String getElementTag();

	/**
	 * Because this field is static, a subclass that names entryAttributes without declaring its
	 * own gets this empty array.
	 */
	static final EntryAttribute[] entryAttributes =
		{};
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
