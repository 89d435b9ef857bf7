/*
 * Abstract base for schema-qualified objects that carry text content, adding a single Content
 * string to RDBSubSchemaStructure. getEntryAttributes adds the Content attribute to the inherited
 * ones, which include Schema. The other two entry arrays are empty, so children and obsolete
 * values come only from the parent.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class RDBStoredProcedureTrigger extends RDBSubSchemaStructure
{
    /**
     * Null until it is set; nothing here requires a value.
     */
    private String _content;
    
    public RDBStoredProcedureTrigger()
    {
        super();
    }

    public RDBStoredProcedureTrigger(String name, String schema)
    {
        // Delegates to RDBSubSchemaStructure, which stores both the name and the schema.
        super(name, schema);
    }
    
    public String getContent()
    {
    	return _content;
    }

	public void setContent(String _content) {
		this._content = _content;
	}

    
    
    /**
     * Exposes the field under the name "Content", combined with the inherited attributes by
     * getEntryAttributes.
     */
    final static EntryAttribute[] entryAttributes =
    {
        new EntryAttribute("Content", false)
    };
    
    final static EntryChild[] entryChildren =
    {
    };
    
    final static ObsoleteValue[] obsoleteValues = 
    {
    };
    
    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryAttributes()
     */
    public EntryAttribute[] getEntryAttributes()
    {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryChildren()
     */
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getObsoleteValues()
     */
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }
    
    public String getElementTag()
    {
      return "RDB_SPROC_TRIGGER";
    }
}
