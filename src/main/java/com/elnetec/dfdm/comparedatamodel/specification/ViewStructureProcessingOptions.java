/*
 * Holds structure options for comparing views: which field properties to include (constraints,
 * size, type, ordinality), how fields are matched, which change kinds to detect and what data to
 * persist. The table/view superclass stores all of them. This class adds no attributes, children
 * or obsolete values, so the getters return the superclass's and only the element tag is its own.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class ViewStructureProcessingOptions extends AbstractTableViewProcessingOptions 
{
	public ViewStructureProcessingOptions()
	{
		super();
	}
	
	public ViewStructureProcessingOptions(
			boolean includeFields,
			boolean includeFieldConstraints,
			boolean includeFieldSize,
			boolean includeFieldType,
			boolean includeFieldOrdinality,
			FieldMatchOptions_ENUM fieldMatchType,
			
			boolean detectInserts,
			boolean detectDeletes,
			boolean detectUpdates,
			boolean detectMoves,
			boolean persistDifferenceData,
			boolean persistIdenticalData ) {
		
		// The arguments pass through unchanged and in the constructor's own order. The no-argument
		// constructor skips this call and keeps the superclass defaults.
		super.init(includeFields, includeFieldConstraints, includeFieldSize, includeFieldType, 
				includeFieldOrdinality, fieldMatchType, detectInserts, detectDeletes, detectUpdates,
				detectMoves, persistDifferenceData, persistIdenticalData);
	}
	
	/**
	 * @return The element tag for this entry.
	 */
	public String getElementTag()
	{
		return "VIEW_STRUCT_PROCESSING_OPTIONS";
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
