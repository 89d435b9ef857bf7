package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sql.TIMESTAMPLTZ;

/**
 * A class extending BaseDataField to support Timestamp with Local Time Zone data.
 * 
 * <p>
 * 
 * 
 */
public class TimestampLTZDataField extends BaseDataField {
	private static final String THIS_CLASS_NAME = TimestampLTZDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	private TIMESTAMPLTZ _value;

	public byte getFieldDataType() {
		return IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE;
	}

	public String getValueAsString() {
		// No string form is produced from the stored value. It is read and written only as a
		// TIMESTAMPLTZ through getValue and setValue.
		return this.getterNotSupported();
	}

	/**
	 * Gets the data field value as a TIMESTAMPLTZ
	 * 
	 * 
	 * </p>
	 */
	public TIMESTAMPLTZ getValue() {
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
	 * @param val
	 *            the java Object value to use for this field.
	 */
	public void setValue(Object val) {
		// Only a TIMESTAMPLTZ is kept. Null or another type, such as java.sql.Timestamp, clears
		// the field, and only the non-null case logs a warning.
		if (val instanceof TIMESTAMPLTZ) {
			_value = (TIMESTAMPLTZ) val;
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
		// The "Value" attribute uses the not-supported accessors, so this value is not carried as
		// text through entry attributes.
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

		return "TIMESTAMP_LTZ_DATA_FIELD";
	}

}
