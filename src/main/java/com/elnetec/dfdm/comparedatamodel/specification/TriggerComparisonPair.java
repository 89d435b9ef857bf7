/*
 * Pairs a baseline and a test connection with their structure names for comparing triggers, and
 * passes all four to the superclass through init. Its one declared child entry is a
 * TriggerProcessingOptions, reached through getOptions and setOptions. The getters append this
 * class's arrays to the superclass's.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class TriggerComparisonPair extends AbstractSchemaComparisonPair
{
	public TriggerComparisonPair()
	{
		super();
	}
	
	public TriggerComparisonPair(
			String baseConnName, String testConnName,
			String baseStructName, String testStructName) {
		
		// Unlike the XML pair, this constructor creates no options object, so the options child
		// holds whatever the superclass holds until setOptions is called.
		init(baseConnName, testConnName, baseStructName, testStructName);
	}

	protected void init(
			String baseConnName, String testConnName,
			String baseStructName, String testStructName) {
		
		super.init(baseConnName, testConnName, baseStructName, testStructName);		
	}
	
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
	};
	static final EntryChild entryChildren[] = new EntryChild[] {
			new EntryChild(TriggerProcessingOptions.class, "getOptions", "setOptions")
	};
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[] {
	};
	
	
	/**
	 * @return The element tag for this entry.
	 */
	public String getElementTag()
	{
		return "TRIGGER_COMPARISON_PAIR";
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
