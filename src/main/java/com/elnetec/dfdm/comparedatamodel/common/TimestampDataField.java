package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class extending BaseDataField to support Timestamp data.
 * 
 * <p>
 */
public abstract class TimestampDataField extends BaseDataField implements IDisplayable {
	private static final String THIS_CLASS_NAME = TimestampDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	/**
	 * This field is protected, so subclasses can assign it directly without setValue's type check.
	 */
	protected Timestamp _value;

	public byte getFieldDataType() {
		return IBaseFieldInfo.TIMESTAMP_DATATYPE;
	}

	public String getValueAsString() {

		if (this.isNull()) {
			return null;

		} else {
			// Only milliseconds survive in this form. Nanos of 123456789 give a string ending in
			// 123, and reading it back restores nanos as 123000000.
			return String.valueOf(_value.getTime());
		}
	}

	/**
	 * Timestamp.toString shows the date, the time and the fractional seconds. setValueFromString
	 * does not accept that text.
	 */
	public String getDisplayValue() {
		if (this.isNull())
			return "<NULL>";
		else
			return _value.toString();
	}

	/**
	 * val should be a java long time value in milliseconds that can be
	 * converted with Long.parseLong()
	 */
	public void setValueFromString(String val) {
		if (val == null) {
			setToNull();
		} else {
			try {
				this.setValue(new java.sql.Timestamp(Long.parseLong(val)));
			} catch (NumberFormatException nfex) {
				// On bad input, such as "" or a formatted date, the stack trace is printed to
				// standard error before the field is cleared.
				nfex.printStackTrace();
				setToNull();
			}
		}
	}

	/**
	 * Gets the data field value as Timestamp
	 * 
	 * 
	 * </p>
	 */
	public Timestamp getValue() {
		return _value;
	}

	/**
	 * Sets the data field value based on the provided java Object value.
	 * <p>
	 * Use the {@link BaseDataField#getFieldDataType()} method to determine the
	 * appropriate java Object data type to use when calling this method. It is
	 * recommended that the <code>value</code> of this method only consist of
	 * data of a java Object valid for use with this field instance. Object data
	 * types not supported by this method will result in undefined behavior.
	 * </p>
	 * 
	 * 
	 * @param val
	 *            the java Object value to use for this field.
	 */
	public void setValue(Object val) {
		if (val instanceof Timestamp) {
			_value = (Timestamp) val;
		} else {
			// Unsupported type - log warning and set to null
			if (val != null) {
				_javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "setValue", "Unsupported data type, value will be set to null");
			}

			this.setToNull();
		}
	}

	public boolean isNull() {
		if (_value == null)
			return true;
		else
			return false;
	}

	public void setToNull() {
		_value = null;
	}

	// EntryHolder support
	final static EntryAttribute[] entryAttributes = { new EntryAttribute("Value", true, "getValueAsString", "setValueFromString") };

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

		return "TIMESTAMP_DATA_FIELD";
	}

}
