package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * This is the Programmers View Packed MetaField implementation.  
 * All methods and properties applicable to this object are implemented here.
 * 
 */
public abstract class PackedMetaField extends
		com.elnetec.dfdm.comparedatamodel.specification.BaseDecimalMetaField 
{
	
	/**
	 * This method returns the MetaField data type (FieldDataType).
	 * @return the MetaField data type (FieldDataType)
	 */
	@Override
	public byte getFieldDataType()
	{
		// Numeric type code for packed fields. It must stay in step with the "Packed" string
		// returned by getFieldDataTypeAsString.
		return PACKED_DATATYPE;
	}

	/**
	 * This method returns the MetaField data type (FieldDataType) as a String.
	 * @return the MetaField data type (FieldDataType) as a String
	 */
	@Override
	public String getFieldDataTypeAsString()
	{
		return "Packed";
	}
	
	/**
	 * Empty because a packed field adds no persisted entries beyond the decimal base. The getters
	 * still concatenate them so the inherited entries are kept.
	 */
	static final EntryAttribute[] entryAttributes = { };
	static final EntryChild[] entryChildren = { };
	static final ObsoleteValue[] obsoleteValues = { };

	@Override
	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	@Override
	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}
	@Override
	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
	/**
	 * Tag used when this field is streamed.
	 */
	@Override
	public String getElementTag()
	{
		return "PACKED_META_FIELD";
	}
}
