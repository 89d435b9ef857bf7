package com.elnetec.dfdm.comparedatamodel.specification.impl;

/**
 * Offset and format type are exposed both as typed values and as strings, so the string setters
 * can fill them from text. getFieldSize is not defined in the formatted classes themselves.
 */
public interface IFormattedMetaField
{
	/**
	 * getFieldOffset
	 * @return int
	 */
	public int getFieldOffset();
	
	/**
	 * getFormatType
	 * @return FormattedFieldType_ENUM
	 */
	public FormattedFieldType_ENUM getFormatType();
	
	/**
	 * getFieldOffsetAsString
	 * @return String
	 */
	public String getFieldOffsetAsString();
	
	/**
	 * setFieldOffset
	 * @param offset
	 */
	public void setFieldOffset(int offset);

	/**
	 * setFieldOffset
	 * @param offset
	 */
	public void setFieldOffset(String offset);
	
	/**
	 * getFormatTypeAsString
	 * @return String
	 */
	public String getFormatTypeAsString();

	/**
	 * setFormatType
	 * @param type
	 */
	public void setFormatType(FormattedFieldType_ENUM type);

    /**
	 * setFormatType
	 * @param type
	 */
	public void setFormatType(String type);

	/**
	 * getFieldSize
	 * @return int
	 */
	public int getFieldSize();
}
