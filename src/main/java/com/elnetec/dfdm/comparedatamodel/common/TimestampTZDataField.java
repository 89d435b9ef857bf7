package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sql.TIMESTAMPTZ;

/**
 * A class extending BaseDataField to support Timestamp with Time Zone data.
 * 
 * 
 */
public class TimestampTZDataField extends BaseDataField {
	private static final String THIS_CLASS_NAME = TimestampTZDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	private TIMESTAMPTZ _value;

	public byte getFieldDataType() {
		return IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE;
	}

	public String getValueAsString() {
		// The stored TIMESTAMPTZ is never turned into text. Code that needs the value has to call
		// getValue.
		return this.getterNotSupported();
	}

	/**
	 * Gets the data field value as a TIMESTAMPTZ
	 * 
	 * 
	 * </p>
	 */
	public TIMESTAMPTZ getValue() {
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
		// Only a TIMESTAMPTZ is kept. A TIMESTAMPLTZ or Timestamp is treated as unsupported and
		// clears the field, and passing null clears it silently.
		if (val instanceof TIMESTAMPTZ) {
			_value = (TIMESTAMPTZ) val;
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
	final static EntryAttribute[] entryAttributes = { new EntryAttribute("Value", true, "getterNotSupported", "setterNotSupported") };

	final static EntryChild[] entryChildren = {};

	final static ObsoleteValue[] obsoleteValues = {};

	@Override
	public EntryAttribute[] getEntryAttributes() {
		// Entry attributes here map to the not-supported getter and setter. Round-tripping through
		// them therefore cannot restore a time zone value.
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

		return "TIMESTAMP_TZ_DATA_FIELD";
	}

}
