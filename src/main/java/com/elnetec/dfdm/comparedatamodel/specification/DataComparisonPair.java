/*
 * Describes one comparison between a base and a test record source. The base and test connection
 * names go to the superclass, while this class holds the two meta record names and the field
 * pairs. The no-argument constructor always installs a DataProcessingOptions instance. The static
 * entry arrays name these properties and their accessor methods, and the get overrides append them
 * after the superclass entries, under the element tag DATA_COMPARISON_PAIR.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class DataComparisonPair extends AbstractComparisonPair {
	private String _TestMetaRecordName;
	private String _BaseMetaRecordName;
	/**
	 * Starts as an empty list so addFieldPairing works without a prior setter call;
	 * setFieldPairingList replaces this reference with the caller's own list object.
	 */
	private List<ComparisonFieldPair> _FieldPairingList = new ArrayList<ComparisonFieldPair> ();
	
	public DataComparisonPair() {
		setOptions(new DataProcessingOptions());
    }

	public DataComparisonPair(String baseConnName,
			String baseMetaRecName,				
			String testConnName,
			String testMetaRecName,
			List<ComparisonFieldPair> fieldPairList
			) {
		// this() runs first so the default options exist before init sets the names and field
		// pairs.
		this();
	    init(baseConnName, baseMetaRecName, testConnName, testMetaRecName, fieldPairList);
    }

	protected void init(String baseConnName, 
			String baseMetaRecName, 
			String testConnName, 
			String testMetaRecName, 
			List<ComparisonFieldPair> fieldPairList
			) {
		super.init(baseConnName, testConnName);
	    setBaseMetaRecordName(baseMetaRecName);
	    setTestMetaRecordName(testMetaRecName);
	    // Passing null here replaces the empty default, and a later addFieldPairing would then
	    // throw NullPointerException.
	    setFieldPairingList(fieldPairList);
    }
	
    public String getBaseMetaRecordName() {
        return _BaseMetaRecordName;
    }
    public void setBaseMetaRecordName(String baseMetaRecordName) {
        _BaseMetaRecordName = baseMetaRecordName;
    }
    
	public String getTestMetaRecordName() {
		return _TestMetaRecordName;
	}
	
    public void setTestMetaRecordName(String testMetaRecordName) {
        _TestMetaRecordName = testMetaRecordName;
    }
    
    public List<ComparisonFieldPair> getFieldPairingList() {
        return _FieldPairingList;
    }
    
	public void addFieldPairing(ComparisonFieldPair pair) {
		getFieldPairingList().add(pair);
	}
    
    public void setFieldPairingList(List<ComparisonFieldPair> fieldPairingList) {
        _FieldPairingList = fieldPairingList;
    }
		
	static final EntryAttribute[] entryAttributes =  { 
		new EntryAttribute("BaseMetaRecordName", true),
		new EntryAttribute("TestMetaRecordName", true)                                          
	};
	
	/**
	 * The strings match method names in this class and its superclass (getOptions/setOptions), so
	 * renaming those methods means editing these entries too.
	 */
	static final EntryChild[] entryChildren = { 
		new EntryChild(ComparisonFieldPair.class,  "getFieldPairingList", "setFieldPairingList", "addFieldPairing"),
		new EntryChild(DataProcessingOptions.class, "getOptions", "setOptions")
	};
	
	static final ObsoleteValue[] obsoleteValues = {
	};
	
	public String getElementTag() {
		return "DATA_COMPARISON_PAIR";
	}

	/**
	 * Superclass entries come first, followed by this class's two meta record names.
	 */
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
