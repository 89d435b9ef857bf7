/*
 * Meta field for long binary columns, reporting the LONGVARBINARY_DATATYPE code, the type name
 * "LongRaw" and the element tag "ORALONGRAW_META_FIELD". Its type description prefers the real
 * datatype name and falls back to "LongRaw". It adds nothing to the parent's entry lists.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * The abstract base class for a long varbinary (LongRaw) meta field.
 * 
 */
public abstract class LongVarbinaryMetaField extends BaseMetaField {
	public LongVarbinaryMetaField() {
	}

	public byte getFieldDataType() {
		return LONGVARBINARY_DATATYPE;
	}

	public String getFieldDataTypeAsString() {
		return "LongRaw";
	}

	public String getElementTag() {
		return "ORALONGRAW_META_FIELD";
	}

	/**
	 * Builds "type ( size )". With no real datatype and a size string of 2000 the result is
	 * "LongRaw ( 2000 )". Any exception, for example from the size lookup, yields "Unknown"
	 * instead of propagating.
	 */
	public String getTypeMetaDataASString() {
		try
		{
			StringBuffer buf = new StringBuffer();
			String type = getRealDatatype();
			if (type==null || type.isEmpty())
			{
				type = this.getFieldDataTypeAsString();
			}
			buf.append(type);
			buf.append(" ( ").append(this.getFieldSizeAsString()).append(" )");
			return buf.toString();
		}
		catch(Exception e)
		{
			return  "Unknown";
		}		
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {};
	static final EntryChild[] entryChildren = {};
	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes(){
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues(){
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
}
