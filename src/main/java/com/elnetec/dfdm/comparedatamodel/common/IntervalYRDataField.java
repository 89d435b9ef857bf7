package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sql.INTERVALYM;

/**
 * A data field class to hold Interval Year/Month data types
 * <p>
 *  * This class is constructed to store an instance of the data field 
 * (value, data type, length, precision, etc...) along with several 
 * methods that can be used to access and set the value of that field.
 * </p>
 * <p>
 */
public class IntervalYRDataField extends BaseDataField implements IDisplayable {
	/**
	 * Name passed as the source class in this class's warning log records.
	 */
	private static final String THIS_CLASS_NAME = IntervalYRDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	private INTERVALYM _value;

	// ********************************************************************************************************
	/**
	 * Returns the data type identifier.
	 */
	public byte getFieldDataType() {
		// Type code for this field class. Each data field class here returns a different code, and
		// callers use it to choose the Java type to pass to setValue.
		return IBaseFieldInfo.INTERVAL_YEAR;

	}

	// ********************************************************************************************************
	/**
	 * Gets the data field value as a string.
	 */
	public String getValueAsString() {
		// A null field gives null here, not "<NULL>". Only getDisplayValue adds that marker.
		if (this.isNull()) {
			return null;
		} else
			return _value.toString();
	}

	// ********************************************************************************************************
	/**
	 * Gets the data field's 'displayable' value as a string.
	 * <p>
	 * The displayable string value may contain manipulated text (i.e. "<NULL>")
	 * provided to help a viewer identify the data displayed. The result of this
	 * function may not always result in data suitable for writing back to the
	 * database since it may provide non-data text used for user viewing
	 * purposes.
	 * </p>
	 */
	public String getDisplayValue() {
		if (this.isNull()) {
			return "<NULL>";
		} else
			return getValueAsString();
	}

	// ********************************************************************************************************
	/**
	 * Gets the data field value as an INTERVALYM.
	 */
	public INTERVALYM getValue() {
		return _value;

	}

	// ********************************************************************************************************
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

		// Only an INTERVALYM is kept, as given. Anything else, including null, clears the field. A
		// warning is logged only for a non-null value, so clearing with null stays silent.
		if (val instanceof INTERVALYM) {
			_value = (INTERVALYM) val;
		} else {
			// Unsupported type - log warning and set to null
			if (val != null) {
				_javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "setValue", "Unsupported data type, value will be set to null");
			}

			this.setToNull();
			return;
		}
	}

	// ********************************************************************************************************
	/**
	 * Identifies if the data field is set to a null value.
	 */
	public boolean isNull() {
		if (_value == null) {
			return true;
		} else
			return false;
	}

	// ********************************************************************************************************
	/**
	 * Sets the data field to a null value.
	 * <p>
	 * It is up to the application to determine whether the actual columns is
	 * defined as nullable. Attempting to set this value to null on a column
	 * defined as 'not null' may result in runtime errors (ex:
	 * SQLError{ORA-01400: cannot insert NULL into}).
	 * </p>
	 */
	public void setToNull() {
		_value = null;

	}

	// ********************************************************************************************************
	/**
	 * Sets the data field value based on the provided string.
	 * <p>
	 * 
	 * 
	 * </p>
	 * 
	 * @param value
	 *            the string value to use for this field.
	 */
	public void setValueFromString(String value) {
		if (value == null) {
			setToNull();

		} else {
			try {
				// Only NumberFormatException is caught and turned into a null field. Any other
				// exception from the INTERVALYM constructor reaches the caller.
				setValue(new INTERVALYM(value));
			} catch (NumberFormatException e) {

				setToNull();

			}
		}

	}

	// ********************************************************************************************************
	// EntryHolder support
	final static EntryAttribute[] entryAttributes = {

	new EntryAttribute("Value", true, "getValueAsString", "setValueFromString") };

	final static EntryChild[] entryChildren = {};

	final static ObsoleteValue[] obsoleteValues = {};

	@Override
	public EntryAttribute[] getEntryAttributes() {
		// Superclass entries come first, then this class's "Value" entry. That entry names its
		// getter and setter as strings, so renaming getValueAsString or setValueFromString means
		// changing those strings too.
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

		return "INTERVAL_YR_DATA_FIELD";
	}
}
