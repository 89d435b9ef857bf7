package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Encapsulates information regarding a filter used during compare set processing.
 */
public abstract class DiffFilter extends DataModelBaseWithXML {
	
	/**
	 * Default used until setName or the loader supplies a name.
	 */
	private String Name = "DefaultDiffFilter";
	
	private String 	_BaselineName;
	private String  _TestName;
	/**
	 * Both flags start false, which is the same state clear() restores.
	 */
	private boolean FilterInserts;
	private boolean FilterDeletes;

	/**
	 * Gets the name of the filter.
	 * @return the name of the filter.
	 */
	public String getName() {
		return Name;
	}
	/**
	 * Sets the name of the filter.
	 * @param name the name of the filter.
	 */
	public void setName (final String name) {
		Name = name;
	}

	/**
	 * Gets FilterInserts used during compare processing as a Boolean value.
	 * @return the FilterInserts used during compare processing as a Boolean value.
	 */
	public Boolean getFilterInsertsAsBoolean() {
		
		// The boolean is autoboxed. The Boolean form is the get method the loader uses for
		// FilterInserts.
		return FilterInserts;
		
	}
	
	/**
	 * Gets FilterInserts used during compare processing as a boolean value.
	 * @return the FilterInserts used during compare processing as a boolean value.
	 */
	public boolean getFilterInserts() {
		
		return FilterInserts;
		
	}
	
	/**
	 * Sets FilterInserts used during compare processing as a Boolean value.
	 * @param value the FilterInserts used during compare processing as a Boolean value.
	 */
	public void setFilterInsertsFromBoolean(final Boolean value) {
		
		// A null Boolean throws NullPointerException on unboxing, leaving the flag unchanged.
		setFilterInserts(value.booleanValue());
		
	}
	
	/**
	 * Sets FilterInserts used during compare processing as a boolean value.
	 * @param value the FilterInserts used during compare processing as a boolean value.
	 */
	public void setFilterInserts(final boolean value) {
		
		FilterInserts = value;
		
	}
	
	/**
	 * Gets FilterDeletes used during compare processing as a Boolean value.
	 * @return the FilterDeletes used during compare processing as a Boolean value.
	 */
	public Boolean getFilterDeletesAsBoolean() {
		
		return FilterDeletes;
		
	}
	
	/**
	 * Gets FilterDeletes used during compare processing as a boolean value.
	 * @return the FilterDeletes used during compare processing as a boolean value.
	 */
	public boolean getFilterDeletes() {
		
		return FilterDeletes;
		
	}
	
	/**
	 * Sets FilterDeletes used during compare processing as a Boolean value.
	 * @param value the FilterDeletes used during compare processing as a Boolean value.
	 */
	public void setFilterDeletesFromBoolean(final Boolean value) {
		
		// A null Boolean throws NullPointerException on unboxing, leaving the flag unchanged.
		setFilterDeletes(value.booleanValue());
		
	}
	
	/**
	 * Sets FilterDeletes used during compare processing as a boolean value.
	 * @param value the FilterDeletes used during compare processing as a boolean value.
	 */
	public void setFilterDeletes(final boolean value) {
		
		FilterDeletes = value;
		
	}
	
	/**
	 * Returns the baseline name.
	 * @return The baseline name.
	 */
	public String getBaselineName() {
		return _BaselineName;
	}
	
	/**
	 * Set the baseline name.
	 * @param baselineName The baseline name.
	 */
	public void setBaselineName(final String baselineName) {
		_BaselineName = baselineName;
	}
	/**
	 * Returns the test generation name.
	 * @return The test generation name.
	 */
	public String getTestName() {
		return _TestName;
	}

	/**
	 * Set the test generation name.
	 * @param testName the test generation name.
	 */
	public void setTestName(final String testName) {
		_TestName = testName;
	}

	
	/**
	 * The flags are read with Boolean.valueOf, so any text other than "true" (in any letter case)
	 * loads as false rather than failing.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", 				true),
		new EntryAttribute("Name", 				true),
		new EntryAttribute("BaselineName",			true),
		new EntryAttribute("TestName",				true),
		new EntryAttribute("FilterInserts", 	true,			"getFilterInsertsAsBoolean", 				"setFilterInsertsFromBoolean",	Boolean.class, "valueOf"),
		new EntryAttribute("FilterDeletes", 	true,			"getFilterDeletesAsBoolean", 	"setFilterDeletesFromBoolean",	Boolean.class, "valueOf"),
		};
	
	/**
	 * @see EntryHolder#getEntryAttributes
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; };
	
	static final EntryChild[] entryChildren = new EntryChild[] { };
	
	/**
	 * @see EntryHolder#getEntryChildren
	 */
	@Override
	public EntryChild[] getEntryChildren() { return entryChildren; };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
	
	/**
	 * @see EntryHolder#getObsoleteValues
	 */
	public ObsoleteValue[] getObsoleteValues() { return obsoleteValues; };
	
	/**
	 * Clear all filter settings
	 */
	public void clear(){
		// Resets only the two flags. The name, baseline name and test name are kept.
		setFilterInserts(false);
		setFilterDeletes(false);
	}
	
	/**
	 * @see DataModelBaseWithXML#getElementTag
	 */
	@Override
	public abstract String getElementTag();

}
