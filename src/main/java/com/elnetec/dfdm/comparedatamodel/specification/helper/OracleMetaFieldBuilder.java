/*
 * Turns column metadata reported by the database into BaseMetaField subclasses, and maps the
 * database's type names to int SQL type codes. The class overrides hooks of MetaFieldBuilder: the
 * standard-type hooks wrap their arguments in one fixed field class, parseSQLOther sorts columns
 * by their reported type name, and parseDBSpecificTypes sorts them by numeric code. lookupSQLType
 * returns several of the codes that parseDBSpecificTypes switches on; for example, BINARY_FLOAT
 * gives 100, which becomes a FloatMetaField. Names with no match go to the base lookup, and
 * unmatched columns go to parseSQLUnsupported.
 */
package com.elnetec.dfdm.comparedatamodel.specification.helper;

import java.sql.Types;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ClobMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntervalDSMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntervalYRMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.LongVarbinaryMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.LongVarcharMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampLTZMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampTZMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XmlMetaField;

/**
 * Keeps no fields of its own; each override builds its result only from its arguments or by
 * delegating to another hook.
 */
public class OracleMetaFieldBuilder extends MetaFieldBuilder
{

   public OracleMetaFieldBuilder()
   {
      super();
   }

   /**
    * Parse a SQL LONG VARCHAR Column Type into a LongVarcharMetaField instance.
    * 
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param dbFieldNullable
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
      // The reported type name, size, default and position are stored unchanged; unlike
      // parseSQLOther, this hook does not look at the type name.
      return new LongVarcharMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                       ordinalPosition );
   }

   /**
    * DATE columns are built as TimestampMetaField, the same class parseSQLTimestamp uses, but
    * through the constructor that takes no decimalDigits, since this hook receives none.
    */
   @Override
   protected BaseMetaField parseSQLDate( String dbFieldName,
                                   String dbRealTypeName,
                                   int colSize,
                                   String defaultValue,
                                   boolean dbFieldNullable,
                                   int ordinalPosition )
   {
      return new TimestampMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
   }

   /**
    * parseSQLOther also calls this for TIMESTAMP names with no time-zone suffix, so changing the
    * field class here changes both paths; decimalDigits is passed through unchanged.
    */
   @Override
   protected BaseMetaField parseSQLTimestamp( String dbFieldName,
                                        String dbRealTypeName,
                                        int colSize,
                                        int decimalDigits,
                                        String defaultValue,
                                        boolean dbFieldNullable,
                                        int ordinalPosition )
   {
      return new TimestampMetaField( dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,
                                     ordinalPosition );
   }

   /**
    * Parse a SQL LONG VARBINARY Column Type into a LongVarbinaryMetaField instance.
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
   protected BaseMetaField parseSQLLongVarbinary( String dbFieldName,
                                            String dbRealTypeName,
                                            int colSize,
                                            String defaultValue,
                                            boolean dbFieldNullable,
                                            int ordinalPosition )
   {

      return new LongVarbinaryMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                         ordinalPosition );
   }

   /**
    * Parse a SQL DECIMAL and return the appropriate SQL Field which is a DecimalMetaField instance.
    * 
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param dbFieldNullable
    * @return BaseMetaField
    */
   @Override
   protected BaseMetaField parseSQLDecimal( String dbFieldName,
                                      String dbRealTypeName,
                                      int colSize,
                                      int decimalDigits,
                                      String defaultValue,
                                      boolean dbFieldNullable,
                                      int ordinalPosition ) {

      // colSize and decimalDigits are handed over unchanged, so a column reported with colSize 10
      // and decimalDigits 2 keeps both values in the DecimalMetaField.
      return new DecimalMetaField( dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,
                                   ordinalPosition ); 
  }

   /**
    * Classifies columns by their reported type name, trying each test in turn and returning on the
    * first match. The name must not be null, because the first comparison calls a method on it.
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
      // The four exact-name tests (NVARCHAR2, NCHAR, ROWID, UROWID) ignore case, and each yields a
      // StringMetaField that keeps the name as reported.
      if( dbRealTypeName.compareToIgnoreCase( "NVARCHAR2" ) == 0 )
      {
         return new StringMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      } else if( dbRealTypeName.compareToIgnoreCase( "NCHAR" ) == 0 )
      {
         return new StringMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      } else if( dbRealTypeName.compareToIgnoreCase( "ROWID" ) == 0 )
      {
         return new StringMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      } else if( dbRealTypeName.compareToIgnoreCase( "UROWID" ) == 0 )
      {
         return new StringMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      } else if( dbRealTypeName.compareToIgnoreCase( "NCLOB" ) == 0 )
      {
         // NCLOB is the only name here that becomes a ClobMetaField instead of a string field.
         return new ClobMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                   ordinalPosition );
      } else if( dbRealTypeName.compareToIgnoreCase( "XMLTYPE" ) == 0 || 
                 dbRealTypeName.compareToIgnoreCase("SYS.XMLTYPE") == 0)
      {
         // Both spellings are stored under the single name XMLTYPE, so SYS.XMLTYPE and XMLTYPE
         // columns carry the same type name; parseSQLOpaque does the same.
         return new XmlMetaField( dbFieldName, "XMLTYPE", colSize, defaultValue, dbFieldNullable, ordinalPosition );
      } else if( dbRealTypeName.startsWith( "TIMESTAMP" ))
      {
         // Unlike the exact-name tests above, the prefix and suffix tests are case-sensitive, so
         // only upper-case names match them. LOCAL TIME ZONE must be tested first: TIMESTAMP(6)
         // WITH LOCAL TIME ZONE also ends with TIME ZONE and would otherwise fall into the next
         // branch.
         if(dbRealTypeName.endsWith( "LOCAL TIME ZONE" ))
         {
            return new TimestampLTZMetaField( dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition );
         }
         else if( dbRealTypeName.endsWith( "TIME ZONE" ))
         {
            // Reached for names such as TIMESTAMP(6) WITH TIME ZONE.
            return new TimestampTZMetaField( dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition );
         }
         else
         {
            // A name such as TIMESTAMP(6), with neither suffix, falls back to the standard
            // timestamp hook.
            return parseSQLTimestamp(dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition );
         }
      } else if( dbRealTypeName.startsWith( "INTERVAL DAY" ))
      {
         // INTERVAL DAY and INTERVAL YEAR names reuse the builders that parseDBSpecificTypes uses
         // for codes -104 and -103, so both routes give the same field class for the same column.
         return buildIntervalDSMetaField( dbFieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition );
      } else if( dbRealTypeName.startsWith( "INTERVAL YEAR" ))
      {
         return buildIntervalYRMetaField( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition); 
      } else
      {
         // Any other name ends here as unsupported, including a lower-case timestamp or interval
         // name, since the prefix tests are case-sensitive.
         return parseSQLUnsupported( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      }

   }

   /**
    * Uses the reported column size as the year precision: colSize 2 gives an IntervalYRMetaField
    * with precision 2. No separate size is passed on.
    */
   private IntervalYRMetaField buildIntervalYRMetaField( String dbFieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition )
   {
      int yearPrecision = 0;
      yearPrecision = colSize;
      return new IntervalYRMetaField(dbFieldName, dbRealTypeName, yearPrecision, defaultValue, dbFieldNullable, ordinalPosition);
   }

   /**
    * Passes colSize on twice: once unchanged, and once filtered as dayPrecision. decimalDigits
    * goes through unchanged as the fractional-seconds value.
    */
   private IntervalDSMetaField buildIntervalDSMetaField( String dbFieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition )
   {
      int fractionalSeconds = decimalDigits;
      int dayPrecision = 0;
      // A colSize of exactly 11 leaves dayPrecision at 0, and any other size is copied. For
      // example, colSize 11 gives (11, 0) and colSize 9 gives (9, 9) for the size and dayPrecision
      // arguments.
      if (colSize!=11)
      {
         dayPrecision = colSize;
      }
      return new IntervalDSMetaField(dbFieldName, dbRealTypeName, colSize, dayPrecision, fractionalSeconds,
                                     defaultValue, dbFieldNullable, ordinalPosition);
   }

   /**
    * Handles columns whose int type code is not one of the standard ones, by switching on the
    * codes lookupSQLType returns for these type names, e.g. INTERVALDS gives -104 and
    * BINARY_DOUBLE gives 101. The schema and table names are accepted but not used.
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
      switch (dataType)
      {
         case -104: // interval day to second data type
            return buildIntervalDSMetaField( dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,ordinalPosition );
         case -103: // interval year/month data type
            return buildIntervalYRMetaField(dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition);
         case -102:
            // -102 and -101 are the codes lookupSQLType returns for TIMESTAMPLTZ and TIMESTAMPTZ.
            // They yield the same classes as the LOCAL TIME ZONE and TIME ZONE name tests in
            // parseSQLOther.
            return new TimestampLTZMetaField( dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,ordinalPosition );
         case -101:
            return new TimestampTZMetaField( dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,ordinalPosition );
         case -13:   // BFILE
            // BFILE columns, code -13, are kept as string fields with their reported size.
            return new StringMetaField( dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition );
         case 2007:
            // lookupSQLType returns 2007 for both OPAQUE and XMLTYPE. parseSQLOpaque then decides
            // by type name, so only XMLTYPE names become XML fields.
            return parseSQLOpaque( dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable,ordinalPosition );
         case 100:   // single precision floating point
            // Codes 100 and 101, returned for BINARY_FLOAT and BINARY_DOUBLE, both become
            // FloatMetaField; only the type name and sizes tell them apart.
            return new FloatMetaField( dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,ordinalPosition );
         case 101:   // double precision floating point
            return new FloatMetaField( dbFieldName, dbTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable,ordinalPosition );
         default:
            // Codes that lookupSQLType can return but that have no case here, such as -10, -14,
            // 999 and 2008, end as unsupported if they arrive.
            return parseSQLUnsupported( dbFieldName, dbTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition );
      }
   }

   /**
    * Maps a type name to an int SQL type code by case-insensitive comparison in a fixed order,
    * returning the first match. Names not listed here go to the base class lookup.
    */
   @Override
   public int lookupSQLType( String originType )
   {
      // A null name gets Types.OTHER before any method is called on it.
      if( originType == null )
      {
         return Types.OTHER;
      }
      else if( originType.equalsIgnoreCase( "BFILE") )
      {
         return -13;
      }
      else if( originType.equalsIgnoreCase( "BINARY_DOUBLE" ) )
      {
         return 101;
      }
      else if( originType.equalsIgnoreCase( "BINARY_FLOAT" ) )
      {
         return 100;
      }
      else if( originType.equalsIgnoreCase( "CURSOR" ) )
      {
         return -10; 
      }
      else if( originType.equalsIgnoreCase( "FIXED_CHAR" ) )
      {
         return 999;
      }
      else if( originType.equalsIgnoreCase( "LONG" ) )
      {
         // Names with a standard counterpart (LONG, LONG RAW, VARCHAR2, NUMBER, RAW, ROWID) return
         // java.sql.Types constants. The other names return the bare numbers that
         // parseDBSpecificTypes switches on.
         return Types.LONGVARCHAR;
      }
      else if( originType.equalsIgnoreCase( "LONG RAW" ) )
      {
         return Types.LONGVARBINARY;
      }
      else if( originType.equalsIgnoreCase( "VARCHAR2" ) )
      {
         return Types.VARCHAR;
      }
      else if( originType.equalsIgnoreCase( "INTERVALDS" ) )
      {
         return -104;
      }
      else if( originType.equalsIgnoreCase( "INTERVALYM" ) )
      {
         return -103;
      }
      else if( originType.equalsIgnoreCase( "JAVA_STRUCT" ) )
      {
         return 2008;
      }
      else if( originType.equalsIgnoreCase( "NUMBER" ) )
      {
         return Types.NUMERIC;
      }
      else if( originType.equalsIgnoreCase( "OPAQUE" ) )
      {
         return 2007;
      }
      else if( originType.equalsIgnoreCase( "PLSQL_INDEX_TABLE" ) )
      {
         return -14;
      }
      else if( originType.equalsIgnoreCase( "RAW" ) )
      {
         return Types.BINARY;
      }
      else if( originType.equalsIgnoreCase( "ROWID" ) )
      {
         return Types.ROWID;
      }
      else if( originType.equalsIgnoreCase( "TIMESTAMPLTZ" ) )
      {
         return -102;   //oracle.jdbc.OracleTypes.TIMESTAMPLTZ
      }
      else if( originType.equalsIgnoreCase( "TIMESTAMPTZ" ) )
      {
         return -101;   //oracle.jdbc.OracleTypes.TIMESTAMPTZ
      }
      else if( originType.equalsIgnoreCase( "BFILE" ) )
      {
         return -13;
      }
      else if( originType.equalsIgnoreCase( "XMLTYPE" ) )
      {
         // XMLTYPE shares code 2007 with OPAQUE. In parseDBSpecificTypes that code goes to
         // parseSQLOpaque, which tells the two apart by name.
         return 2007;
      }
      else
      {
         return super.lookupSQLType( originType );
      }

   }

   /**
    * Parse an opaque Column Type; XMLTYPE columns become XmlMetaField instances, anything else is unsupported.
    * 
    * @param dbFieldName
    * @param dbRealTypeName
    * @param colSize
    * @param defaultValue
    * @param dbFieldNullable
    * @param ordinalPosition
    * @return BaseMetaField
    */
   protected BaseMetaField parseSQLOpaque( String dbFieldName,
                                     String dbRealTypeName,
                                     int colSize,
                                     String defaultValue,
                                     boolean dbFieldNullable,
                                     int ordinalPosition )
   {
      // Only the two XMLTYPE spellings, compared ignoring case, become XmlMetaField stored under
      // the name XMLTYPE. Other names, OPAQUE itself included, go to parseSQLUnsupported.
      if( dbRealTypeName.compareToIgnoreCase( "XMLTYPE" ) == 0 || dbRealTypeName.compareToIgnoreCase( "SYS.XMLTYPE" ) == 0 )
      {
         return new XmlMetaField( dbFieldName, "XMLTYPE", colSize, defaultValue, dbFieldNullable, ordinalPosition );
      } else
      {
         return parseSQLUnsupported( dbFieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable,
                                     ordinalPosition );
      }
   }

}
