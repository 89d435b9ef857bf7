package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Stored procedure within a schema. Its content and schema come from the base classes.
 */
public class RDBStoredProcedure extends RDBStoredProcedureTrigger
{
    public RDBStoredProcedure()
    {
        super();
    } 
 
    public RDBStoredProcedure(String name, String schema)
    {
        super(name, schema);
    } 
 
    /** 
     * Get the stored procedure name (without the schema, or owner) 
     *  
     * @return The Name of the stored procedure, extracted from the full name with schema
     *
     */
    public String getStoredProcedureName() 
    { 
        // Drops everything up to and including the first dot. "DBO.PROC1" gives "PROC1", "A.B.C"
        // gives "B.C", and a name with no dot is returned whole, since indexOf gives -1 and -1 + 1
        // = 0. It reads the name itself, not the schema field.
        return getName().substring(getName().indexOf(".")+1); 
    } 


    final static EntryAttribute[] entryAttributes =
    {
    };

    static final EntryChild[] entryChildren =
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
      return "RDB_STORED_PROC";
    }
}
