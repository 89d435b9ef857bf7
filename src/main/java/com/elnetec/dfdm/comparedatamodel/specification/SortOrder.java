/*
 * Holds an ordered list of SortOrderField entries and a SortOrderType_ENUM for a comparison's sort
 * order. The list is exposed as a child through its getter, setter and adder, and the type is an
 * attribute parsed through the enum's parse method. Subclasses supply the concrete type.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public abstract class SortOrder extends DataModelBaseWithXML
{
	/**
	 * Starts empty so addSortOrderField works on a new instance; the setter stores the given list
	 * itself.
	 */
	private List<SortOrderField>	_SortOrderFieldList = new ArrayList<SortOrderField>();
	private SortOrderType_ENUM		_SortOrderType;
	public SortOrder()
	{
		
	}
	public List<SortOrderField> getSortOrderFieldList() 
	{
		return _SortOrderFieldList;
	}
	public void setSortOrderFieldList(List<SortOrderField> list)
	{
		_SortOrderFieldList = list;
	}       
	public void addSortOrderField(SortOrderField fld)
	{
		// Appends through the getter, so the field goes into whichever list was last set.
		getSortOrderFieldList().add(fld);
	}
	public SortOrderType_ENUM getSortOrderType() 
	{
		return _SortOrderType;
	}
	public void setSortOrderType(SortOrderType_ENUM val)
	{
		_SortOrderType = val;
	}
	
	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", true), 
	    new EntryAttribute("SortOrderType", true, SortOrderType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};
	final static EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(SortOrderField.class, "getSortOrderFieldList", "setSortOrderFieldList", "addSortOrderField")
	};
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	
	public String getElementTag()
	{
		return "CMP_SORT_ORDER";
	}
	public EntryAttribute[] getEntryAttributes()
	{
		// Returns only this class's tables; no parent tables are joined.
		return entryAttributes;
	}
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}
}
