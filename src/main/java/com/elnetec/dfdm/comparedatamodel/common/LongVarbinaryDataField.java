/*
 * Holds a long binary column value only as an InputStream given through setInputStream, and the
 * field counts as null exactly when no stream is held. The generic Object setter and the string
 * getter carry no data: setValue clears the stream, and the string form comes from
 * getterNotSupported, which is also the getter the entry attribute names.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.io.InputStream;

public abstract class LongVarbinaryDataField extends BaseDataField {
	private InputStream _in;

	public LongVarbinaryDataField() {
		super();
	}

	@Override
	public byte getFieldDataType() {
		return IBaseFieldInfo.LONGVARBINARY_DATATYPE;
	}

	@Override
	public String getValueAsString() {
		return this.getterNotSupported();
	}

	public InputStream getInputStream() {
		return _in;
	}

	public void setInputStream(InputStream in) {
		_in = in;
	}

	@Override
	public boolean isNull() {
		if (_in == null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setToNull() {
		_in = null;
	}

	/**
	 * Whatever is passed, including a stream, is discarded and the field becomes null;
	 * setInputStream is the only way to store data.
	 */
	@Override
	public void setValue(Object object) {
		setToNull();

	}

	final static EntryAttribute[] entryAttributes = { new EntryAttribute("Value", true, "getterNotSupported", "setterNotSupported") };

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

	@Override
	public String getElementTag() {
		return "ORALONGRAW_DATA_FIELD";
	}

}
