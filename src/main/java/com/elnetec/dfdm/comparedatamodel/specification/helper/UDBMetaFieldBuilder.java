/*
 * Turns column metadata into BaseMetaField objects by overriding hooks of MetaFieldBuilder, and
 * maps type names to java.sql.Types codes. Binary and long binary columns are accepted only when
 * their type name contains FOR BIT DATA, and long character columns become plain string fields. An
 * XML column becomes an XmlMetaField, and other names in parseSQLOther go to the base class. No
 * special numeric codes are handled, and the class keeps no fields of its own, so every result
 * depends only on the arguments passed in.
 */
package com.elnetec.dfdm.comparedatamodel.specification.helper;

import java.sql.Types;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BinaryMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XmlMetaField;

public class UDBMetaFieldBuilder extends MetaFieldBuilder
{

   /**
    * Every column routed here is reported as unsupported, whatever its code. The schema, table,
    * code and decimalDigits arguments are ignored.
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

      return parseSQLUnsupported( dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition );
   }

   /**
    * Parse a SQL LongVarChar Column Type into a StringMetaField instance.
    * 
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param defaultValue
    * @param dbFieldNullable
    * @param ordinalPosition
    * @return BaseMetaField
    */
   @Override
   protected BaseMetaField parseSQLLongVarchar( String dbFieldName,
                                                String dbRealTypeName,
                                                int colSize,
                                                String defaultValue,
                                                boolean dbFieldNullable,
                                                int ordinalPosition )
   {
      // Long character columns become a StringMetaField with the reported size, not a dedicated
      // long-varchar field.
      return new StringMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition );
   }

   /**
    * Accepts a column only if its type name contains FOR BIT DATA anywhere, matched
    * case-sensitively. For example, CHAR(16) FOR BIT DATA gives a BinaryMetaField with the
    * reported size. The name must not be null, since a method is called on it.
    */
   @Override
   protected BaseMetaField parseSQLBinary( String dbFieldName,
                                           String dbRealTypeName,
                                           int colSize,
                                           String defaultValue,
                                           boolean dbFieldNullable,
                                           int ordinalPosition )
   {
      // CHAR(x) FOR BIT DATA or VARCHAR(x) FOR BIT DATA
      if( dbRealTypeName.indexOf( "FOR BIT DATA" ) >= 0 )
      {
         return new BinaryMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      }

      // A name without the phrase, such as a bare BINARY or VARBINARY, or a lower-case for bit
      // data, ends here as unsupported.
      return parseSQLUnsupported( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition );
   }

   /**
    * Applies the same case-sensitive FOR BIT DATA test to long binary columns. LONG VARCHAR FOR
    * BIT DATA becomes a BinaryMetaField rather than a long-binary field, and other names go to
    * parseSQLUnsupported.
    */
   @Override
   protected BaseMetaField parseSQLLongVarbinary( String dbFieldName,
                                                  String dbRealTypeName,
                                                  int colSize,
                                                  String defaultValue,
                                                  boolean dbFieldNullable,
                                                  int ordinalPosition )
   {
      // Long VARCHAR FOR BIT DATA
      if( dbRealTypeName.indexOf( "FOR BIT DATA" ) >= 0 )
      {
         return new BinaryMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      }
      return parseSQLUnsupported( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition );
   }

   /**
    * Parse other Column Types; XML columns become XmlMetaField instances, the rest is handled by the base builder.
    * 
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param decimalDigits
    * @param defaultValue
    * @param dbFieldNullable
    * @param ordinalPosition
    * @return BaseMetaField
    */
   @Override
   protected BaseMetaField parseSQLOther( String dbFieldName,
                                          String dbRealTypeName,
                                          int colSize,
                                          int decimalDigits,
                                          String defaultValue,
                                          boolean dbFieldNullable,
                                          int ordinalPosition )
   {
      // The XML test ignores case but must match the whole name, so a name like XML(100) is not
      // caught here. Everything that fails the test goes to the base class's handling of other
      // types.
      if( dbRealTypeName.compareToIgnoreCase( "XML" ) == 0 )
      {
         return new XmlMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition );
      }
      return super.parseSQLOther( dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,ordinalPosition );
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
      // A null name returns Types.OTHER before any comparison. Every later test ignores case, and
      // the first match wins.
      if( originType == null )
      {
         return Types.OTHER;
      } else if( originType.equalsIgnoreCase( "BIGINT" ) )
      {
         return Types.BIGINT;
      } else if( originType.equalsIgnoreCase( "BINARY" ) )
      {
         return Types.BINARY;
      } else if( originType.equalsIgnoreCase( "CHAR" ) )
      {
         return Types.CHAR;
      } else if( originType.equalsIgnoreCase( "DATE" ) )
      {
         return Types.DATE;
      } else if( originType.equalsIgnoreCase( "DECIMAL" ) )
      {
         return Types.DECIMAL;
      } else if( originType.equalsIgnoreCase( "FLOAT" ) )
      {
         return Types.FLOAT;
      } else if( originType.equalsIgnoreCase( "CLOB" ) )
      {
         return Types.CLOB;
      } else if( originType.equalsIgnoreCase( "BLOB" ) )
      {
         return Types.BLOB;
      } else if( originType.equalsIgnoreCase( "INTEGER" ) )
      {
         return Types.INTEGER;
      } else if( originType.equalsIgnoreCase( "NUMERIC" ) )
      {
         return Types.NUMERIC;
      } else if( originType.equalsIgnoreCase( "REAL" ) )
      {
         return Types.REAL;
      } else if( originType.equalsIgnoreCase( "SMALLINT" ) )
      {
         return Types.SMALLINT;
      } else if( originType.equalsIgnoreCase( "TIMESTAMP" ) )
      {
         return Types.TIMESTAMP;
      } else if( originType.equalsIgnoreCase( "VARCHAR" ) )
      {
         return Types.VARCHAR;
      } else if( originType.equalsIgnoreCase( "XML" ) )
      {
         // XML has no code of its own and maps to Types.OTHER, the same value a null name gets, so
         // the result alone cannot tell the two apart.
         return Types.OTHER;
      }
      // Names not listed above, such as LONG VARCHAR or DOUBLE, are resolved by the base class
      // lookup.
      return super.lookupSQLType( originType );
   }

}
