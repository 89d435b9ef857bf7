/*
 * A named meta structure that holds four optional selection criteria objects, for stored
 * procedures, tables, triggers and views, each with a getter and setter pair. It adds no
 * properties of its own. The four criteria are declared as single children in entryChildren by
 * their getter and setter names and are combined with whatever the parent declares. Each criteria
 * field stays null until it is set.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class RDBSchemaStructure extends AbstractMetaStructure
{	
	private StoredProcedureSelectionCriteria _StoredProcedureSelectionCriteria;
	private TableStructureSelectionCriteria _TableStructureSelectionCriteria;
	private ViewSelectionCriteria _ViewSelectionCriteria;
	private TriggerSelectionCriteria _TriggerSelectionCriteria;
	
	public RDBSchemaStructure()
	{
		super();
	}
	
	/**
	 * Calls the inherited one-argument init, so only the name is set.
	 */
	public RDBSchemaStructure(String name)
	{
        init(name);
	}
	
	/**
	 * Only the name reaches the superclass init; this class does not store the schema argument.
	 */
	protected void init(String name, String schema)
	{
	            super.init(name);
	}
	
	public StoredProcedureSelectionCriteria getStoredProcedureSelectionCriteria() 
	{
		return _StoredProcedureSelectionCriteria;
	}
	
	public void setStoredProcedureSelectionCriteria(StoredProcedureSelectionCriteria storedProcedureSelectionCriteria) 
	{
		_StoredProcedureSelectionCriteria = storedProcedureSelectionCriteria;
	}
	
	public TableStructureSelectionCriteria getTableStructureSelectionCriteria() 
	{
		return _TableStructureSelectionCriteria;
	}
	
	public void setTableStructureSelectionCriteria(TableStructureSelectionCriteria tableStructureSelectionCriteria) 
	{
		_TableStructureSelectionCriteria = tableStructureSelectionCriteria;
	}
	
	public TriggerSelectionCriteria getTriggerSelectionCriteria() {
		return _TriggerSelectionCriteria;
	}
	
	public void setTriggerSelectionCriteria(TriggerSelectionCriteria triggerSelectionCriteria) {
		_TriggerSelectionCriteria = triggerSelectionCriteria;
	}
	
	public ViewSelectionCriteria getViewSelectionCriteria() {
		return _ViewSelectionCriteria;
	}
	
	public void setViewSelectionCriteria(ViewSelectionCriteria viewSelectionCriteria) {
		_ViewSelectionCriteria = viewSelectionCriteria;
	}
	
    /**
     * Empty, so getEntryAttributes yields only the parent's attributes.
     */
    final static EntryAttribute[] entryAttributes =
    {
	};
   
    /**
     * Each entry names a getter and a setter but no add method, matching fields that hold single
     * objects rather than lists.
     */
    final static EntryChild[] entryChildren =
    {
        new EntryChild(StoredProcedureSelectionCriteria.class, "getStoredProcedureSelectionCriteria", "setStoredProcedureSelectionCriteria"),
        new EntryChild(TableStructureSelectionCriteria.class, "getTableStructureSelectionCriteria", "setTableStructureSelectionCriteria"),
        new EntryChild(TriggerSelectionCriteria.class, "getTriggerSelectionCriteria", "setTriggerSelectionCriteria"),
        new EntryChild(ViewSelectionCriteria.class, "getViewSelectionCriteria", "setViewSelectionCriteria")
    };
    
    final static ObsoleteValue[] obsoleteValues = 
    {
    };
    
    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryAttributes()
     */
    public EntryAttribute[] getEntryAttributes()
    {
        // Combines the parent's attributes with this class's empty array.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryChildren()
     */
    public EntryChild[] getEntryChildren()
    {
        // Returns the parent's children plus the four criteria entries.
        return concat(super.getEntryChildren(), entryChildren);
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getObsoleteValues()
     */
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }
	
    /**
     * Tag for this element type; RDBSchemaStructureContent overrides it with its own tag.
     */
    public String getElementTag()
    {
        return "RDB_SCHEMA_STRUCTURE";
    }
	
}
