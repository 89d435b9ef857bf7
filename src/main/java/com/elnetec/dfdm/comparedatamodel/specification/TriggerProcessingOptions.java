/*
 * Holds text options for trigger definitions, with the same fields as the generic text options.
 * The argument constructor passes them straight to the superclass init. The entry arrays are
 * empty, so the getters report only what the superclass declares, and the class differs from its
 * parent only in its element tag.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Trigger definition processing options.
 */
public class TriggerProcessingOptions extends AbstractTextOptions 
{
	public TriggerProcessingOptions()
	{
		super();
	}
	
	public TriggerProcessingOptions(
			boolean ignoreLeadingSpaces,
			boolean ignoreTrailingSpaces,
			boolean ignoreCaseSensitive,
			boolean ignoreBlankLines,
			String baselineLineSeparator, String testLineSeparator, 
			boolean detectInserts, boolean detectDeletes,
			boolean detectUpdates, boolean detectMoves,
			boolean persistDifferenceData, boolean persistIdenticalData) {
		
		// This class defines no init of its own, so the arguments go in superclass order with
		// ignoreCaseSensitive third. TextProcessingOptions instead takes its case flag first and
		// reorders it.
		super.init(ignoreLeadingSpaces, ignoreTrailingSpaces, ignoreCaseSensitive, ignoreBlankLines,
				baselineLineSeparator, testLineSeparator, detectInserts,
				detectDeletes, detectUpdates, detectMoves, persistDifferenceData, persistIdenticalData);
	}
	
	/**
	 * @return The element tag for this entry.
	 */
	public String getElementTag()
	{
		return "TRIGGER_PROCESSING_OPTIONS";
	} 
	
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
	};	
	static final EntryChild entryChildren[] = new EntryChild[] {
	};
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[] {
	};
	
	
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
