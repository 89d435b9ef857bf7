package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.specification.SelectionCriteria;

/**
 * Object for Schema Difference Filter.
 * 
 */
public abstract class SchemaDiffFilter extends DiffFilter
{
    /**
     * With no constructor, all three flags start false and FilterCriteria starts null, the same
     * state clear() restores.
     */
    private boolean _HideIdenticalLines;
    private boolean FilterUpdates;
    private boolean FilterMoves;
    private SelectionCriteria FilterCriteria;
    
    /**
     * Returns Boolean that indicates whether or not to filter out moved objects.
     * 
     * @return Boolean
     */
    public Boolean getFilterMovesAsBoolean()
    {
        // Autoboxes the primitive, so this never returns null.
        return FilterMoves;
    }

    /**
     * Returns boolean that indicates whether or not to filter out moved objects.
     * 
     * @return boolean
     */
    public boolean getFilterMoves()
    {
        return FilterMoves;
    }

    /**
     * Set Boolean to determine if moved objects should be filtered out.
     * 
     * @param value
     *            - Boolean to determine if moved objects should be filtered out.
     */
    public void setFilterMovesFromBoolean(Boolean value)
    {
        // Unboxing a null Boolean throws NullPointerException before the field changes. The same
        // applies to the other FromBoolean setters.
        setFilterMoves(value.booleanValue());
    }

    /**
     * Set boolean to determine if moved objects should be filtered out.
     * 
     * @param value
     *            - boolean to determine if moved objects should be filtered out.
     */
    public void setFilterMoves(boolean value)
    {
        this.FilterMoves = value;
    }  

    /**
     * Returns Boolean that indicates whether or not to filter out updated objects.
     * 
     * @return Boolean
     */
    public Boolean getFilterUpdatesAsBoolean()
    {
        return FilterUpdates;
    }

    /**
     * Returns boolean that indicates whether or not to filter out updated objects.
     * 
     * @return boolean
     */
    public boolean getFilterUpdates()
    {
        return FilterUpdates;
    }

    /**
     * Set Boolean to determine if updated objects should be filtered out.
     * 
     * @param value
     *            - Boolean to determine if updated objects should be filtered out.
     */
    public void setFilterUpdatesFromBoolean(Boolean value)
    {
        setFilterUpdates(value.booleanValue());
    }

    /**
     * Set boolean to determine if updated objects should be filtered out.
     * 
     * @param value
     *            - boolean to determine if updated objects should be filtered out.
     */
    public void setFilterUpdates(boolean value)
    {
        this.FilterUpdates = value;
    }  
    
    public String getHideIdenticalLinesAsString()
    {
        return String.valueOf(_HideIdenticalLines);
    }
    
    /**
     * Returns Boolean that indicates whether or not to filter out identical lines.
     * 
     * @return Boolean
     */
    public Boolean getHideIdenticalLinesAsBoolean()
    {
        return _HideIdenticalLines;
    }

    /**
     * Returns boolean that indicates whether or not to filter out identical lines.
     * 
     * @return boolean
     */
    public boolean getHideIdenticalLines()
    {
        return _HideIdenticalLines;
    }

    /**
     * Set Boolean to determine if identical lines should be filtered out.
     * 
     * @param value
     *            - Boolean to determine if identical lines should be filtered out.
     */
    public void setHideIdenticalLinesFromBoolean(Boolean value)
    {
        setHideIdenticalLines(value.booleanValue());
    }

    /**
     * Set boolean to determine if identical lines should be filtered out.
     * 
     * @param value
     *            - boolean to determine if identical lines should be filtered out.
     */
    public void setHideIdenticalLines(boolean value)
    {
        _HideIdenticalLines = value;
    }    
   
    /**
     * Returns {@link SelectionCriteria} criteria for filter.
     * 
     * @return - {@link SelectionCriteria}
     */
    public SelectionCriteria getFilterCriteria()
    {
        return FilterCriteria;
    }

    /**
     * Sets {@link SelectionCriteria} criteria for filter
     * 
     * @param filterCriteria
     *            - {@link SelectionCriteria}
     */
    public void setFilterCriteria(SelectionCriteria filterCriteria)
    {
        FilterCriteria = filterCriteria;
    }
    
    
    /**
     * Defines an array of entry attributes
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[]
    {
    		new EntryAttribute("HideIdenticalLines", true, "getHideIdenticalLinesAsBoolean", "setHideIdenticalLinesFromBoolean", Boolean.class, "valueOf"),    		
        	new EntryAttribute("FilterMoves", true, "getFilterMovesAsBoolean", "setFilterMovesFromBoolean", Boolean.class, "valueOf"),
        	new EntryAttribute("FilterUpdates", true, "getFilterUpdatesAsBoolean", "setFilterUpdatesFromBoolean", Boolean.class, "valueOf"),
    };

    /**
     * Defines a generated array of entry children
     */
    static final EntryChild[] entryChildren = new EntryChild[]
    {
        new EntryChild(SelectionCriteria.class, "getFilterCriteria", "setFilterCriteria",
                true)
    };

    /**
     * Defines an array of any obsolete values
     */
    static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[]
    {
    };

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        // Superclass entries come first, then this class's.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

	/**
	 * Returns the XML tag used for this element.
	 *
	 * @return String of the Tag that will be created
	 */
	public String getElementTag()
	{
		return "SCHEMA_DIFF_FILTER";
	}

	public void clear()
	{
		// Clears the superclass state first, then resets this class's flags to false and the
		// criteria to null.
		super.clear();
		setHideIdenticalLines(false);
		setFilterUpdates(false);
		setFilterMoves(false);
		setFilterCriteria(null);
	}



}
