package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Encapsulates information regarding the different closed baselines and test
 * generations that were compared.
 */
public class CompareSetReference extends DataModelBaseWithXML {

	/**
	 * Public constructor for use by XML digester.
	 */
	public CompareSetReference(){
		super();
	}
	
	/**
	 * No attributes and no children, so this element carries nothing beyond its tag.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { };
	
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
	 * @see DataModelBaseWithXML#getElementTag
	 */
	@Override
	public String getElementTag(){
		// The element is recognised by this tag alone, so changing the text changes what it
		// matches in XML.
		return "COMPARE_SET_REFERENCE";
	}

}
