/*
 * Abstract base for key column structures that holds a raw attribute list, starting empty, and
 * declares no attributes, children or obsolete values of its own. Subclasses such as
 * FKeyColStructure add their entries through concat.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractKeyColStructure
	extends DataModelBaseWithXML
	{
	public AbstractKeyColStructure() { super(); }
	/**
	 * The implicit super() runs, then the field initializer, then this assignment, so the caller's
	 * list is kept by reference and replaces the empty default.
	 */
	public AbstractKeyColStructure(List attributes) { this.Attributes = attributes; }
	public AbstractKeyColStructure(BaseMetaField field, int keyPos) { super(); }

	private List Attributes = new ArrayList();
	public List getAttributes() { return Attributes; }
	/**
	 * Replaces the list reference, so later additions made through a subclass go into this new
	 * list.
	 */
	public void setAttributes(List attr) { Attributes = attr; }
	
	public abstract String getElementTag();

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
