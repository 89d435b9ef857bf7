/*
 * Pairs a baseline and a test connection for an XML document comparison; unlike the trigger pair,
 * it takes no structure names. Each instance starts with an XMLProcessingOptions created in the
 * no-argument constructor. That object is the pair's one declared child entry, exposed through
 * getOptions and setOptions.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class XMLComparisonPair extends AbstractComparisonPair 
{
	public XMLComparisonPair()
	{
		super();
		
		setOptions(new XMLProcessingOptions());
	}
	
	public XMLComparisonPair(String baseConnName, String testConnName)
	{
		// Chaining to this() first gives the pair its default options before the connection names
		// are stored.
		this();
		
		init(baseConnName, testConnName);
	}

	protected void init(
			String baseConnName, String testConnName) {
		
		super.init(baseConnName, testConnName);		
	}
	
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
	};
	static final EntryChild entryChildren[] = new EntryChild[] {
			new EntryChild(XMLProcessingOptions.class, "getOptions", "setOptions")
	};
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[] {
	};
	
	
	/**
	 * @return The element tag for this entry.
	 */
	public String getElementTag()
	{
		return "XMLDOC_COMPARISON_PAIR";
	}
	
    public EntryAttribute[] getEntryAttributes() {
        return concat(super.getEntryAttributes(), entryAttributes);
    }


    public EntryChild[] getEntryChildren() {
        return concat(super.getEntryChildren(), entryChildren);
    }


    public ObsoleteValue[] getObsoleteValues() {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }
}
