/*
 * Holds four include flags that choose whether triggers, stored procedures, table structures and
 * view structures take part in a schema comparison. Each flag has a boolean getter and setter plus
 * a string getter and a string setter, and the entry attribute table binds the string forms by
 * name. A new instance includes all four kinds until a setter or the four-argument constructor
 * changes them.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class SchemaProcessingOptions extends AbstractBaseProcessingOptions{
	/**
	 * Every flag starts true, so the no-argument constructor includes all four object kinds.
	 */
	private boolean _IncludeTriggers = true; 
	private boolean _IncludeStoredProcedures = true; 
	private boolean _IncludeTableStructures = true;
	private boolean _IncludeViewStructures = true;
	public SchemaProcessingOptions(){
		super();
	}
	public SchemaProcessingOptions(boolean includeTriggers, boolean includeStoredProcedures,
			boolean includeTableStructures,boolean includeViewStructures)
	{
		// The initializers run first, then these calls overwrite each default with the given
		// value.
		setIncludeTriggers(includeTriggers);
		setIncludeStoredProcedures(includeStoredProcedures);
		setIncludeTableStructures(includeTableStructures);
		setIncludeViewStructures(includeViewStructures);
	}

	public boolean isIncludeTriggers()
	{
		return _IncludeTriggers;
	}
	public boolean isIncludeStoredProcedures()
	{
		return _IncludeStoredProcedures;
	}
	public boolean isIncludeTableStructures()
	{
		return _IncludeTableStructures;
	}
	public boolean isIncludeViewStructures()
	{
		return _IncludeViewStructures;
		    
	}
	public void setIncludeTriggers(boolean val)
	{
		_IncludeTriggers=val;
	}
	public void setIncludeStoredProcedures(boolean val)
	{
		_IncludeStoredProcedures = val;
	}
	public void setIncludeTableStructures(boolean val)
	{
		_IncludeTableStructures = val;
	}
	public void setIncludeViewStructures(boolean val)
	{
		_IncludeViewStructures = val;
	}
	/**
	 * The doubled "s" in this and the next getter name is what the entry table refers to, so a
	 * rename must change both places.
	 */
	public String getIncludeTriggerssAsString()
	{
		return Boolean.toString(_IncludeTriggers);
	}
	public String getIncludeStoredProceduressAsString()
	{
		return Boolean.toString(_IncludeStoredProcedures);
	}
	
	public String getIncludeTableStructuresAsString()
	{
		return Boolean.toString(_IncludeTableStructures);
	}
	public String getIncludeViewStructuresAsString()
	{
		return Boolean.toString(_IncludeViewStructures);
	}
	public void setIncludeTriggers(String val)
	{
		// new Boolean(String) yields true only for "true" in any letter case; "TRUE" gives true,
		// while "yes", "1", an empty string or null give false.
		_IncludeTriggers = new Boolean(val).booleanValue();
	}
	public void setIncludeStoredProcedures(String val)
	{
		_IncludeStoredProcedures = new Boolean(val).booleanValue();
	}
	public void setIncludeTableStructures(String val)
	{
		_IncludeTableStructures = new Boolean(val).booleanValue();
	}
	public void setIncludeViewStructures(String val)
	{
		_IncludeViewStructures = new Boolean(val).booleanValue();
	}
	public String getElementTag()
	{
		return "SCHEMA_PROCESSING_OPTIONS";
	}
	/**
	 * Each attribute links an element name to a string getter and a setter name. Each setter name
	 * here has both a boolean and a String overload.
	 */
	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("IncludeTriggers", true, "getIncludeTriggerssAsString", "setIncludeTriggers"),
		new EntryAttribute("IncludeStoredProcedures", true,"getIncludeStoredProceduressAsString", "setIncludeStoredProcedures"),
		new EntryAttribute("IncludeTableStructures", true,"getIncludeTableStructuresAsString", "setIncludeTableStructures"),
		new EntryAttribute("IncludeViewStructures", true,"getIncludeViewStructuresAsString", "setIncludeViewStructures")
	};
	final static EntryChild[] entryChildren = new EntryChild[] {
	};
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren);
	}
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

}
