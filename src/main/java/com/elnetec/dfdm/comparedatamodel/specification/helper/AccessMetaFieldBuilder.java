/*
 * Maps column metadata from an Access source to field objects, overriding the base builder where
 * Access types need different handling. The base switch in parseSQLDatatypes calls these overrides
 * by JDBC type code. Long text, OTHER and CLOB become string fields, binary long and BLOB become
 * binary fields, and DATE becomes a timestamp field.
 */
package com.elnetec.dfdm.comparedatamodel.specification.helper;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BinaryMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField;

/**
 * Builds MetaField objects from a SQL schema. This implementation is targeted to Access (and Java type values.)
 */
public class AccessMetaFieldBuilder extends MetaFieldBuilder
 {
	/**
	 * {@inheritDoc}
	 */
	 @Override
	 protected BaseMetaField parseDBSpecificTypes(String dbSchemaName, String dbTableName, String dbFieldName, int dataType, int colSize, String dbTypeName, String defaultValue, boolean dbFieldNullable, int decimalDigits, int ordinalPosition)
	 {
		// Reached only for type codes the base switch has no case for; each one is logged and
		// becomes an unsupported field.
		return parseSQLUnsupported(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLDate(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition) 
	{
		// Access DATE columns are built as timestamp fields, not as the base class's date field.
		return new TimestampMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLLongVarchar(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition) 
	{
		// The base class treats LONGVARCHAR as unsupported; here every such column becomes a
		// string field. A null type name would throw NullPointerException.
		if (dbRealTypeName.equalsIgnoreCase("LongText"))
        {
            // Only a LongText column reporting size 0 is changed. For example, LongText with size
            // 0 gets 65536, and LongText with size 500 keeps 500.
            if (colSize == 0)
            {
                colSize = 65536;
            }
        }
		return new StringMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLLongVarbinary(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition) 
	{
		// Replaces the base unsupported result, so no SEVERE log entry is written for these
		// columns.
		return new BinaryMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLClob(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition) 
	{
		// The CLOB is modelled as a plain string field rather than the base ClobMetaField.
		return new StringMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLBlob(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// The BLOB is modelled as a binary field rather than the base BlobMetaField.
		return new BinaryMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	protected BaseMetaField parseSQLOther(String dbFieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// OTHER and NULL type codes become string fields here, so they are never logged as
		// unsupported.
		return new StringMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
}
