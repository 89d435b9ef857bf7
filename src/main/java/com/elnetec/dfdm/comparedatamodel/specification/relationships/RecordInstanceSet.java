/*
 * Holds an ordered list of RecordInstance objects, the only child entry type, with element tag
 * "RECORD_INSTANCE_SET". It offers add, replace and clear operations on that list.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public class RecordInstanceSet extends DataModelBaseWithXML
{



	private List _RecordInstanceList = new ArrayList();





	/**
	 * Live list, not a copy; caller changes show up in this set.
	 */
	public List getRecordInstanceList()
	{
		return _RecordInstanceList;
	}



	/**
	 * Replaces the reference, so later adds and clears act on the given list; passing null makes
	 * them throw NullPointerException.
	 */
	public void setRecordInstanceList(List recordInstanceList)
	{
		_RecordInstanceList = recordInstanceList;
	}
    public void addRecordInstance( RecordInstance recInst )
    {
        _RecordInstanceList.add(recInst);
    }
	/**
	 * Clears in place, so any list obtained from getRecordInstanceList or passed to
	 * setRecordInstanceList is emptied as well.
	 */
	public void emptyRECORDINSTANCE()
	{
		_RecordInstanceList.clear();
	}

	final static EntryAttribute[] entryAttributes = 
    {

    };
    /**
     * Entries are added one at a time through addRecordInstance, which this entry names alongside
     * the list getter and setter.
     */
    final static EntryChild[] entryChildren = 
    {
        new EntryChild( RecordInstance.class, "getRecordInstanceList", "setRecordInstanceList", "addRecordInstance"),
    };
    final static ObsoleteValue[] obsoleteValues = 
    {	

    };




	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML#getEntryAttributes()
	 */
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}



	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML#getEntryChildren()
	 */
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}



	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}



	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML#getElementTag()
	 */
	public String getElementTag()
	{
		return "RECORD_INSTANCE_SET";
	}

	}
