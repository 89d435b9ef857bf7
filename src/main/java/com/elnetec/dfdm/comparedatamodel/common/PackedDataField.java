package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A data field class to hold Packed Decimal data types
 * <p>
 * This class is constructed to store an instance of the data field (value,
 * data type, length, precision, etc...) along with several methods that can
 * be used to access and set the value of that field.
 * </p>
 */
public abstract class PackedDataField extends BaseDataField implements IDisplayable {
	private static final String THIS_CLASS_NAME = PackedDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	private BigDecimal _value;

	//********************************************************************************************************
	/**
	 * Returns the data type identifier.
	 */
	public byte getFieldDataType()
	{
		// Type code for packed decimal. A BigDecimal, or another Number converted through
		// setValue, is the expected input.
		return IBaseFieldInfo.PACKED_DATATYPE;
	}

	//********************************************************************************************************
	/**
	 * Gets the data field value as a string.
	 */
	public String getValueAsString()
	{
		// BigDecimal.toString can use exponent form. For example, new BigDecimal("1E+3") gives
		// "1E+3", and setValueFromString parses that form back to the same value.
		if ( this.isNull() )
			return null;
		else
			return _value.toString();
	}

	//********************************************************************************************************
	/**
	 * Gets the data field's 'displayable' value as a string.
	 * <p>
	 * The displayable string value may contain manipulated text        
	 * (i.e. "<NULL>") provided to help a viewer identify the data 
	 * displayed.  The result of this function may not always result in
	 * data suitable for writing back to the database since it may provide
	 * non-data text used for user viewing purposes.
	 * </p>
	 */
	public String getDisplayValue()
	{
		if ( this.isNull() )
			return "<NULL>";
		else
			return getValueAsString();
	}

	//********************************************************************************************************
	/**
	 * Gets the data field value as an BigDecimal.
	 */
	public BigDecimal getValue()
	{
		return _value;
	}	

	//********************************************************************************************************
	/**
	 * Sets the data field value based on the provided java Object value.
	 * <p>
	 * Use the {@link BaseDataField#getFieldDataType()} method to determine
	 * the appropriate java Object data type to use when calling this 
	 * method.  It is recommended that the <code>value</code> of this method
	 * only consist of data of a java Object valid for use with this field
	 * instance.  Object data types not supported by this method will 
	 * result in undefined behavior.
	 * </p>
	 *
	 * @param val the java Object value to use for this field.
	 */
	public void setValue(Object val)
	{
		// A BigDecimal is stored as the same reference, with its scale unchanged. Null or a
		// non-Number clears the field, and only the non-null case logs a warning.
		if (val instanceof BigDecimal)
		{
			_value = (BigDecimal)val;
		}
		else if (val instanceof Long)
		{
			_value = BigDecimal.valueOf( ((Long)val).longValue() );
		}
		else if (val instanceof Float)
		{
			_value = new BigDecimal( val.toString() );
		}
		else if (val instanceof Number)
		{
			// Other Number types pass through double.
			_value = new BigDecimal( ((Number)val).doubleValue() );
		}
		else
		{
			// Unsupported type - log warning and set to null
			if (val != null)
			{
				_javaLogger.logp(Level.WARNING,THIS_CLASS_NAME,"setValue","Unsupported data type, value will be set to null");
			}

			this.setToNull();
			return;
		}
	}

	//********************************************************************************************************
	/**
	 * Identifies if the data field is set to a null value.
	 */
	public boolean isNull()
	{
		if ( _value == null )
			return true;
		else
			return false;
	}

	//********************************************************************************************************
	/**
	 * Sets the data field to a null value.
	 * <p>
	 * It is up to the application to determine whether the actual columns is defined
	 * as nullable.  Attempting to set this value to null on a column defined as 
	 * 'not null' may result in runtime errors (ex: 
	 * SQLError{ORA-01400: cannot insert NULL into}).
	 * </p>
	 */
	public void setToNull()
	{
		_value = null;
	}


	//********************************************************************************************************
	/**
	 * Sets the data field value based on the provided string.
	 * <p>
	 * 
	 * 
	 * </p>
	 *
	 * @param value the string value to use for this field.
	 */
	public void setValueFromString(String value)
	{
		if (value != null)
		{
			try
			{
				// Any exception clears the field, not only NumberFormatException. Input such as
				// "abc" or "" leaves the field null with nothing logged.
				setValue(new BigDecimal(value));
			}
			catch (Exception e)
			{
				//value cannot be converted to BigDecimal,
				// thus set value to null
				setToNull();
			}
		}
		else
		{
			setToNull();
		}
	}

	// EntryHolder support
	final static EntryAttribute[] entryAttributes = {

		new EntryAttribute("Value", true, "getValueAsString", "setValueFromString")};

	final static EntryChild[] entryChildren = {};

	final static ObsoleteValue[] obsoleteValues = {};

	@Override
	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	@Override
	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	@Override
	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	public String getElementTag() {

		return "PACKED_DATA_FIELD";
	}



}  // PackedDataField
