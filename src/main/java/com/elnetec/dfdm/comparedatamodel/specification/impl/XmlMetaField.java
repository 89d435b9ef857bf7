package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class XmlMetaField extends com.elnetec.dfdm.comparedatamodel.specification.XmlMetaField {
	/**
	 * default constructor. 
	 */
	public XmlMetaField(){}
	/**
	 * constructor with specified field name, database real type name, column size, default value, is nullable flag and ordinal position.
	 * @param fieldName
	 * @param dbRealTypeName
	 * @param colSize
	 * @param defaultValue
	 * @param dbFieldNullable
	 * @param ordinalPosition
	 */
	public XmlMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue,
			boolean dbFieldNullable, int ordinalPosition) {
		// Passes all six values to the inherited init, in the same order as the constructor
		// parameters.
		init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
}
