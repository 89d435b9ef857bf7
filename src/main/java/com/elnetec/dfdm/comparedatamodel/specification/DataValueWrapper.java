/*
 * Abstract holder of a single BaseDataField value, reported as the only child entry through
 * getValue and setValue. Subclasses supply only the element tag.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public abstract class DataValueWrapper extends DataModelBaseWithXML {
		
	private BaseDataField _Value;
	
	public DataValueWrapper() {
	}
	
	public BaseDataField getValue() {
		return _Value;
	}
	
    public void setValue(BaseDataField value) {
        _Value = value;
    }

	public abstract String getElementTag();
	
	/**
	 * There are no attributes; the value is carried entirely as a child entry.
	 */
	static final EntryAttribute[] entryAttributes =  { };
	
	static final EntryChild[] entryChildren = { 
		new EntryChild(BaseDataField.class, "getValue", "setValue", true)	
	};

	static final ObsoleteValue[] obsoleteValues = {
	};
	
	/**
	 * These return this class's arrays directly, without combining them with any superclass
	 * entries.
	 */
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() { return obsoleteValues; }
	
}
