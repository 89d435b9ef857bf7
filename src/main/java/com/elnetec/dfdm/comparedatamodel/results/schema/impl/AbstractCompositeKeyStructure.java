/*
 * Abstract table structure that also carries a list of key columns. Its attribute, child and
 * obsolete-value arrays are all empty and are returned as they are, without concat, so subclasses
 * get no entries from here.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCompositeKeyStructure
	extends AbstractTableStructure
	{
	public AbstractCompositeKeyStructure() { super(); }
	/**
	 * Field initializers run after super(attributes) and before this body, so the passed
	 * keyColumns replaces the default empty list, and passing null leaves KeyColumns null.
	 */
	public AbstractCompositeKeyStructure(List attributes, List keyColumns) { super(attributes); this.KeyColumns = keyColumns; }
	public AbstractCompositeKeyStructure(BaseMetaField field, int side) { super(field, side); }

	private List KeyColumns = new ArrayList();
	public List getKeyColumns() { return KeyColumns; }
	public void setKeyColumns(List keyColumns) { KeyColumns = keyColumns; }
	
	public abstract String getElementTag();

	// entryAttributes is inherited from AbstractTableStructure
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
