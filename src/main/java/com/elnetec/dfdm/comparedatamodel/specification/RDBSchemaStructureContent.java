/*
 * Extends a schema structure with four lists of concrete schema objects: stored procedures, views,
 * tables and triggers. Each list starts empty, can be replaced whole by its setter and grows
 * through its add method. entryChildren declares all four by those three method names, on top of
 * the four criteria children inherited from RDBSchemaStructure.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class RDBSchemaStructureContent extends RDBSchemaStructure
{
    /**
     * Raw lists: the add methods accept only the matching type, but the setters accept any list
     * and store it by reference.
     */
    private List _tables = new ArrayList();
    private List _views = new ArrayList();
    private List _triggers = new ArrayList();
    private List _procs = new ArrayList();
    
    public RDBSchemaStructureContent()
    {
        super();
    }

    public RDBSchemaStructureContent(String name)
    {
         // Goes through RDBSchemaStructure(String), which sets only the name.
         super(name);
    }

    public List getStoredProcedures() 
    { 
        return _procs; 
    }
    
    public void setStoredProcedures(List procs) 
    { 
        _procs = procs; 
    } 
 
    /**
     * The method is spelled addStoreProcedure, and entryChildren refers to it by exactly that
     * string.
     */
    public void addStoreProcedure(RDBStoredProcedure proc) 
    { 
        _procs.add(proc); 
    } 
 
    public List getViews()
    { 
        return _views; 
    } 

    public void setViews(List views)
    { 
        _views = views; 
    }
    
    public void addView(RDBViewStructure view)
    { 
        _views.add(view); 
    } 
    

    
    public List getTables() 
    { 
        return _tables; 
    } 
 
    public void setTables(List tables) 
    { 
        _tables = tables; 
    }
 
    public void addTable(RDBTableStructure table) 
    { 
        _tables.add(table); 
    } 
 
    public List getTriggers() 
    { 
        return _triggers; 
    } 

    public void setTriggers(List triggers) 
    { 
        _triggers = triggers; 
    } 
 
    public void addTrigger(RDBTrigger trigger) 
    { 
        _triggers.add(trigger); 
    } 



    final static EntryAttribute[] entryAttributes =
    {
    };
    
    /**
     * Each entry lists getter, setter and add method names in that order, and the names must match
     * the methods above exactly.
     */
    final static EntryChild[] entryChildren =
    {
        new EntryChild(RDBStoredProcedure.class, "getStoredProcedures", "setStoredProcedures", "addStoreProcedure"),
        new EntryChild(RDBViewStructure.class, "getViews", "setViews", "addView"),
        new EntryChild(RDBTableStructure.class, "getTables", "setTables", "addTable"),
        new EntryChild(RDBTrigger.class, "getTriggers", "setTriggers", "addTrigger")
       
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
        // Returns the inherited criteria children plus these four list children.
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
        return "RDB_SCHEMA_STRUCTURE_CONTENT";
    }
}
