/*
 * Top-level holder for a list of RDBSchemaStructureContent objects. Unlike the other classes here,
 * its three entry methods return only its own arrays, so nothing from DataModelBaseWithXML is
 * added. Its single declared child is the content list, reached through its getter, setter and add
 * method.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public class RDBSchemaStructureContentContainer extends DataModelBaseWithXML 
{

	/**
	 * Starts empty. The setter stores the caller's list by reference, and a null list makes
	 * addSchemaStructureContent throw NullPointerException.
	 */
	private List _SchemaStructureContentList = new ArrayList();

	public List getSchemaStructureContentList() {
		return _SchemaStructureContentList;
	}

	public void setSchemaStructureContentList(List schemaStructureContentList) {
		this._SchemaStructureContentList = schemaStructureContentList;
	}
	
	public void addSchemaStructureContent(RDBSchemaStructureContent SchemaStructureContent)
	{
		this.getSchemaStructureContentList().add(SchemaStructureContent);
	}
    
    final static EntryAttribute[] entryAttributes =
    {
    };

    /**
     * Names the three list methods as strings, so those methods must keep these names.
     */
    static final EntryChild[] entryChildren =
    {
        new EntryChild(RDBSchemaStructureContent.class, "getSchemaStructureContentList", "setSchemaStructureContentList", "addSchemaStructureContent"),
    };
    
    final static ObsoleteValue[] obsoleteValues =
    {
    };

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryAttributes()
     */
    public EntryAttribute[] getEntryAttributes()
    {
        // Returns the array itself, not one combined with the parent's.
        return entryAttributes;
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryChildren()
     */
    public EntryChild[] getEntryChildren()
    {
        return entryChildren;
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getObsoleteValues()
     */
    public ObsoleteValue[] getObsoleteValues()
    {
        return obsoleteValues;
    }
    
    public String getElementTag()
    {
      return "RDB_SCHEMA_STRUCTURE_CONTENT_CONTAINER";
    }
	
}
