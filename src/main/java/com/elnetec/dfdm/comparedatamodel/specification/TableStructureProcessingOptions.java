/*
 * Options for comparing table structures. Six local flags choose whether keys, indexes and foreign
 * keys are compared and whether their names are ignored; field and detection settings live in
 * AbstractTableViewProcessingOptions. The full constructor routes through init, which gives the
 * shared settings to the superclass and then sets the six flags. Each flag has a boolean accessor
 * pair and a String pair, and entryAttributes binds the String pair for serialization.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Processing options for use when analysing table structures.
 */
public class TableStructureProcessingOptions extends AbstractTableViewProcessingOptions
{
	/**
	 * All six flags default to true, so a default instance compares keys, indexes and foreign keys
	 * and ignores their names.
	 */
	private boolean includeKeys = true;
	private boolean includeIndexes = true;
	private boolean includeForeignKey = true;
	private boolean ignoreIndexName = true;
	private boolean ignoreForeignKeyName = true;
	private boolean ignoreKeyName = true;
	
	/**
	 * The six flags keep their true defaults, and inherited settings keep the superclass defaults.
	 */
	public TableStructureProcessingOptions()
	{
	}
	
	public TableStructureProcessingOptions(
			boolean includeFields, boolean includeKeys, boolean includeIndexes,
			boolean includeForeignKey, boolean ignoreIndexName,
			boolean ignoreForeignKeyName, boolean ignoreKeyName,
			boolean includeFieldConstraints, boolean includeFieldSize,
			boolean includeFieldType, boolean includeFieldOrdinality,
			FieldMatchOptions_ENUM fieldMatchType, boolean detectInserts,
			boolean detectDeletes, boolean detectUpdates, boolean detectMoves,
			boolean persistDifferenceData, boolean persistIdenticalData)
	{
		// The constructor and init take the same eighteen parameters in the same order. Most are
		// booleans, so a misplaced argument compiles silently.
		init(includeFields, includeKeys, includeIndexes, includeForeignKey,
		ignoreIndexName, ignoreForeignKeyName, ignoreKeyName,
		includeFieldConstraints, includeFieldSize, includeFieldType,
		includeFieldOrdinality, fieldMatchType, detectInserts,
		detectDeletes, detectUpdates, detectMoves,
		persistDifferenceData, persistIdenticalData);
	}
	
	/**
	 * The constructor calls this protected method, so a subclass override runs during
	 * construction.
	 */
	protected void init(
			boolean includeFields, boolean includeKeys, boolean includeIndexes,
			boolean includeForeignKey, boolean ignoreIndexName,
			boolean ignoreForeignKeyName, boolean ignoreKeyName,
			boolean includeFieldConstraints, boolean includeFieldSize,
			boolean includeFieldType, boolean includeFieldOrdinality,
			FieldMatchOptions_ENUM fieldMatchType, boolean detectInserts,
			boolean detectDeletes, boolean detectUpdates, boolean detectMoves,
			boolean persistDifferenceData, boolean persistIdenticalData)
	{
		// The superclass receives twelve arguments: includeFields, the four field options, the
		// match type, then the six detection and persistence flags. The key and index flags are
		// stored below.
		super.init(includeFields, includeFieldConstraints, includeFieldSize,
		includeFieldType, includeFieldOrdinality, fieldMatchType,
		detectInserts, detectDeletes, detectUpdates, detectMoves,
		persistDifferenceData, persistIdenticalData);

		// Storing through the public setters means a subclass that overrides a setter also changes
		// what init stores.
		this.setIncludeIndexes(includeIndexes);
		this.setIncludeKeys(includeKeys);
		this.setIncludeForeignKey(includeForeignKey);
		this.setIgnoreForeignKeyName(ignoreForeignKeyName);
		this.setIgnoreIndexName(ignoreIndexName);
		this.setIgnoreKeyName(ignoreKeyName);
	}

	public boolean isIncludeIndexes()
	{
		return includeIndexes;
	}

	public void setIncludeIndexes(boolean includeIndexes)
	{
		this.includeIndexes = includeIndexes;
	}
	
	/**
	 * Yields "true" or "false"; entryAttributes names this getter for IncludeIndexes, and the
	 * other AsString getters work the same way.
	 */
	public String getIncludeIndexesAsString()
	{
		return Boolean.toString(includeIndexes);
	}
	
	public void setIncludeIndexes(String val)
	{
		// new Boolean(String) is true only for "true" in any letter case. Null, "yes" or "1" set
		// false rather than failing, and every String setter below parses this way.
		includeIndexes = new Boolean( val ).booleanValue();
	}

	public boolean isIncludeKeys()
	{
		return includeKeys;
	}

	public void setIncludeKeys(boolean includeKeys)
	{
		this.includeKeys = includeKeys;
	}
	
	public String getIncludeKeysAsString()
	{
		return Boolean.toString(includeKeys);
	}
	
	public void setIncludeKeys(String val)
	{
		includeKeys = new Boolean( val ).booleanValue();
	}

	public boolean isIncludeForeignKey()
	{
		return includeForeignKey;
	}

	public void setIncludeForeignKey(boolean includeForeignKey)
	{
		this.includeForeignKey = includeForeignKey;
	}
	
	public String getIncludeForeignKeyAsString()
	{
		return Boolean.toString(includeForeignKey);
	}
	
	public void setIncludeForeignKey(String val)
	{
		includeForeignKey = new Boolean( val ).booleanValue();
	}

	public boolean isIgnoreIndexName()
	{
		return ignoreIndexName;
	}

	public void setIgnoreIndexName(boolean ignoreIndexName)
	{
		this.ignoreIndexName = ignoreIndexName;
	}
	
	public String getIgnoreIndexNameAsString()
	{
		return Boolean.toString(ignoreIndexName);
	}
	
	public void setIgnoreIndexName(String val)
	{
		ignoreIndexName = new Boolean( val ).booleanValue();
	}

	public boolean isIgnoreForeignKeyName()
	{
		return ignoreForeignKeyName;
	}

	public void setIgnoreForeignKeyName(boolean ignoreForeignKeyName)
	{
		this.ignoreForeignKeyName = ignoreForeignKeyName;
	}
	
	public String getIgnoreForeignKeyNameAsString()
	{
		return Boolean.toString(ignoreForeignKeyName);
	}
	
	public void setIgnoreForeignKeyName(String val)
	{
		ignoreForeignKeyName = new Boolean( val ).booleanValue();
	}

	public boolean isIgnoreKeyName()
	{
		return ignoreKeyName;
	}

	public void setIgnoreKeyName(boolean ignoreKeyName)
	{
		this.ignoreKeyName = ignoreKeyName;
	}
	
	public String getIgnoreKeyNameAsString()
	{
		return Boolean.toString(ignoreKeyName);
	}
	
	public void setIgnoreKeyName(String val)
	{
		ignoreKeyName = new Boolean( val ).booleanValue();
	}

	

	public String getElementTag()
	{
		return "TABLE_STRUCT_PROCESSING_OPTIONS";
	}
	
	
	/**
	 * Lists only the six local flags, each with its serialized name and String accessors.
	 * getEntryAttributes prepends the inherited attributes from the superclass.
	 */
	static final EntryAttribute[] entryAttributes=new EntryAttribute[]{
		new EntryAttribute("IncludeIndexes",false,"getIncludeIndexesAsString","setIncludeIndexes"),
		new EntryAttribute("IncludeKeys",false,"getIncludeKeysAsString","setIncludeKeys"),
		new EntryAttribute("IncludeForeignKey",false,"getIncludeForeignKeyAsString","setIncludeForeignKey"),
		new EntryAttribute("IgnoreIndexName",false,"getIgnoreIndexNameAsString","setIgnoreIndexName"),
		new EntryAttribute("IgnoreForeignKeyName",false,"getIgnoreForeignKeyNameAsString","setIgnoreForeignKeyName"),
		new EntryAttribute("IgnoreKeyName",false,"getIgnoreKeyNameAsString","setIgnoreKeyName")
	};
	
	static final EntryChild[] entryChildren=new EntryChild[]{
		
	};
	
	static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{
		
	};
	
	
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(),entryAttributes);
	}
	
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(),entryChildren);
	}
	
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(),obsoleteValues);
	}
}
