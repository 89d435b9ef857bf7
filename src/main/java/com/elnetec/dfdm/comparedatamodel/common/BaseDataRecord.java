/*
 * Holds the field values of one data row as an ordered list of BaseDataField objects. The static
 * tables give it no attributes and one child kind, BaseDataField, reached through the list
 * accessors, under the BASE_DATA_RECORD tag.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * This object represents field values for a data row in a data set.
 */
public class BaseDataRecord extends DataModelBaseWithXML
{
	/**
	 * Starts empty so addDataField can append right away; the list keeps insertion order and
	 * allows duplicates.
	 */
	private List<BaseDataField> dataFieldList = new ArrayList<BaseDataField>();

	public BaseDataRecord()
	{
	}

	public List<BaseDataField> getDatafieldList()
	{
		return dataFieldList;
	}

	public void setDatafieldList(List<BaseDataField> dataflds)
	{
		// Keeps the caller's list as it is, so later adds go into that same list.
		this.dataFieldList = dataflds;
	}

	public void addDataField(BaseDataField datafld)
	{
		dataFieldList.add(datafld);
	}

	@Override
	public String getElementTag()
	{
		return "BASE_DATA_RECORD";
	}

	// ===============================
	// DBObject/Metaobject processing
	// ===============================
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};
	/**
	 * The accessor names here must match getDatafieldList, setDatafieldList and addDataField, with
	 * their lowercase "f".
	 */
	static final EntryChild[] entryChildren = new EntryChild[] { new EntryChild(com.elnetec.dfdm.comparedatamodel.common.BaseDataField.class,
			"getDatafieldList", "setDatafieldList", "addDataField") };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	@Override
    public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	@Override
    public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

    public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

}
