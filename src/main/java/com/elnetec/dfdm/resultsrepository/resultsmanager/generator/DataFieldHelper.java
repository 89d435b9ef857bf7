/*
 * Translates the comparison model's byte data-type codes into three parallel descriptions (a
 * Hibernate type name, a Java value class and a slash-separated class name from IMappingConst) and
 * moves field values between BaseDataField instances and those Java value types. The three lookups
 * group the codes the same way: the seven date, time, timestamp and interval codes map to string,
 * as do string, long varchar and XML; decimal and packed map to BigDecimal, float to double and
 * integer to long. setValueFromInstance expects val to be of the class getClassForValue names,
 * while getValueFromInstance returns the field's own value, turning temporal values into strings
 * and boxing primitives. Two helpers change the case of a name's first letter.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.common.BinaryDataField;
import com.elnetec.dfdm.comparedatamodel.common.BlobDataField;
import com.elnetec.dfdm.comparedatamodel.common.BooleanDataField;
import com.elnetec.dfdm.comparedatamodel.common.ClobDataField;
import com.elnetec.dfdm.comparedatamodel.common.DateDataField;
import com.elnetec.dfdm.comparedatamodel.common.DecimalDataField;
import com.elnetec.dfdm.comparedatamodel.common.FloatDataField;
import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.common.IntegerDataField;
import com.elnetec.dfdm.comparedatamodel.common.LongVarbinaryDataField;
import com.elnetec.dfdm.comparedatamodel.common.LongVarcharDataField;
import com.elnetec.dfdm.comparedatamodel.common.PackedDataField;
import com.elnetec.dfdm.comparedatamodel.common.StringDataField;
import com.elnetec.dfdm.comparedatamodel.common.TimeDataField;
import com.elnetec.dfdm.comparedatamodel.common.TimestampDataField;
import com.elnetec.dfdm.comparedatamodel.common.XmlDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntervalDSDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntervalYRDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampLTZDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampTZDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.BinaryData;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype.LongVarBinaryData;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

public class DataFieldHelper implements IBaseFieldInfo, IMappingConst
{
	/**
	 * Unknown codes return null rather than throwing. The seven temporal codes map to string
	 * because their values are kept in text form, and long varbinary shares the blob type with
	 * blob.
	 */
	public static String getHibernateType( byte type )
	{
		switch(type)
		{
		case BINARY_DATATYPE: // binary
		{
			return HIB_BINARY_TYPE; 
		}
		case BLOB_DATATYPE: // blob
		{
			return HIB_BLOB_TYPE;
		}
		case BOOLEAN_DATATYPE: // boolean
		{
			return HIB_BOOLEAN_TYPE;
		}
		case CLOB_DATATYPE: // clob
		{
			return HIB_CLOB_TYPE;
		}
		case DATE_DATATYPE: // date
		case TIME_DATATYPE: // time
		case TIMESTAMP_DATATYPE: // timestamp
		case TIMESTAMP_WITH_TIMEZONE: // timestamp with time zone
		case TIMESTAMP_WITH_LOCAL_TIMEZONE: // timestamp with local time zone
		case INTERVAL_YEAR: // interval year to month
		case INTERVAL_DAY_TO_SECOND: // interval day to second
		{
			return HIB_STRING_TYPE;
		}
		case DECIMAL_DATATYPE: // decimal
		{			
			return HIB_BIGDECIMAL_TYPE;
		}
		case FLOAT_DATATYPE: // float
		{
			return HIB_DOUBLE_TYPE;
		}
		case INTEGER_DATATYPE: // integer
		{
			return HIB_LONG_TYPE;
		}
		case PACKED_DATATYPE: // packed
		{			
			return HIB_BIGDECIMAL_TYPE;
		}
		case STRING_DATATYPE: // string
		case LONGVARCHAR_DATATYPE: // long varchar
		case XML_DATATYPE: // xml
		{
			return HIB_STRING_TYPE;
		}
		case LONGVARBINARY_DATATYPE: // long varbinary
		{
			return HIB_BLOB_TYPE;
		}
		default:
		{
			return null;
		}
		}
		
	}
	
	/**
	 * Precondition: a field whose type code is decimal, float or packed must be a
	 * BaseDecimalMetaField, or the cast throws ClassCastException; every other code yields 0
	 * without a cast.
	 */
	public static int getDecimalDigits(BaseMetaField field)
	{
		switch(field.getFieldDataType())
		{
			case DECIMAL_DATATYPE: // decimal
			case FLOAT_DATATYPE: // float
			case PACKED_DATATYPE: // packed
			{
				return ((BaseDecimalMetaField)field).getDecimalDigits();
			}
			default:
			{
				return 0;
			}
		}
	}
	
	/**
	 * Tests the same three codes for which getDecimalDigits casts the field and reads its digit
	 * count.
	 */
	public static boolean hasDecimalDigits(byte type)
	{
		if((type == DECIMAL_DATATYPE)||
		   (type == FLOAT_DATATYPE)||
		   (type == PACKED_DATATYPE))
		{
			return true;
		}
		return false;	
	}		
	
	/**
	 * The switch has no default, so an unknown code falls to the final return and yields null.
	 * Binary and long varbinary map to the BinaryData and LongVarBinaryData wrappers, which are
	 * the classes setValueFromInstance casts val to for those codes.
	 */
	public static Class getClassForValue(byte type)
	{
		switch(type)
		{
			case BINARY_DATATYPE: // binary
			{
				return BinaryData.class;
			}
			case BLOB_DATATYPE: // blob
			{
				return Blob.class;
			}
			case BOOLEAN_DATATYPE: // boolean
			{
				return Boolean.class;
			}
			case CLOB_DATATYPE: // clob
			{
				return  Clob.class;
			}
			case DATE_DATATYPE: // date
			case TIME_DATATYPE: // time
			case TIMESTAMP_DATATYPE: // timestamp
			case TIMESTAMP_WITH_TIMEZONE: // timestamp with time zone
			case TIMESTAMP_WITH_LOCAL_TIMEZONE: // timestamp with local time zone
			case INTERVAL_YEAR: // interval year to month
			case INTERVAL_DAY_TO_SECOND: // interval day to second
			{
				return String.class;
			}
			case DECIMAL_DATATYPE: // decimal
			{
				return BigDecimal.class;
			}
			case FLOAT_DATATYPE: // float
			{
				return Double.class;
			}
			case INTEGER_DATATYPE: // integer
			{
				return Long.class;
			}
			case PACKED_DATATYPE: // packed
			{
				return BigDecimal.class;
			}
			case STRING_DATATYPE: // string
			case LONGVARCHAR_DATATYPE: // long varchar
			case XML_DATATYPE: // xml
			{
				return String.class;
			}
			case LONGVARBINARY_DATATYPE: // long varbinary
			{
				return LongVarBinaryData.class;
			}
		}
		return null;
	}	
	
	public static Object getValueFromInstance(BaseDataField field) 
	{
		byte type = field.getFieldDataType();
		// The null check comes before the switch, so no typed getter is called on a null field; a
		// null result can therefore mean a null field, an unknown code or a failed interval
		// conversion.
		if (field.isNull())
		{
			return null;
		}

		switch(type)
		{
		case BINARY_DATATYPE: // binary
		{
			return((BinaryDataField) field).getValue();
		}
		case BLOB_DATATYPE: // blob
		{
			return((BlobDataField) field).getValue();
		}
		case BOOLEAN_DATATYPE: // boolean
		{
			return ((BooleanDataField) field).getValue();
		}
		case CLOB_DATATYPE: // clob
		{
			return((ClobDataField) field).getValue();
		}
		case DATE_DATATYPE: // date
		{
			return((DateDataField) field).getValueAsString();
		}
		case DECIMAL_DATATYPE: // decimal
		{
			return((DecimalDataField) field).getValue();
		}
		case FLOAT_DATATYPE: // float
		{
			// Primitive float and integer values are boxed so the result matches the Double and
			// Long classes that getClassForValue reports for these codes.
			double dblvalue = ((FloatDataField) field).getValue();
			Double dbl= new Double(dblvalue);
			return(dbl);
		}
		case INTEGER_DATATYPE: // integer
		{
			long longvalue = ((IntegerDataField) field).getValue();
			Long l = new Long(longvalue);
			return(l);
		}
		case PACKED_DATATYPE: // packed
		{
			return((PackedDataField) field).getValue();
		}
		case STRING_DATATYPE: // string
		{
			return((StringDataField) field).getValue(); 
		}
		case TIME_DATATYPE: // time
		{
			return((TimeDataField) field).getValueAsString(); 
		}
		case TIMESTAMP_DATATYPE: // timestamp
		{
			return((TimestampDataField) field).getValueAsString();
		}
		case TIMESTAMP_WITH_TIMEZONE: // timestamp with time zone
		{
			// Stored as a String built from the Oracle byte form with ISO-8859-1, one char per
			// byte. setValueFromInstance passes that string's bytes back to the TIMESTAMPTZ
			// constructor.
			TIMESTAMPTZ timestTZ = ((TimestampTZDataField) field).getValue();  	
		    return new String(timestTZ.toBytes(), StandardCharsets.ISO_8859_1);
		}
		case TIMESTAMP_WITH_LOCAL_TIMEZONE: // timestamp with local time zone
		{
			TIMESTAMPLTZ timestLTZ = ((TimestampLTZDataField) field).getValue();  	
			return new String(timestLTZ.toBytes(), StandardCharsets.ISO_8859_1);
		}
		case INTERVAL_YEAR: // interval year to month
		{
			INTERVALYM intYR = ((IntervalYRDataField) field).getValue(); 
			// If stringValue throws, the stack trace is printed and null is returned, which looks
			// the same to the caller as a null field.
			try
			{
			    return intYR.stringValue();
			} 
			catch (Exception sqe)
			{
				sqe.printStackTrace();
				return null;
			} 
		}
		case INTERVAL_DAY_TO_SECOND: // interval day to second
		{
			INTERVALDS intDS = ((IntervalDSDataField) field).getValue(); 
			try
			{
			    return intDS.stringValue();
			} 
			catch (Exception sqe)
			{
				sqe.printStackTrace();
				return null;
			} 
		}
		case LONGVARCHAR_DATATYPE: // long varchar
		{
			return((LongVarcharDataField) field).getValueAsString(); 
		}
		case LONGVARBINARY_DATATYPE: // long varbinary
		{
			// Returns the field's input stream, whereas setValueFromInstance expects a
			// LongVarBinaryData wrapper for this same code.
			return((LongVarbinaryDataField) field).getInputStream();
		}
		case XML_DATATYPE: // xml
		{
			return((XmlDataField) field).getValue();
		}
		default:
		{
			return null;
		}
		}
}
	
	/**
	 * There is no null check: val is cast straight to the class expected for the code, so a value
	 * of another class throws ClassCastException, and a null val throws NullPointerException in
	 * the cases that unwrap it, such as boolean, float, integer, binary, long varchar and the
	 * zoned timestamps. An unknown code leaves the field unchanged.
	 */
	public static void setValueFromInstance(BaseDataField field, Object val)
	{
		byte type = field.getFieldDataType();
		switch(type)
		{
		case BINARY_DATATYPE: // binary
		{
        	((BinaryDataField) field).setValue(((BinaryData)val).getValue());
			break;
		}
		case BLOB_DATATYPE: // blob
		{
        	((BlobDataField) field).setValue((Blob)val);
			break;
		}
		case BOOLEAN_DATATYPE: // boolean
		{
        	((BooleanDataField) field).setValue(((Boolean)val).booleanValue());
			break;
		}
		case CLOB_DATATYPE: // clob
		{
        	((ClobDataField) field).setValue((Clob)val);
			break;
		}
		case DATE_DATATYPE: // date
		{
        	((DateDataField) field).setValueFromString((String)val);
			break;
		}
		case DECIMAL_DATATYPE: // decimal
		{
        	((DecimalDataField) field).setValue((BigDecimal) val);
			break;
		}
		case FLOAT_DATATYPE: // float
		{
        	((FloatDataField) field).setValue(((Double)val).doubleValue());
			break;
		}
		case INTEGER_DATATYPE: // integer
		{
        	((IntegerDataField) field).setValue(((Long)val).longValue());
			break;
		}
		case PACKED_DATATYPE: // packed
		{
        	((PackedDataField) field).setValue((BigDecimal) val);
			break;
		}
		case STRING_DATATYPE: // string
		{
        	((StringDataField) field).setValue((String)val);
			break;
		}
		case TIME_DATATYPE: // time
		{
        	((TimeDataField) field).setValueFromString((String)val);
			break;
		}
		case TIMESTAMP_DATATYPE: // timestamp
		{
        	((TimestampDataField) field).setValueFromString((String)val);
			break;
		}
		case TIMESTAMP_WITH_TIMEZONE: // timestamp with time zone
		{
			String str = (String)val;
			// Reverses getValueFromInstance by rebuilding the Oracle value from the string's bytes
			// in ISO-8859-1.
			TIMESTAMPTZ timestTZ = new TIMESTAMPTZ(str.getBytes(StandardCharsets.ISO_8859_1));  
			
        	((TimestampTZDataField) field).setValue(timestTZ);
			break;
		}
		case TIMESTAMP_WITH_LOCAL_TIMEZONE: // timestamp with local time zone
		{
			String strl = (String)val;
			// Same ISO-8859-1 byte round trip as the time-zone case above, here for the local time
			// zone type.
			TIMESTAMPLTZ timestLTZ = new TIMESTAMPLTZ(strl.getBytes(StandardCharsets.ISO_8859_1));  
        	((TimestampLTZDataField) field).setValue(timestLTZ);
			break;
		}
		case INTERVAL_YEAR: // interval year to month
		{
			String stryr = (String)val;
			// Rebuilds the Oracle interval from its text form, the same form getValueFromInstance
			// returns from stringValue.
			INTERVALYM intYR = new INTERVALYM(stryr); 
        	((IntervalYRDataField) field).setValue(intYR);
			break;
		}
		case INTERVAL_DAY_TO_SECOND: // interval day to second
		{
			String strds = (String)val;
			INTERVALDS intDS = new INTERVALDS(strds); 
        	((IntervalDSDataField) field).setValue(intDS);
			break;
		}
		case LONGVARCHAR_DATATYPE: // long varchar
		{	
			// String.getBytes() with no argument uses the platform default charset, unlike the
			// ISO-8859-1 used for the zoned timestamps, and the bytes reach the field as a stream
			// rather than as a value.
			ByteArrayInputStream is = new ByteArrayInputStream(((String)val).getBytes());
        	((LongVarcharDataField) field).setInputStream(is);
			break;
		}
		case LONGVARBINARY_DATATYPE: // long varbinary
		{	
			// If reading the blob stream throws, the error is logged and rethrown unchecked, so
			// the caller does not continue with the field's previous stream.
			try
			{
		       	((LongVarbinaryDataField) field).setInputStream(((LongVarBinaryData)val).getBlobValue().getBinaryStream());
			} catch (SQLException sqe)
			{
				sqe.printStackTrace();
				throw new RuntimeException(sqe);
			}
			break;
		}
		case XML_DATATYPE: // xml
		{
			((XmlDataField) field).setValue((String)val);
			break;
		}
		}
			
	}
	/**
	 * Unlike getHibernateType and getClassForValue, an unknown code here does not return null but
	 * reaches the throw below with the code in the message.
	 */
	static public String getDataTypeClass(byte type)
	{
		switch(type)
		{
			case BINARY_DATATYPE: // binary
			{
				return RESULTS_BINARY;
			}
			case BLOB_DATATYPE: // blob
			{
				return JAVA_BLOB;
			}
			case BOOLEAN_DATATYPE: // boolean
			{
				return JAVA_BOOLEAN;
			}
			case CLOB_DATATYPE: // clob
			{
				return JAVA_CLOB;
			}
			case DATE_DATATYPE: // date
			case TIME_DATATYPE: // time
			case TIMESTAMP_DATATYPE: // timestamp
			case TIMESTAMP_WITH_TIMEZONE: // timestamp with time zone
			case TIMESTAMP_WITH_LOCAL_TIMEZONE: // timestamp with local time zone
			case INTERVAL_YEAR: // interval year to month
			case INTERVAL_DAY_TO_SECOND: // interval day to second
			{
				return JAVA_STRING;
			}
			case DECIMAL_DATATYPE: // decimal
			{
				return JAVA_BIGDECIMAL;
			}
			case FLOAT_DATATYPE: // float
			{
				return JAVA_DOUBLE;
			}
			case INTEGER_DATATYPE: // integer
			{
				return JAVA_LONG;
			}
			case PACKED_DATATYPE: // packed
			{
				return JAVA_BIGDECIMAL;
			}
			case STRING_DATATYPE: // string
			case LONGVARCHAR_DATATYPE: // long varchar
			case XML_DATATYPE: // xml
			{
				return JAVA_STRING;
			}
			case LONGVARBINARY_DATATYPE: // long varbinary
            {
				return RESULTS_LONGVARBINARY; 
			}
		}
		throw new IllegalArgumentException( "  Value: \""+type+"\" is not an accepted FieldType_ENUM value." );
	}

	/**
	 * Returns a fixed 0, and getFieldName returns null; the class implements IBaseFieldInfo, which
	 * is where the unqualified type-code constants used in the switches above come from.
	 */
	public byte getFieldDataType() {
		return 0;
	}

	public String getFieldName() {
		return null;
	}
	/** Decapitalize the first character */
	static public String decapitalizeFirst(String name)
	{
		// Only names longer than one character with an uppercase first letter change, so Field
		// becomes field while F and field come back as given; a null name throws
		// NullPointerException.
		if(name.length()>1 && Character.isUpperCase(name.charAt(0)))
		{
			char[] chars = name.toCharArray();
			chars[0] = Character.toLowerCase(chars[0]);
			return new String(chars);
		}
		return name;
	}
	/** Capitalize the first character */
	static public String capitalizeFirst(String name)
	{
		// Mirror of decapitalizeFirst: field becomes Field, while a one-letter name such as f is
		// returned unchanged.
		if(name.length()>1 && Character.isLowerCase(name.charAt(0)))
		{
			char[] chars = name.toCharArray();
			chars[0] = Character.toUpperCase(chars[0]);
			return new String(chars);
		}
		return name;
	}

}
