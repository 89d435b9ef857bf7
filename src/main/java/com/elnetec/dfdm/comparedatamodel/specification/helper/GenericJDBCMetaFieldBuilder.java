package com.elnetec.dfdm.comparedatamodel.specification.helper;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

/**
 * Builds MetaField objects from a SQL schema. This implementation is targeted to generic JDBC sources.
 */
public class GenericJDBCMetaFieldBuilder extends MetaFieldBuilder
 {
	/**
	 * {@inheritDoc}
	 */

	@Override
	protected BaseMetaField parseDBSpecificTypes(String dbSchemaName, String dbTableName, String dbFieldName, int dataType, int colSize, String dbTypeName, String defaultValue, boolean dbFieldNullable, int decimalDigits, int ordinalPosition)
	{
		// Only the standard codes handled by the base switch are supported. Every other code is
		// logged at SEVERE and becomes an unsupported field.
		return parseSQLUnsupported(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
}
