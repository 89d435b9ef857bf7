package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.io.InputStream;

/**
 * Represents a LONG Oracle varchar blob data field type
 * 
 */
public abstract class LongVarcharDataField extends BaseDataField {
	/**
	 * The field is null until setInputStream receives a non-null stream. setValue and
	 * setterNotSupported can only clear it.
	 */
	private InputStream _in;

	// Constructor
	public LongVarcharDataField() {
		super();
	}

	public byte getFieldDataType() {
		return IBaseFieldInfo.LONGVARCHAR_DATATYPE;
	}

	public String getValueAsString() {
		// Returns the "<DATA NOT AVAILABLE>" placeholder and never reads from the stream.
		return this.getterNotSupported();
	}

	/**
	 * Returns an InputStream object that contains the LONGVARCHAR value designated by
	 * this BaseDataField. The LONGVARCHAR can then be read in chunks from the
	 * InputStream.
	 */
	public InputStream getInputStream() {
		return _in;
	}

	/**
	 * Sets the InputStream object that contains the LONGVARCHAR value designated by
	 * this BaseDataField. The LONGVARCHAR can then be read in chunks from the
	 * InputStream
	 */
	public void setInputStream(InputStream in) {
		_in = in;
	}

	/**
	 * Identifies if the data field is set to a null value.
	 */
	public boolean isNull() {
		if (_in == null) {
			return true;
		} else {
			return false;
		}
	}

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
		_in = null;
	}

	/**
	 * Sets the data field value based on the provided java Object value.
	 * <p>
	 * This method does not support setting the value of an LONG type since that
	 * method only uses InputStreams. A null value is set for this method call.
	 * </p>
	 * 
	 * @param object
	 *            the java Object.
	 */
	public void setValue(Object object) {
		setToNull();
	}

	/**
	 * The specified setter is not supported for this class; the field is set
	 * to null instead.
	 */
	public void setterNotSupported(String value) {
		// The string is ignored. Any input, including null or the placeholder text itself, clears
		// the field.
		setToNull();
	}

	/**
	 * The specified getter is not supported for this class
	 * 
	 * @return the string "<DATA NOT AVAILABLE>".
	 */
	public String getterNotSupported() {
		return "<DATA NOT AVAILABLE>";
	}

	// EntryHolder support
	final static EntryAttribute[] entryAttributes = { new EntryAttribute("Value", true, "getterNotSupported", "setterNotSupported") };

	final static EntryChild[] entryChildren = {};

	final static ObsoleteValue[] obsoleteValues = {};

	@Override
	public EntryAttribute[] getEntryAttributes() {
		// The "Value" attribute maps to the not-supported pair. Reading it gives the placeholder,
		// and writing that back through the attribute leaves the field null, so the stream never
		// travels through entry attributes.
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
		return "LONGVARCHAR_DATA_FIELD";
	}

}
