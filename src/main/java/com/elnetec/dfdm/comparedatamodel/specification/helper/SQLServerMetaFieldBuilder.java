package com.elnetec.dfdm.comparedatamodel.specification.helper;

import java.sql.Types;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BinaryMetaField;

/**
 * SQL Server builder. It adds XML handling on top of the CLOB and long-varchar paths, a stricter
 * binary mapping, and its own name-to-type lookup.
 */
public class SQLServerMetaFieldBuilder extends MetaFieldBuilder
{
   /**
    * Matched case-insensitively both when parsing columns and in lookupSQLType.
    */
   private static final String SQLSERVER_XML_DATA_TYPE_NAME = "XML";

   /**
    * Parse a database specific field type. No SQL Server specific types are handled, so the field is unsupported.
    * 
    * @param dbSchemaName
    * @param dbTableName
    * @param dbFieldName
    * @param dataType
    * @param colSize
    * @param dbTypeName
    * @param defaultValue
    * @param dbFieldNullable
    * @param decimalDigits
    * @param ordinalPosition
    * @return BaseMetaField
    */
   @Override
   protected BaseMetaField parseDBSpecificTypes( String dbSchemaName,
                                           String dbTableName,
                                           String dbFieldName,
                                           int dataType,
                                           int colSize,
                                           String dbTypeName,
                                           String defaultValue,
                                           boolean dbFieldNullable,
                                           int decimalDigits, int ordinalPosition)
   {

      // No driver-specific type codes are recognized, so every such column is unsupported.
      return parseSQLUnsupported( dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition );
   }
   
   /**
    * Parse a SQL CLOB Column Type. XML columns are parsed as XML fields.
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param defaultValue
    * @param dbFieldNullable
    * @return BaseMetaField
    */
   @Override
   protected BaseMetaField parseSQLClob(String dbFieldName, String dbRealTypeName, int colSize, String defaultValue,
         boolean dbFieldNullable, int ordinalPosition)
   {
      // XML columns are detected by name on both the CLOB path and the long-varchar path, so they
      // become XML fields whichever type code they arrive with.
      if (SQLSERVER_XML_DATA_TYPE_NAME.equalsIgnoreCase(dbRealTypeName))
      {
         return parseSQLXml(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
      }
      else
      {
         return super.parseSQLClob(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
      }
   }
   
   /**
    * Parse a SQL LongVarChar Column Type. XML columns are parsed as XML fields.
    * 
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param defaultValue
    * @param dbFieldNullable
    * @return BaseMetaField
    */
   @Override
   protected BaseMetaField parseSQLLongVarchar( String dbFieldName,
                                          String dbRealTypeName,
                                          int colSize,
                                          String defaultValue,
                                          boolean dbFieldNullable,
                                          int ordinalPosition)
   {
      // lookupSQLType maps "XML" to LONGVARCHAR, so XML names usually arrive on this path.
      if ( SQLSERVER_XML_DATA_TYPE_NAME.equalsIgnoreCase(dbRealTypeName) )
      {
         return parseSQLXml(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
      }
      else
      {
         return super.parseSQLLongVarchar(dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
      }
   }

   /**
    * Parse a SQL binary Type into a BinaryMetaField instance.
    * 
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param defaultValue
    * @param dbFieldNullable
    * @return BaseMetaField
    */
   @Override
   protected BaseMetaField parseSQLBinary( String dbFieldName, String dbRealTypeName, int colSize,String defaultValue, boolean dbFieldNullable, int ordinalPosition) 
   {
      // The comparisons are case-sensitive. Only the lower-case names "timestamp", "binary" and
      // "varbinary" become binary fields; an upper-case "BINARY" is unsupported, and a null name
      // throws NullPointerException.
      if( dbRealTypeName.compareTo( "timestamp" ) == 0 )
      {
         return new BinaryMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
      } else if( dbRealTypeName.compareTo( "binary" ) == 0 )
      {
         return new BinaryMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
      } else if( dbRealTypeName.compareTo( "varbinary" ) == 0 )
      {
         return new BinaryMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
      } else
         return parseSQLUnsupported( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition );
   }

   /**
    * Lookup the DB vendor specific SQL Type that corresponds to a particular Originator SQL Type.
    * 
    * @param originType
    *           : The Originator database SQL Type name.
    * @return int: The DB vendor specific SQL Type if found, otherwise the result of the base lookup.
    */
   @Override
   public int lookupSQLType( String originType )
   {
      // Matching is case-insensitive, and a null name gives Types.OTHER. Several names share one
      // code: MONEY, SMALLMONEY and DECIMAL map to DECIMAL, and NCHAR, UNIQUEIDENTIFIER and CHAR
      // map to CHAR. The returned code therefore cannot be turned back into a name.
      if( originType == null )
      {
         return Types.OTHER;
      } else if( originType.equalsIgnoreCase( "BIGINT" ) )
      {
         return Types.BIGINT;
      } else if( originType.equalsIgnoreCase( "BINARY" ) )
      {
         return Types.BINARY;
      } else if( originType.equalsIgnoreCase( "BIT" ) )
      {
         return Types.BIT;
      } else if( originType.equalsIgnoreCase( "CHAR" ) )
      {
         return Types.CHAR;
      } else if( originType.equalsIgnoreCase( "DATETIME" ) )
      {
         return Types.TIMESTAMP;
      } else if( originType.equalsIgnoreCase( "DECIMAL" ) )
      {
         return Types.DECIMAL;
      } else if( originType.equalsIgnoreCase( "FLOAT" ) )
      {
         return Types.FLOAT;
      } else if( originType.equalsIgnoreCase( "IMAGE" ) )
      {
         return Types.BLOB;
      } else if( originType.equalsIgnoreCase( "INT" ) )
      {
         return Types.INTEGER;
      } else if( originType.equalsIgnoreCase( "INT IDENTITY" ) )
      {
         // The whole string "INT IDENTITY" must match; other identity variants fall through to the
         // base lookup.
         return Types.INTEGER;
      } else if( originType.equalsIgnoreCase( "MONEY" ) )
      {
         return Types.DECIMAL;
      } else if( originType.equalsIgnoreCase( "NCHAR" ) )
      {
         return Types.CHAR;
      } else if( originType.equalsIgnoreCase( "TEXT" ) )
      {
         return Types.CLOB;
      } else if( originType.equalsIgnoreCase( "NTEXT" ) )
      {
          return Types.CLOB;
      } else if( originType.equalsIgnoreCase( "NUMERIC" ) )
      {
         return Types.NUMERIC;
      } else if( originType.equalsIgnoreCase( "NVARCHAR" ) )
      {
         return Types.VARCHAR;
      } else if( originType.equalsIgnoreCase( "REAL" ) )
      {
         return Types.REAL;
      } else if( originType.equalsIgnoreCase( "SMALLDATETIME" ) )
      {
         return Types.TIMESTAMP;
      } else if( originType.equalsIgnoreCase( "SMALLINT" ) )
      {
         return Types.SMALLINT;
      } else if( originType.equalsIgnoreCase( "SMALLMONEY" ) )
      {
         return Types.DECIMAL;
      } else if( originType.equalsIgnoreCase( "SQL_VARIANT" ) )
      {
         return Types.VARCHAR;
      } else if( originType.equalsIgnoreCase( "TIMESTAMP" ) )
      {
         return Types.BINARY;
      } else if( originType.equalsIgnoreCase( "TINYINT" ) )
      {
         return Types.TINYINT;
      } else if( originType.equalsIgnoreCase( "UNIQUEIDENTIFIER" ) )
      {
         return Types.CHAR;
      } else if( originType.equalsIgnoreCase( "VARBINARY" ) )
      {
         return Types.VARBINARY;
      } else if( originType.equalsIgnoreCase( "VARCHAR" ) )
      {
         return Types.VARCHAR;
      } else if( originType.equalsIgnoreCase( SQLSERVER_XML_DATA_TYPE_NAME ) )
      {
         return Types.LONGVARCHAR;
      } else
         return super.lookupSQLType( originType );
   }

}
