/*
 * Declares the binary field type: it reports the BINARY_DATATYPE code and the label "Binary" and
 * adds nothing to the inherited entry arrays. It also builds a type description that includes the
 * field size.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class BinaryMetaField extends BaseMetaField{

	@Override
	public byte getFieldDataType()
    {
	    return BINARY_DATATYPE;
    }

	@Override
	public String getFieldDataTypeAsString()
    {
	    return "Binary";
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
	 * @return "BINARY_META_FIELD", the tag name of this class
	 */
	public String getElementTag() {
		return "BINARY_META_FIELD";
	}

	@Override
	public String getTypeMetaDataASString() {
		// Prefers the source's real datatype name, falls back to the generic label, then appends
		// the size. For example, a null real type with size text "16" gives "Binary ( 16 )". Any
		// exception while building the text yields "Unknown".
		try{
			StringBuffer buf = new StringBuffer();
			String type = this.getRealDatatype();
			if(type == null || type.length() == 0){
				type = this.getFieldDataTypeAsString();
			}
			buf.append(type);
			buf.append(" ( ").append(getFieldSizeAsString()).append(" )");
			return buf.toString();
		}
		catch(Exception e){
			return "Unknown";
		}
	}
}
