/*
 * Comparison options: the inherited ignore, detect and persist flags plus LOB persistence, binary
 * non-LOB persistence and a termination threshold. Each added value also has a string getter and
 * setter. The entryAttributes array names those accessors, so the values can be read and written
 * as text. The entries follow the superclass's entries under the tag DATA_PROCESSING_OPTIONS.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class DataProcessingOptions extends AbstractProcessingOptions {
	
	/**
	 * Defaults used by the no-argument constructor: LOB data off, binary non-LOB data on,
	 * threshold 0.
	 */
	private boolean             _PersistLOBData = false;
	private boolean             _PersistBinaryNonLOBData = true;
	private int					_CompareTerminationThreshold = 0;
	
	public DataProcessingOptions() {
	}
	
    public DataProcessingOptions(boolean ignoreCase,
            boolean ignoreLeadingSpaces,
            boolean ignoreTrailingSpaces,
            boolean persistLOBData,
            boolean persistBinaryNonLOBData,
            boolean detectInserts,
            boolean detectDeletes,
            boolean detectUpdates,
            boolean detectMoves,
            boolean persistDifferenceData,
            boolean persistIdenticalData,
            int compareTerminationThreshold
            ) {
    	// The constructor takes ignoreCase first, but super.init receives leading spaces, trailing
    	// spaces, then case; keep this mapping when either signature changes.
    	super.init(ignoreLeadingSpaces, 
    			ignoreTrailingSpaces, 
    			ignoreCase,
    			detectInserts,
    			detectDeletes,
    			detectUpdates,
    			detectMoves,
    			persistDifferenceData,
    			persistIdenticalData);
    	setPersistLOBData(persistLOBData);
    	setPersistBinaryNonLOBData(persistBinaryNonLOBData);
    	setCompareTerminationThreshold(compareTerminationThreshold);
    }

	public int getCompareTerminationThreshold() {
		return _CompareTerminationThreshold;
	}
	
	public void setCompareTerminationThreshold(int compareTerminationThreshold) {
		_CompareTerminationThreshold = compareTerminationThreshold;
	}
	
	public String getCompareTerminationThresholdAsString() {
		return Integer.toString (_CompareTerminationThreshold);
	}
	
	public void setCompareTerminationThreshold(String val) {
		try {
			// "25" gives 25 and "-3" gives -3, while "abc", "" or null raise NumberFormatException
			// and reset the threshold to 0 rather than keep the old value.
			_CompareTerminationThreshold = new Integer(val).intValue();
		}catch(NumberFormatException e){
			setCompareTerminationThreshold (0);
		}
	}

	public boolean isPersistLOBData() {
		return _PersistLOBData;
	}
	
	public boolean isPersistBinaryNonLOBData() {
		return _PersistBinaryNonLOBData;
	}

	public void setPersistLOBData(boolean val) {
		_PersistLOBData = val;
	}
	
	public void setPersistBinaryNonLOBData(boolean val) {
		_PersistBinaryNonLOBData = val;
	}

	public String getPersistLOBDataAsString() {
		return Boolean.toString(_PersistLOBData);
	}
	
	public String getPersistBinaryNonLOBDataAsString() {
		return Boolean.toString(_PersistBinaryNonLOBData);
	}
	
	public void setPersistLOBData(String val) {
		// Boolean parsing is true only for "true" in any case; "yes", "1" or null all give false
		// without an error.
		_PersistLOBData = new Boolean (val).booleanValue();
	}
	
	public void setPersistBinaryNonLOBData(String val) {
		_PersistBinaryNonLOBData = new Boolean (val).booleanValue();
	}
	
	/**
	 * The string names must match the accessor methods above, because the attributes go through
	 * the AsString getters and the String setters.
	 */
	static final EntryAttribute[] entryAttributes =  { 
			new EntryAttribute("PersistLOBData", true, "getPersistLOBDataAsString", "setPersistLOBData"),
			new EntryAttribute("PersistBinaryNonLOBData", true, "getPersistBinaryNonLOBDataAsString", "setPersistBinaryNonLOBData"),
			new EntryAttribute("CompareTerminationThreshold", false, "getCompareTerminationThresholdAsString", "setCompareTerminationThreshold") 
												};
	
	static final EntryChild[] entryChildren = {
	};
	
	static final ObsoleteValue[] obsoleteValues = {
		
	};
	
	public EntryAttribute[] getEntryAttributes() { return concat(super.getEntryAttributes(), entryAttributes); }
	
	public EntryChild[] getEntryChildren() { return concat(super.getEntryChildren(), entryChildren); }
	
	public ObsoleteValue[] getObsoleteValues() { return concat(super.getObsoleteValues(), obsoleteValues); }
	
	public String getElementTag() { return "DATA_PROCESSING_OPTIONS"; }

}
