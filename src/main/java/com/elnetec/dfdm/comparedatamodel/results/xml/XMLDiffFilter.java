package com.elnetec.dfdm.comparedatamodel.results.xml;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.specification.SelectionCriteria;

/**
 *  XMLDiffFilter class - implements the filter used to determine the output
 *  from the compare.
 * 
 */
public class XMLDiffFilter extends DiffFilter
{
	
	/**
	 * @uml.property  name="DEFAULT_NAME"
	 */
	public static final String DEFAULT_NAME = "DefaultXMLDiffFilter";

	/**
	 * @uml.property  name="filterMoves"
	 */
	private boolean FilterMoves;

	/**
	 * @uml.property  name="_hideIdenticalLines"
	 */
	private boolean _HideIdenticalLines;

	/**
	 * Getter of the property <tt>filterMoves</tt> as a Boolean
	 *
	 * @return  Returns the filterMoves.
	 * @uml.property  name="filterMoves"
	 */
	public Boolean getFilterMovesAsBoolean() 
	{
		// Boxed accessors exist for the attribute table, which names them together with
		// Boolean.valueOf as the converter.
		return FilterMoves ? Boolean.TRUE : Boolean.FALSE;
	}
	
	/**
	 *  Gets the FilterMoves value.
	 *
	 *  @return  The current FilterMoves value.
	 */
	public boolean getFilterMoves() 
	{
		return FilterMoves;
	}

	/**
	 * Setter of the property <tt>filterMoves</tt> from a Boolean
	 *
	 * @param filterMoves  The filterMoves to set.
	 * @uml.property  name="filterMoves"
	 */
	public void setFilterMovesFromBoolean(Boolean filterMoves) 
	{
		// A null Boolean throws NullPointerException on unboxing.
		setFilterMoves(filterMoves.booleanValue());
	}
	
	/**
	 *  Sets the FilterMoves value.
	 *
	 *  @param  filterMoves  The filter value.
	 */
	public void setFilterMoves(boolean filterMoves) 
	{
		this.FilterMoves = filterMoves;
	}

	/**
	 * Getter of the property <tt>_hideIdenticalLines</tt> as a Boolean
	 *
	 * @return  Returns the _hideIdenticalLines.
	 * @uml.property  name="_hideIdenticalLines"
	 */
	public Boolean getHideIdenticalLinesAsBoolean() 
	{
		return _HideIdenticalLines ? Boolean.TRUE : Boolean.FALSE;
	}
	
	/**
	 *  Gets the HideIdenticalLines value.
	 *
	 *  @return  The current HideIdenticalLines value.
	 */
	public boolean getHideIdenticalLines() 
	{
		return _HideIdenticalLines;
	}

	/**
	 * Setter of the property <tt>_hideIdenticalLines</tt> from a Boolean
	 *
	 * @param _hideIdenticalLines  The _hideIdenticalLines to set.
	 * @uml.property  name="_hideIdenticalLines"
	 */
	public void setHideIdenticalLinesFromBoolean(Boolean _hideIdenticalLines) 
	{
		// A null Boolean throws NullPointerException on unboxing.
		setHideIdenticalLines(_hideIdenticalLines.booleanValue());
	}
	
	/**
	 *  Sets the HideIdenticalLines value.
	 *
	 *  @param  _hideIdenticalLines  The filter value.
	 */
	public void setHideIdenticalLines(boolean _hideIdenticalLines) 
	{
		this._HideIdenticalLines = _hideIdenticalLines;
	}

	/** 
	 * Sets the selection criteria associated to the Filter object
	 * 
	 * @param selectionCriteria the selection criteria associated to the Filter object
	 */
	public void setFilterCriteria(SelectionCriteria selectionCriteria)
	{
		this.FilterCriteria = selectionCriteria;
	}

	/** 
	 * Returns the selection criteria associated to the Filter object
	 * 
	 * @return the selection criteria associated to the Filter object
	 */
	public SelectionCriteria getFilterCriteria()
	{
		return this.FilterCriteria;		
	}

	/**
	 * Each entry gives an attribute name, a flag, getter and setter method names, a value class
	 * and its factory. Renaming a listed method breaks the mapping without any compile error.
	 */
	static final EntryAttribute[] entryAttributes = 
	{
		new EntryAttribute("HideIdenticalLines", true, "getHideIdenticalLinesAsBoolean", 
				"setHideIdenticalLinesFromBoolean", Boolean.class, "valueOf"),
		new EntryAttribute("FilterMoves", true, "getFilterMovesAsBoolean", 
				"setFilterMovesFromBoolean", Boolean.class, "valueOf"),
	};

	/**
	 * SelectionCriteria object associated to a XMLDiffFilter
	 */
	private SelectionCriteria FilterCriteria;
	
	/**
	 * Selection criteria is carried as a nested child entry through these accessors.
	 */
	static final EntryChild[] entryChildren = 
	{
		new EntryChild(SelectionCriteria.class, "getFilterCriteria", "setFilterCriteria", true),
	};

	/**
	 * Empty, but still joined to the parent's list by getObsoleteValues.
	 */
	static final ObsoleteValue[] obsoleteValues = 
	{
	};
	
	@Override
	public EntryAttribute[] getEntryAttributes() 
	{
		EntryAttribute[] superAttribs = super.getEntryAttributes();
		// Parent attributes come first, then this class's own.
		return concat(superAttribs, entryAttributes);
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
	
	@Override
	public String getElementTag() 
	{
		return "XML_DIFF_FILTER";
	}

	@Override
	public void clear()
	{
		super.clear();
		
		// Runs after the parent clear, so both flags return to false and the criteria is dropped.
		this.setFilterMoves(false);
		this.setHideIdenticalLines(false);
		this.setFilterCriteria(null);
	}

}
