/*
 * Abstract base for string-typed metadata fields. It reports the STRING_DATATYPE code and the
 * label "String", and serializes as STRING_META_FIELD with no extra attributes. It also builds a
 * readable type description from the real datatype and the field size.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract base class that represents String fields.
 */
public abstract class StringMetaField extends BaseMetaField
{
	public byte getFieldDataType()
	{
		return STRING_DATATYPE;
	}
	
	public String getFieldDataTypeAsString()
	{
		return "String";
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
	
	public String getElementTag()
	{
		return "STRING_META_FIELD";
	}
	
	/**
	 * For example, a real datatype of VARCHAR with size 20 gives "VARCHAR ( 20 )" if
	 * getFieldSizeAsString returns 20. No real datatype with size 0 gives "String ( VAR )".
	 */
	public String getTypeMetaDataASString()
	{
		try
		{
			StringBuffer buf=new StringBuffer();
			String type = getRealDatatype();
			// A null or empty real datatype falls back to the generic label from
			// getFieldDataTypeAsString.
			if (type == null || "".equals(type)) type = getFieldDataTypeAsString();
			buf.append(type);
			// A size of zero is printed as ( VAR ) instead of a number.
			if(getFieldSize()!=0)buf.append(" ( ").append(getFieldSizeAsString()).append(" )");
			else buf.append(" ( VAR )");
			return buf.toString();
		}
		catch(Exception e)
		{
			// Any exception from the inherited getters becomes "Unknown", so callers receive text
			// instead of an exception.
			return "Unknown";
		}
	}
}
