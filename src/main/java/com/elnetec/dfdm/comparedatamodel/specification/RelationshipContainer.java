/*
 * Holds a list of BaseMetaRecord objects and one RelationshipSet for an element that groups
 * records with the relationships between them. The two entry children expose the list through its
 * getter, setter and adder and the set through its getter and setter. Subclasses extend these
 * tables rather than this class extending a parent's.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.RelationshipSet;

import java.util.ArrayList;
import java.util.List;

public abstract class RelationshipContainer extends DataModelBaseWithXML
{
	/**
	 * Starts as an empty list so addMetaRecord works on a new instance; setMetaRecordList stores
	 * the caller's list itself, not a copy.
	 */
	private List<BaseMetaRecord> _MetaRecordList = new ArrayList<BaseMetaRecord>();
	private RelationshipSet _RelationshipSet;
	
	public RelationshipContainer()
	{
		
	}
	public List<BaseMetaRecord> getMetaRecordList() {
		return _MetaRecordList;
	}
	public void setMetaRecordList(List<BaseMetaRecord> mlist) {
		_MetaRecordList = mlist;
	}
	public void addMetaRecord(BaseMetaRecord m)
	{
		// Goes through the getter, so it appends to whichever list was last set, including one the
		// caller still holds.
		getMetaRecordList().add(m);
	}
	public RelationshipSet getRelationshipSet() 
	{
		return _RelationshipSet;
	}
	public void setRelationshipSet(RelationshipSet set)
	{
		_RelationshipSet = set;
	}

	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
	};
	/**
	 * The list child names an adder as well as getter and setter; the relationship set is tagged
	 * NON_DISPLAYABLE.
	 */
	final static EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(BaseMetaRecord.class, "getMetaRecordList", "setMetaRecordList", "addMetaRecord"),
		new EntryChild(RelationshipSet.class, "getRelationshipSet", "setRelationshipSet", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };
	public EntryAttribute[] getEntryAttributes()
	{
		// Returns this class's arrays alone, without joining any parent's tables.
		return entryAttributes;
	}
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}
	public String getElementTag()
	{
		return "RELATIONSHIP_CONTAINER";
	}
}
