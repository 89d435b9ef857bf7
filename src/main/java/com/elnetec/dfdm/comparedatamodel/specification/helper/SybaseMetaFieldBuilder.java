package com.elnetec.dfdm.comparedatamodel.specification.helper;

import java.sql.Types;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

/**
 * Sybase ASE builder. Only the name-to-type lookup is specific to it; driver-specific codes are
 * unsupported.
 */
public class SybaseMetaFieldBuilder extends MetaFieldBuilder
{

   /**
    * Parse a database specific field type. No Sybase ASE specific types are handled, so the field is unsupported.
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
     
         // Every driver-specific type code becomes an unsupported field.
         return parseSQLUnsupported(dbFieldName,dbTypeName,colSize,defaultValue,dbFieldNullable,ordinalPosition);
   }

   /**
    * Lookup the DB vendor specific SQL Type that corresponds to a particular Originator SQL Type.
    * @param originType: The Originator database SQL Type name.
    * @return int: The DB vendor specific SQL Type if found, otherwise the result of the base lookup.
    */
   @Override
   public int lookupSQLType(String originType)
   {
      if (originType == null)
      {
         return Types.OTHER;
      }
      else if(originType.equalsIgnoreCase("BIGINT"))
      {
         return Types.BIGINT;
      }
      else if(originType.equalsIgnoreCase("BINARY"))
      {
         return Types.BINARY;
      }
      else if(originType.equalsIgnoreCase("BIT"))
      {
         return Types.BIT;
      }
      else if(originType.equalsIgnoreCase("CHAR"))
      {
         return Types.CHAR;
      }
      else if(originType.equals("DATETIME"))
      {
         return Types.TIMESTAMP;
      }
      else if(originType.equals("DECIMAL"))
      {
         return Types.DECIMAL;
      }
      else if(originType.equals("FLOAT"))
      {
         return Types.FLOAT;
      }
      else if(originType.equals("IMAGE"))
      {
         return Types.BLOB;
      }
      else if(originType.equals("INT"))
      {
         return Types.INTEGER;
      }
      else if(originType.equals("MONEY"))
      {
         return Types.DECIMAL;
      }
      else if(originType.equals("NCHAR"))
      {
         return Types.CHAR;
      }
      else if(originType.equals("NTEXT"))
      {
         return Types.CLOB;
      }
      else if(originType.equals("NUMERIC"))
      {
         return Types.NUMERIC;
      }
      else if(originType.equals("NVARCHAR"))
      {
         return Types.VARCHAR;
      }
      else if(originType.equals("REAL"))
      {
         return Types.REAL;
      }
      else if(originType.equals("SMALLDATETIME"))
      {
         return Types.TIMESTAMP;
      }
      else if(originType.equals("SMALLINT"))
      {
         return Types.SMALLINT;
      }
      else if(originType.equals("SMALLMONEY"))
      {
         return Types.DECIMAL;
      }
      else if(originType.equals("SQL_VARIANT"))
      {
         return Types.VARCHAR;
      }
      else if(originType.equals("TIMESTAMP"))
      {
         // TIMESTAMP maps to BINARY, not to a date-time type.
         return Types.BINARY;
      }
      else if(originType.equals("TINYINT"))
      {
         return Types.TINYINT;
      }
      else if(originType.equals("UNIQUEIDENTIFIER"))
      {
         return Types.CHAR;
      }
      else if(originType.equals("VARBINARY"))
      {
         return Types.VARBINARY;
      }
      else if(originType.equals("VARCHAR"))
      {
         return Types.VARCHAR;
      }else
      {
         return super.lookupSQLType(originType);
      }
   }
}
