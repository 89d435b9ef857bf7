package com.elnetec.dfdm.comparedatamodel.common;

 /**
 * Provides useful methods for information about data
 * fields and a common set of data type related constants
 * representing supported internal data types.
 * 
 */
public interface IBaseFieldInfo
{
  /**
   * Gets the name of field in the internal model.  Use for display in the GUI
   * and anywhere else where an identifier is needed.
   * 
   * @return the field's name
   */
  String getFieldName();
  
  /**
   * Gets a data type constant which represents the internal data type of a
   * field.
   * 
   * @return an internal representation of the data type
   */
  byte getFieldDataType();
  
  /* The following internal data type constants are used as a form of 
   * genericized type identification to assist with translations and 
   * to enable seamless support of different managed data types across 
   * all database vendors **/
  
  /** Internal data type constant representing the "VARCHAR" X/Open type **/
  public static final byte STRING_DATATYPE = 0x09;
  
  /** Internal data type constant representing the "FLOAT" X/Open type **/
  public static final byte FLOAT_DATATYPE = 0x06;
  
  /** Internal data type constant representing the "INTEGER" X/Open type **/
  public static final byte INTEGER_DATATYPE = 0x07;
  
  /** Internal data type constant representing the "BOOLEAN" X/Open type **/
  public static final byte BOOLEAN_DATATYPE = 0x02;
  
  /** Internal data type constant representing the "PACKED" IBM/400 type **/
  public static final byte PACKED_DATATYPE = 0x08;
  
  /** Internal data type constant representing the "DATE" X/Open type **/
  public static final byte DATE_DATATYPE = 0x04;
  
  /** Internal data type constant representing the "TIME" X/Open type **/
  public static final byte TIME_DATATYPE = 0x0A;
  
  /** Internal data type constant representing the "TIMESTAMP" X/Open type **/
  public static final byte TIMESTAMP_DATATYPE = 0x0B;
  
  /** Internal data type constant representing the "DECIMAL" X/Open type **/
  public static final byte DECIMAL_DATATYPE = 0x05;
  
  /** Internal data type constant representing the "BLOB" X/Open type **/
  public static final byte BLOB_DATATYPE = 0x01;
  
  /** Internal data type constant representing the "CLOB" X/Open type **/
  public static final byte CLOB_DATATYPE = 0x03;
  
  /** Internal data type constant representing the "BINARY" X/Open type **/
  public static final byte BINARY_DATATYPE = 0x00;
  
  /** Internal data type constant representing the "LONGVARCHAR" X/Open type **/
  public static final byte LONGVARCHAR_DATATYPE = 0x10;
  
  /** Internal data type constant representing the "LONGVARBINARY" X/Open type **/
  public static final byte LONGVARBINARY_DATATYPE = 0x11;
  
  /** Internal data type constant representing the "XML" X/Open type **/
  public static final byte XML_DATATYPE = 0x12;
  
  /** Internal data type constant representing the "TIMESTAMP_WITH_TIMEZONE" in Oracle**/
  public static final byte TIMESTAMP_WITH_TIMEZONE = 0x0C;
  
  /** Internal data type constant representing the "TIMESTAMP_WITH_LOCAL_TIMEZONE" in Oracle**/
  public static final byte TIMESTAMP_WITH_LOCAL_TIMEZONE = 0x0D;
  
  /** Internal data type constant representing the "INTERVAL_YEAR_TO_MONTH" in Oracle**/
  public static final byte INTERVAL_YEAR = 0x0E;
  
  /** Internal data type constant representing the "INTERVAL_DAY_TO_SECOND" in Oracle**/
  public static final byte INTERVAL_DAY_TO_SECOND = 0x0F;
  
  /** Internal data type constant representing a field to be ignored **/  
  public static final byte IGNORED_DATATYPE = 0x62;
  
  /** Internal data type constant representing an "unsupported field" **/ 
  public static final byte UNSUPPORTED_DATATYPE = 0x63;
  
}
