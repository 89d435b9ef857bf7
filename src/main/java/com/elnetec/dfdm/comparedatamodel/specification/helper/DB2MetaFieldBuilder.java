/*
 * Maps column metadata from a DB2 source to field objects and overrides the base builder for DB2
 * behaviour. Two generated columns, matched by exact name, become ignored fields: the LOB row-id
 * column under ROWID and the XML doc-id column under the integer types. Binary columns become
 * binary fields only when their type name contains "FOR BIT DATA". An XML column becomes an XML
 * field, whether it arrives as OTHER or through lookupSQLType. That method maps the name "XML" to
 * OTHER so the column reaches parseSQLOther.
 */
package com.elnetec.dfdm.comparedatamodel.specification.helper;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BinaryMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IgnoredMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XmlMetaField;

/**
 * Builds MetaField objects from a SQL schema. This implementation is targeted to IBM DB/2.
 */
public class DB2MetaFieldBuilder extends MetaFieldBuilder
 {
	/**
	 * Name of the generated field that identifies XML documents; it is ignored.
	 */
	private static final String XML_ID_FIELD_NAME = "DB2_GENERATED_DOCID_FOR_XML";

	/**
	 * Name of the generated field that is a LOB surrogate; it is ignored.
	 */
	private static final String LOB_ID_FIELD_NAME = "DB2_GENERATED_ROWID_FOR_LOBS";

	/**
	 * {@inheritDoc}
	 */

	@Override
	protected BaseMetaField parseDBSpecificTypes(String dbSchemaName, String dbTableName, String dbFieldName, int dataType, int colSize, String dbTypeName, String defaultValue, boolean dbFieldNullable, int decimalDigits, int ordinalPosition)
	{
		BaseMetaField returnField = null;

		// Only type codes the base switch has no case for arrive here, so ROWID is the single code
		// DB2 adds. The base caller still applies any UDT type after this returns.
		switch (dataType)
	     {
			case java.sql.Types.ROWID:

				// The name match is exact and case-sensitive. Only the generated LOB row-id column
				// is ignored, and any other ROWID column is kept as binary data.
				if (LOB_ID_FIELD_NAME.equals(dbFieldName))
			     {
			        returnField = new IgnoredMetaField(dbFieldName, defaultValue,
			              ordinalPosition, defaultValue, dbFieldNullable, ordinalPosition);
			     }
				else
			     {
			        returnField = new BinaryMetaField(dbFieldName, dbTypeName, colSize,
			              defaultValue, dbFieldNullable, ordinalPosition);
			     }
				break;

			// Any other unhandled code is logged as SEVERE and returned as an unsupported field.
			default:
				returnField = parseSQLUnsupported(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
				break;
	     }
	
		return returnField;
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	protected BaseMetaField parseSQLLongVarchar(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// Overrides the base class, which would report LONGVARCHAR as unsupported.
		return new StringMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLBinary(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		BaseMetaField returnField = null;

		// The match is a case-sensitive substring check. For example, "CHAR () FOR BIT DATA"
		// becomes a binary field, while a type name without that phrase goes to the unsupported
		// path. A null type name throws NullPointerException.
		if (dbRealTypeName.indexOf("FOR BIT DATA") >= 0)
     {
			returnField = new BinaryMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
     }
		else
     {
			returnField = parseSQLUnsupported(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
     }

		return returnField;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLLongVarbinary(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		BaseMetaField returnField = null;

		// Uses the same "FOR BIT DATA" rule as parseSQLBinary, applied to LONGVARBINARY columns.
		if (dbRealTypeName.indexOf("FOR BIT DATA") >= 0)
     {
			returnField = new BinaryMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
     }
		else
     {
			returnField = parseSQLUnsupported(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
     }

		return returnField;
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	protected BaseMetaField parseSQLOther(String dbFieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// Comparison ignores case, so "xml" and "XML" both give an XML field.
		if (dbRealTypeName.compareToIgnoreCase("XML") == 0)
		{
			return new XmlMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
		}

		// Any other OTHER or NULL column falls back to the base behaviour, which logs it and
		// returns an unsupported field.
		return super.parseSQLOther(dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BaseMetaField parseSQLInt(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// All four integer codes (TINYINT, BIGINT, SMALLINT, INTEGER) route here from the base
		// switch. Only the exact generated doc-id name is ignored.
		if ( XML_ID_FIELD_NAME.equals(dbFieldName) )
		{
			return new IgnoredMetaField(dbFieldName, defaultValue, ordinalPosition, defaultValue, dbFieldNullable, ordinalPosition);
		}

		return new IntegerMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
	
	/**
	 * {@inheritDoc}
	 */

	@Override
    public int lookupSQLType(String originType)
    {
		// A null name maps to OTHER, as in the base method.
		if(originType == null)
			return java.sql.Types.OTHER;

		if(originType.equalsIgnoreCase("BIGINT"))
			return java.sql.Types.BIGINT;

		if(originType.equalsIgnoreCase("BINARY"))
			return java.sql.Types.BINARY;	

		if(originType.equalsIgnoreCase("CHAR"))
			return java.sql.Types.CHAR;

		if(originType.equalsIgnoreCase("DATE"))
			return java.sql.Types.DATE;

		if(originType.equalsIgnoreCase("DECIMAL"))
			return java.sql.Types.DECIMAL;	

		if(originType.equalsIgnoreCase("FLOAT"))
			return java.sql.Types.FLOAT;

		if(originType.equalsIgnoreCase("CLOB"))
			return java.sql.Types.CLOB;

		if(originType.equalsIgnoreCase("BLOB"))
			return java.sql.Types.BLOB;

		if(originType.equalsIgnoreCase("INTEGER"))
			return java.sql.Types.INTEGER;	

		if(originType.equalsIgnoreCase("NUMERIC"))
			return java.sql.Types.NUMERIC;

		if(originType.equalsIgnoreCase("REAL"))
			return java.sql.Types.REAL;

		if(originType.equalsIgnoreCase("SMALLINT"))
			return java.sql.Types.SMALLINT;	

		if(originType.equalsIgnoreCase("TIMESTAMP"))
			return java.sql.Types.TIMESTAMP;	

		if(originType.equalsIgnoreCase("VARCHAR"))
			return java.sql.Types.VARCHAR;

		// Unlike the base method, which maps "XML" to SQLXML, this returns OTHER so the column
		// passes through parseSQLOther and its XML check.
		if(originType.equalsIgnoreCase("XML"))
			return java.sql.Types.OTHER;

		// Names not listed fall back to the base table; for example, "DOUBLE" gives Types.DOUBLE
		// and an unknown name gives OTHER.
		return super.lookupSQLType(originType);
    }
}
