package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Encapsulates information regarding the different closed baselines and test
 * generations that were compared.
 */
public abstract class CompareReference extends DataModelBaseWithXML {

	/**
	 * Null until setDiffFilterSet is called, either directly or by the loader through
	 * entryChildren.
	 */
	private DiffFilterSet  _DiffFilterSet;
	
	/**
	 * Public constructor for use by XML digester.
	 */
	public CompareReference(){
		super();
	}

	/**
	 * Returns the DiffFilterSet that was used within this compare set.
	 * @return The DiffFilterSet that was used within this compare set.
	 */
	public DiffFilterSet getDiffFilterSet(){
		return _DiffFilterSet;
	}

	/**
	 * Sets the DiffFilterSet that was used within this compare set.
	 * @param diffFilterSet The DiffFilterSet that was used within this compare set.
	 */
	public void setDiffFilterSet(final DiffFilterSet diffFilterSet){
		_DiffFilterSet = diffFilterSet;
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { };
	
	/**
	 * @see EntryHolder#getEntryAttributes
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; };
	
	/**
	 * The only child element. Its accessor names are looked up as strings and must match
	 * getDiffFilterSet and setDiffFilterSet.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(DiffFilterSet.class, "getDiffFilterSet", "setDiffFilterSet")
	};
	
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
	 * @see DataModelBaseWithXML#getElementTag
	 */
	@Override
	public String getElementTag(){
		// Fixed tag for this element. A subclass can override it because the class is abstract.
		return "COMPARE_REFERENCE";
	}

}
