package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.sql.Time;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class extending BaseDataField to support Time/date data.
 * 
 * <p>
 */
public abstract class TimeDataField extends BaseDataField implements IDisplayable {
	private static final String THIS_CLASS_NAME = TimeDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	private Time _value;

	public byte getFieldDataType() {
		return IBaseFieldInfo.TIME_DATATYPE;
	}

	/**
	 * The string form is epoch milliseconds from getTime, for example "0". setValueFromString
	 * reads this form back without change.
	 */
	public String getValueAsString() {
		if (this.isNull())
			return null;
		else
			return String.valueOf(_value.getTime());
	}

	/**
	 * The display form comes from Time.toString as hh:mm:ss in the default time zone. It drops the
	 * milliseconds and cannot be passed to setValueFromString.
	 */
	public String getDisplayValue() {
		if (this.isNull())
			return "<NULL>";
		else
			return _value.toString();
	}

	/**
	 * val should have format "ttt" where - ttt is java long timevalue Look
	 * at java.sql.Time documentation for more information
	 */
	public void setValueFromString(String val) {
		if (val == null) {
			setToNull();
		} else {
			try {
				// Input must parse as a long, such as "3600000". Anything else, including
				// "12:00:00" or "", leaves the field null without logging.
				this.setValue(new java.sql.Time(Long.parseLong(val)));
			} catch (NumberFormatException nfex) {
				setToNull();
			}
		}
	}

	/**
	 * Gets the data field value as time
	 * 
	 * 
	 * </p>
	 */
	public Time getValue() {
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
		if (val instanceof Time) {
			_value = (Time) val;
		} else {
			// Unsupported type - log warning and set to null
			if (val != null) {
				_javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "setValue", "Unsupported data type, value will be set to null");
			}

			this.setToNull();
			return;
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

		return "TIME_DATA_FIELD";
	}

}
