package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class IntervalYRMetaField extends com.elnetec.dfdm.comparedatamodel.specification.IntervalYRMetaField
{
	/**
	 * IntervalYRMetaField
	 * Creates a default IntervalYRMetaField
	 */
	public IntervalYRMetaField() {}

	/**
	 * IntervalYRMetaField
	 * @param fieldName
	 * @param dbRealTypeName
	 * @param colSize
	 * @param defaultValue
	 * @param dbFieldNullable
	 * @param ordinalPosition
	 */
	public IntervalYRMetaField(String fieldName, String dbRealTypeName,
			int colSize, String defaultValue, 
			boolean dbFieldNullable, int ordinalPosition) 
	{
		// Only the common column details and ordinalPosition are set; there is no precision
		// argument.
		init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
}
