package com.elnetec.dfdm.comparedatamodel.specification.helper;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BinaryMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BlobMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BooleanMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ClobMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DateMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimeMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.UnsupportedMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XmlMetaField;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.messageresources.SharedClassesConstants;

import java.sql.Types;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds MetaField objects from a SQL schema.
 */
public abstract class MetaFieldBuilder
 {
	/**
	 * The class being processed.
	 */
	private static final String THIS_CLASS_NAME = MetaFieldBuilder.class.getName();

	/**
	 * The logger associated with this class.
	 */
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	/**
	 * Builds MetaField objects from a SQL schema.
	 * 
	 * @param dbSchemaName
	 *           The name of the SQL schema.
	 * @param dbTableName
	 *           The name of the table contained in the SQL schema.
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dataType
	 *           The short value that identifies the datatype of the field. This method requires the value to be one
	 *           specified by {@link Types}.
	 * @param udtSQLType
	 *           The short value that represents the SQL base type of a user-defined type (UDT).
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param dbTypeName
	 *           The native SQL name of the field's datatype.
	 * @param defaultValue
	 *           The default value for the field.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param decimalDigits
	 *           The number of decimal places between the decimal point and the least significant digit to the right of
	 *           the decimal point. Generally this applies to decimal and numeric data.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	public BaseMetaField buildMetadataField(String dbSchemaName, String dbTableName, String dbFieldName, int dataType, int udtSQLType, int colSize, String dbTypeName, String defaultValue, boolean dbFieldNullable, int decimalDigits, int ordinalPosition)
	{
		// This only delegates. Subclasses change the result by overriding the protected parseSQL*
		// hooks and parseDBSpecificTypes, not this method.
		return parseSQLDatatypes(dbSchemaName, dbTableName, dbFieldName, dataType, udtSQLType, colSize, dbTypeName, defaultValue, dbFieldNullable, decimalDigits, ordinalPosition);
	}

	/**
	 * Parse the SQL bit data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */

	protected BaseMetaField parseSQLBit(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// Only Types.BIT reaches this method. Types.BOOLEAN is not in the base switch, so it goes
		// to parseDBSpecificTypes instead.
		return new BooleanMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL int data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLInt(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// TINYINT, SMALLINT, INTEGER and BIGINT all share this field type, so colSize is the only
		// width information kept.
		return new IntegerMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL binary data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLBinary(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// Both BINARY and VARBINARY are routed here.
		return new BinaryMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL long varbinary data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLLongVarbinary(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// By default long varbinary is reported as unsupported. The Access and DB2 builders
		// override this.
		return parseSQLUnsupported(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL float data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param decimalDigits
	 *           The number of decimal places between the decimal point and the least significant digit to the right of
	 *           the decimal point. Generally this applies to decimal and numeric data.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */

	protected BaseMetaField parseSQLFloat(String dbFieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// FLOAT, REAL and DOUBLE all map to this field type, with colSize and decimalDigits.
		return new FloatMetaField(dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL string data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLString(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// Both CHAR and VARCHAR are routed here. LONGVARCHAR has its own hook.
		return new StringMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL XML data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLXml(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// Only Types.SQLXML reaches this method. An XML type reported as OTHER goes to
		// parseSQLOther instead.
		return new XmlMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL time data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLTime(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		return new TimeMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL timestamp data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param decimalDigits
	 *           The number of decimal places between the decimal point and the least significant digit to the right of
	 *           the decimal point. Generally this applies to decimal and numeric data.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLTimestamp(String dbFieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		return new TimestampMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL date data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLDate(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// The Access builder overrides this to produce timestamp fields.
		return new DateMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL clob data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLClob(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// The Access builder overrides this to produce string fields.
		return new ClobMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL blob data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLBlob(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// The Access builder overrides this to produce binary fields.
		return new BlobMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL decimal data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param decimalDigits
	 *           The number of decimal places between the decimal point and the least significant digit to the right of
	 *           the decimal point. Generally this applies to decimal and numeric data.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLDecimal(String dbFieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		return new DecimalMetaField(dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL long var char data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLLongVarchar(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// By default long varchar is reported as unsupported. The Access and DB2 builders override
		// this.
		return parseSQLUnsupported(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL other data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param decimalDigits
	 *           The number of decimal places between the decimal point and the least significant digit to the right of
	 *           the decimal point. Generally this applies to decimal and numeric data.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */

	protected BaseMetaField parseSQLOther(String dbFieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// Both Types.NULL and Types.OTHER are routed here. This is also where lookupSQLType sends
		// unknown names, since they map to OTHER.
		return parseSQLUnsupported(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL unsupported data.
	 * 
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dbRealTypeName
	 *           The name of the SQL datatype querried from the database.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param defaultValue
	 *           The field's default value.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	protected BaseMetaField parseSQLUnsupported(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		// The field name is the only message argument. It is logged at SEVERE once for each
		// unsupported column.
		Object[] obj = new Object[1];

		obj[0] = dbFieldName;
		// The logged method label is fixed, whichever hook made the call.
		_javaLogger.logp(Level.SEVERE, THIS_CLASS_NAME, "parseSQLDataTypes(...)", Message.getFormattedMessage(
		      SharedClassesConstants.UNSUPPORTED_DATA_TYPE_IN_METADATA, obj));

		// A field is still returned rather than an exception thrown, so building the rest of the
		// table carries on.
		return new UnsupportedMetaField(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}

	/**
	 * Parse the SQL data types.
	 * 
	 * @param dbSchemaName
	 *           The name of the SQL schema.
	 * @param dbTableName
	 *           The name of the table contained in the SQL schema.
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dataType
	 *           The short value that identifies the datatype of the field. This method requires the value to be one
	 *           specified by {@link Types}.
	 * @param udtSQLType
	 *           The short value that represents the SQL base type of a user-defined type (UDT).
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param dbTypeName
	 *           The native SQL name of the field's datatype.
	 * @param defaultValue
	 *           The default value for the field.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param decimalDigits
	 *           The number of decimal places between the decimal point and the least significant digit to the right of
	 *           the decimal point. Generally this applies to decimal and numeric data.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */
	public BaseMetaField parseSQLDatatypes(String dbSchemaName, String dbTableName, String dbFieldName, int dataType, int udtSQLType, int colSize, String dbTypeName, String defaultValue, boolean dbFieldNullable, int decimalDigits, int ordinalPosition)
	{
		BaseMetaField returnField = null;

		// Codes not listed here, such as BOOLEAN, ARRAY, ROWID or the national character types,
		// are passed to parseDBSpecificTypes.
		switch (dataType)
		{
		case Types.TINYINT:
		case Types.BIGINT:
		case Types.SMALLINT:
		case Types.INTEGER:
			returnField = parseSQLInt(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.BIT:
			returnField = parseSQLBit(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.BINARY:
			returnField = parseSQLBinary(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		// VARBINARY shares the BINARY hook. Subclasses cannot tell the two apart except by
		// dbTypeName.
		case Types.VARBINARY:
			returnField = parseSQLBinary(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.LONGVARBINARY:
			returnField = parseSQLLongVarbinary(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.FLOAT:
		case Types.REAL:
		case Types.DOUBLE:
			returnField = parseSQLFloat(dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.CHAR:
		case Types.VARCHAR:
			returnField = parseSQLString(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.LONGVARCHAR:
			returnField = parseSQLLongVarchar(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.DATE:
			returnField = parseSQLDate(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.TIME:
			returnField = parseSQLTime(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.TIMESTAMP:
			returnField = parseSQLTimestamp(dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.CLOB:
			returnField = parseSQLClob(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.BLOB:
			returnField = parseSQLBlob(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.DECIMAL:
		case Types.NUMERIC:
			returnField = parseSQLDecimal(dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		// NULL and OTHER share one hook.
		case Types.NULL:
		case Types.OTHER:
			returnField = parseSQLOther(dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		case Types.SQLXML:
			returnField = parseSQLXml(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
			break;

		default:
			// The raw dataType is passed on so subclasses can switch on codes this method does not
			// know. udtSQLType is not passed, because it is applied below.
			returnField = parseDBSpecificTypes(dbSchemaName, dbTableName, dbFieldName, dataType, colSize, dbTypeName, defaultValue, dbFieldNullable, decimalDigits, ordinalPosition);
			break;
		}

		// Types.NULL (0) means "not a UDT". Every hook must return a non-null field, or this call
		// throws NullPointerException.
		if (udtSQLType != java.sql.Types.NULL)
		{
			// The UDT base type is set after type-specific parsing, so no hook can undo it.
			returnField.setUDTSQLType(udtSQLType);
		}

		return returnField;
	}

	/**
	 * Parse the SQL data types that are specific to the database being targeted.
	 * 
	 * @param dbSchemaName
	 *           The name of the SQL schema.
	 * @param dbTableName
	 *           The name of the table contained in the SQL schema.
	 * @param dbFieldName
	 *           The name of the field contained in the SQL table.
	 * @param dataType
	 *           The short value that identifies the datatype of the field. This method requires the value to be one
	 *           specified by {@link Types}.
	 * @param colSize
	 *           The number of whole digits that size the field. Generally speaking this is used for the size of
	 *           [n]text, [n]varchar, or [n]char field datatypes.
	 * @param dbTypeName
	 *           The native SQL name of the field's datatype.
	 * @param defaultValue
	 *           The default value for the field.
	 * @param dbFieldNullable
	 *           <code>true</code> if the database column can be null; otherwise, <code>false</code>.
	 * @param decimalDigits
	 *           The number of decimal places between the decimal point and the least significant digit to the right of
	 *           the decimal point. Generally this applies to decimal and numeric data.
	 * @param ordinalPosition
	 *           The ordinal position of the field within the table.
	 * @return A new MetaField containing the field's attributes.
	 */

	protected abstract BaseMetaField parseDBSpecificTypes(String dbSchemaName, String dbTableName, String dbFieldName, int dataType, int colSize, String dbTypeName, String defaultValue, boolean dbFieldNullable, int decimalDigits, int ordinalPosition);

	/** 
	 * Returns the {@link Types} value for the named SQL datatype.
	 * 
	 * @param originType
	 *           The name of the SQL datatype to look up
	 * @return The matching {@link Types} value, or {@link Types#OTHER} if the name is unknown or null.
	 */
    public int lookupSQLType(String originType)
    {
		// Only exact names match, case-insensitively. A name with a size suffix, such as
		// "VARCHAR(10)", matches nothing and yields OTHER.
		if(originType == null)
			return Types.OTHER;

		if(originType.equalsIgnoreCase("ARRAY"))
			return Types.ARRAY;
	
		if(originType.equalsIgnoreCase("BIGINT"))
			return Types.BIGINT;

		if(originType.equalsIgnoreCase("BINARY"))
			return Types.BINARY;

		if(originType.equalsIgnoreCase("BIT"))
			return Types.BIT;

		if(originType.equalsIgnoreCase("BLOB"))
			return Types.BLOB;

		// BOOLEAN is returned here, but parseSQLDatatypes has no case for it and passes it to
		// parseDBSpecificTypes.
		if(originType.equalsIgnoreCase("BOOLEAN"))
			return Types.BOOLEAN;

		if(originType.equalsIgnoreCase("CHAR"))
			return Types.CHAR;

		if(originType.equalsIgnoreCase("CLOB"))
			return Types.CLOB;

		if(originType.equalsIgnoreCase("DATALINK"))
			return Types.DATALINK;

		if(originType.equalsIgnoreCase("DATE"))
			return Types.DATE;

		if(originType.equalsIgnoreCase("DECIMAL"))
			return Types.DECIMAL;

		if(originType.equalsIgnoreCase("DISTINCT"))
			return Types.DISTINCT;

		if(originType.equalsIgnoreCase("DOUBLE"))
			return Types.DOUBLE;

		if(originType.equalsIgnoreCase("FLOAT"))
			return Types.FLOAT;

		if(originType.equalsIgnoreCase("INTEGER"))
			return Types.INTEGER;

		if(originType.equalsIgnoreCase("JAVA_OBJECT"))
			return Types.JAVA_OBJECT;

		if(originType.equalsIgnoreCase("LONGVARBINARY"))
			return Types.LONGVARBINARY;

		if(originType.equalsIgnoreCase("LONGVARCHAR"))
			return Types.LONGVARCHAR;

		// The name "NULL" maps to Types.NULL, which parseSQLDatatypes routes to parseSQLOther.
		if(originType.equalsIgnoreCase("NULL"))
			return Types.NULL;

		if(originType.equalsIgnoreCase("NUMERIC"))
			return Types.NUMERIC;

		if(originType.equalsIgnoreCase("REAL"))
			return Types.REAL;

		if(originType.equalsIgnoreCase("REF"))
			return Types.REF;

		if(originType.equalsIgnoreCase("SMALLINT"))
			return Types.SMALLINT;	

		if(originType.equalsIgnoreCase("STRUCT"))
			return Types.STRUCT;

		if(originType.equalsIgnoreCase("TIME"))
			return Types.TIME;

		if(originType.equalsIgnoreCase("TIMESTAMP"))
			return Types.TIMESTAMP;

		if(originType.equalsIgnoreCase("TINYINT"))
			return Types.TINYINT;

		if(originType.equalsIgnoreCase("VARBINARY"))
			return Types.VARBINARY;

		if(originType.equalsIgnoreCase("VARCHAR"))
			return Types.VARCHAR;

		// XML maps to SQLXML, which parseSQLDatatypes sends to parseSQLXml. The DB2 builder maps
		// it to OTHER instead.
		if(originType.equalsIgnoreCase("XML"))
			return Types.SQLXML;

		// Unknown names map to OTHER. parseSQLDatatypes then routes them to parseSQLOther, which
		// in this class logs them as unsupported.
		return Types.OTHER;
	}
}
