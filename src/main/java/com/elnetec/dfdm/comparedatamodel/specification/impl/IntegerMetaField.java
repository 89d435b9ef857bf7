package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class IntegerMetaField extends com.elnetec.dfdm.comparedatamodel.specification.IntegerMetaField
{
	/**
	 * IntegerMetaField
	 * Constructor
	 */
	public IntegerMetaField (){}

	/**
	 * IntegerMetaField
	 * @param fieldName
	 * @param dbRealTypeName
	 * @param colSize
	 * @param defaultValue
	 * @param dbFieldNullable
	 * @param ordinalPosition
	 */
	public IntegerMetaField (String fieldName, String dbRealTypeName,
			 			   int colSize, String defaultValue,
			 			   boolean dbFieldNullable, int ordinalPosition)
	{
		super();
		// Passes ordinalPosition to init along with the column details.
		init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
}
