/*
 * Holds text-comparison settings for stored procedures. The full constructor passes its twelve
 * whitespace, case, line-separator, detection and persistence settings, in order and unchanged, to
 * the inherited AbstractTextOptions init. It adds no serialized attributes, children or obsolete
 * values, so the metadata getters only join empty arrays onto the superclass ones, and entries are
 * tagged STOREDPROC_PROCESSING_OPTIONS.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Container for the options to be used when comparing two stored procedures.
 */
public class StoredProcedureProcessingOptions extends AbstractTextOptions
{
	/**
	 * Leaves every option at the superclass defaults. StoredProcedureComparisonPair names this
	 * class as its child entry type.
	 */
	public StoredProcedureProcessingOptions()
	{
		
	}
	
	public StoredProcedureProcessingOptions(boolean ignoreLeadingSpaces,
		                   boolean ignoreTrailingSpaces,
		                   boolean ignoreCaseSensitive,
		                   boolean ignoreBlankLines,
		                   String baselineLineSeparator,
		                   String testLineSeparator,
		                   boolean detectInserts,
		                   boolean detectDeletes,
		                   boolean detectUpdates,
		                   boolean detectMoves,
		                   boolean persistDifferenceData,
		                   boolean persistIdenticalData)
	{
		// The argument order must match the superclass init exactly. Every argument except the two
		// separator strings is a boolean, so a swap would still compile.
		super.init(ignoreLeadingSpaces, ignoreTrailingSpaces, ignoreCaseSensitive,
				ignoreBlankLines, baselineLineSeparator, testLineSeparator,
				detectInserts, detectDeletes, detectUpdates, detectMoves,
				persistDifferenceData, persistIdenticalData);
	}
	

	public String getElementTag()
	{
		return "STOREDPROC_PROCESSING_OPTIONS";
	}
	
	static final EntryAttribute[] entryAttributes=new EntryAttribute[]{
		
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
