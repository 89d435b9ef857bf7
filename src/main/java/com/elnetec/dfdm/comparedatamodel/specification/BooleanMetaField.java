/*
 * Declares the boolean field type by returning BOOLEAN_DATATYPE and the label "Boolean". It adds
 * no attributes, children or obsolete values. Unlike the binary, blob and clob types, it keeps the
 * inherited type description.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class BooleanMetaField extends BaseMetaField {

	@Override
	public byte getFieldDataType()
    {
	    return BOOLEAN_DATATYPE;
    }

	@Override
	public String getFieldDataTypeAsString()
    {
	    return "Boolean";
    }

	static final EntryAttribute [] entryAttributes = new EntryAttribute [0];
	static final EntryChild [] entryChildren = new EntryChild [0];
	static final ObsoleteValue [] obsoleteValues = new ObsoleteValue [0];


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
	 * @return "BOOLEAN_META_FIELD", the tag name of this class
	 */
	public String getElementTag() {
		// Identifies this type in the stored form; the other meta field types use their own tags.
		return "BOOLEAN_META_FIELD";
	}

}
