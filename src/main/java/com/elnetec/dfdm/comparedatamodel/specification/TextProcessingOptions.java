/*
 * Holds options for a text comparison: case and space handling, blank lines, the line separators
 * of the baseline and test sides, which change kinds to detect, and whether differing or identical
 * data is persisted. The argument constructor goes through init, which reorders its arguments for
 * the superclass. The three entry getters append this class's empty arrays to the superclass's, so
 * apart from its element tag the class adds nothing to what the superclass reports.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class TextProcessingOptions extends AbstractTextOptions 
{
	
	public TextProcessingOptions()
	{
		// Leaves every option as the superclass sets it, because init is not called here.
		super();
	}
	
	public TextProcessingOptions(boolean ignoreCase,
			boolean ignoreLeadingSpaces,
			boolean ignoreTrailingSpaces,
			boolean ignoreBlankLines,
			String baselineLineSeparator,
			String testLineSeparator,
			boolean detectInserts,
			boolean detectDeletes,
			boolean detectUpdates,
			boolean detectMoves,
			boolean persistDifferenceData,
			boolean persistIdenticalData ) {
		
		init(ignoreCase, ignoreLeadingSpaces, ignoreTrailingSpaces,
				ignoreBlankLines, baselineLineSeparator, testLineSeparator,
				detectInserts, detectDeletes, detectUpdates, detectMoves, 
				persistDifferenceData, persistIdenticalData);
	}

	protected void init(boolean ignoreCase,
			boolean ignoreLeadingSpaces,
			boolean ignoreTrailingSpaces,
			boolean ignoreBlankLines,
			String baselineLineSeparator,
			String testLineSeparator,
			boolean detectInserts,
			boolean detectDeletes,
			boolean detectUpdates,
			boolean detectMoves,
			boolean persistDifferenceData,
			boolean persistIdenticalData ) {

		// ignoreCase is this method's first parameter, but the superclass takes it third, after
		// the two space flags. The first four arguments are all boolean, so a misplaced one still
		// compiles; keep this order when editing.
		super.init(ignoreLeadingSpaces,
				ignoreTrailingSpaces, ignoreCase, ignoreBlankLines,
				baselineLineSeparator, testLineSeparator, detectInserts,
				detectDeletes, detectUpdates, detectMoves, persistDifferenceData,
				persistIdenticalData);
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

	/**
	 * @return The element tag for this entry.
	 */
	public String getElementTag()
	{
		return "TEXT_PROCESSING_OPTIONS";
	} 
}
