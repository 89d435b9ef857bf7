package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class extending BaseDataField to support String data.
 * <p>
 */
public abstract class StringDataField extends BaseDataField implements IDisplayable {
	private static final String THIS_CLASS_NAME = StringDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	private String _value;

	//********************************************************************************************************
	/**
	 * Returns a byte identifier of the field data type.
	 */
	public byte getFieldDataType()
	{
		// Type code for string data. A String is the only type setValue keeps.
		return IBaseFieldInfo.STRING_DATATYPE;
	}

	//********************************************************************************************************
	/**
	 * Gets the data field value as a string.
	 */
	public String getValueAsString()
	{
		// An empty string is a value, not null. It is returned as "", and getDisplayValue shows ""
		// rather than "<NULL>".
		if ( this.isNull() )
			return null;
		else
			return _value;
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

	/**
	 * Returns at most maxSize characters, taken from the start of the value. "ABCDEF" with maxSize
	 * 4 gives "ABCD". A null field gives an empty array for any maxSize.
	 */
	public char[] getDisplayableValueAsCharArray(int maxSize) {

		char[] array = null;

		if (this.isNull()) {
			array = new char[0];
		} else {

			int sLen = this.getValueAsString().length();
			// When the value is at least as long as maxSize, a negative maxSize makes the array
			// allocation throw NegativeArraySizeException. A maxSize of 0 gives an empty array.
			int arraySize = sLen < maxSize ? sLen : maxSize;
			array = new char[arraySize];
			this.getValueAsString().getChars(0, arraySize, array, 0);

		}

		return array;

	}

	//********************************************************************************************************
	/**
	 * Gets the data field value as a String.
	 */
	public String getValue()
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
		// Only a String is stored. Null or any other type clears the field, with a warning only
		// for the non-null case.
		if (val instanceof String)
		{
			_value = (String)val;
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
		if (value == null)
		{
			setToNull();
		}
		else
		{
			// Any non-null string is stored unchanged, with no trimming or length check.
			setValue(value);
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

		return "STRING_DATA_FIELD";
	}

}	// StringDataField
