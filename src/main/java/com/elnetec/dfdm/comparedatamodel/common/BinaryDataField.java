/*
 * Holds a raw byte-array value typed as BINARY_DATATYPE. A null reference stands for a null field.
 * Any value that is not a byte array is logged and stored as null. Its Value entry uses the base
 * class's not-supported accessors, so the bytes do not travel through that entry and text output
 * gets the placeholder string.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This describes a data with a binary value that can be sorted, grouped and/or searched on.
 */
public abstract class BinaryDataField extends BaseDataField
{
    private final static String THIS_CLASS_NAME = BinaryDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	private byte[] _value;

	public BinaryDataField()
	{
	}

	@Override
	public byte getFieldDataType()
	{
		return IBaseFieldInfo.BINARY_DATATYPE;
	}

	public String getValueAsString()
	{
	    // Byte content has no text form here; the base class returns its fixed "data not
	    // available" text.
	    return getterNotSupported();
	}

	public byte[] getValue()
	{
		// Returns the stored array itself, not a copy, so the caller's changes show in this field.
		return _value;
	}

	public void setValue(Object val)
	{
        if (val instanceof byte[])
        {
            _value = (byte[]) val;
        }
        else
        {
            // A null input only clears the field; the warning is logged just for objects of
            // another type, such as a String.
            if (val != null)
            {
                _javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "setValue", "Unsupported data type, value will be set to null");
            }
            setToNull();
        }
	}

	public boolean isNull()
	{
	    if (_value==null)
	    {
	        return true;
	    }
	    return false;
	}

	public void setToNull()
	{
		_value = null;
	}

	// ===============================
	// DBObject/Metaobject processing
	// ===============================
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("Value", true, "getterNotSupported", "setterNotSupported") };
	static final EntryChild[] entryChildren = new EntryChild[] { };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] { };

	@Override
    public EntryAttribute[] getEntryAttributes()
	{
	    // Parent's FieldName entry plus Value, whose accessors getterNotSupported and
	    // setterNotSupported return the placeholder text and null the field.
	    return concat(super.getEntryAttributes(), entryAttributes);
	}

	@Override
    public EntryChild[] getEntryChildren()
	{
	    return concat(super.getEntryChildren(), entryChildren);
	}

	@Override
    public ObsoleteValue[] getObsoleteValues()
	{
	    return concat(super.getObsoleteValues(), obsoleteValues);
	}

	@Override
    public String getElementTag()
	{
		return "BINARY_DATA_FIELD";
	}
}
