/*
 * Holds one side of an index or key comparison: a list of index-level attributes such as name and
 * key type, and a list of key-column structures, each appended through a typed adder. The entry
 * arrays describe these two child lists by getter, setter and adder name, and each override joins
 * the parent's entries with this class's own.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.impl.Index;

import java.util.List;

public class IndexStructure extends AbstractCompositeKeyStructure
{

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public IndexStructure()
	{
		super();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IndexStructure( Index index )
	{
		super();
	}

	public IndexStructure( List columnList, List attrList )
	{
		super( columnList, attrList );
	}

	/**
	 * Appends to the list that getAttributes returns; IndexDifference and KeyDifference call this
	 * on both sides together, so attribute i of the baseline lines up with attribute i of the
	 * test.
	 */
	public void addAttribute(IndexAttribute attr)
	{
		@SuppressWarnings("unchecked")
		List<IndexAttribute> alist = getAttributes();
		alist.add(attr);
	}

	public void addKeyColumn(KeyColStructure keyColumn)
	{
		@SuppressWarnings("unchecked")
		List<KeyColStructure> klist = getKeyColumns();
		klist.add(keyColumn);
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[0];
	@Override public String getElementTag() { return "SIS"; }
	/**
	 * The method names are given as strings, so they must stay in step with the methods they refer
	 * to.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
		{ new EntryChild(IndexAttribute.class, "getAttributes", "setAttributes", "addAttribute", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryChild(KeyColStructure.class, "getKeyColumns", "setKeyColumns", "addKeyColumn", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		};
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

	@Override
	public EntryAttribute[] getEntryAttributes() { return concat(super.getEntryAttributes(), entryAttributes); }
	@Override
	public EntryChild[] getEntryChildren() { return concat(super.getEntryChildren(), entryChildren); }
	@Override
	public ObsoleteValue[] getObsoleteValues() { return concat(super.getObsoleteValues(), obsoleteValues); }

}
