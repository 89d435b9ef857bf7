/*
 * Holds a java.sql.Blob value typed as BLOB_DATATYPE, with a null reference standing for a null
 * field. setValue keeps only Blob objects; other objects are logged and cleared. The Value entry
 * goes through the base class's not-supported accessors, so the Blob content never passes through
 * it.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.sql.Blob;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This describes a data field with a Blob value.
 */
public abstract class BlobDataField extends BaseDataField
{
    private final static String THIS_CLASS_NAME = BlobDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	private Blob _value;

	public BlobDataField()
	{
	}

	@Override
	public byte getFieldDataType()
	{
		return IBaseFieldInfo.BLOB_DATATYPE;
	}

	public String getValueAsString()
	{
	    // No text form is produced for a Blob; the base class's fixed placeholder is returned.
	    return getterNotSupported();
	}

	public Blob getValue()
	{
		// Returns the stored Blob reference as it was passed to setValue.
		return _value;
	}

	public void setValue(Object val)
	{
        if (val instanceof Blob)
        {
            _value = (Blob) val;
        }
        else
        {
            // A null input clears silently; any non-Blob object, such as a byte array, is logged
            // as a warning before clearing.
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
		    // Parent's FieldName entry first, then Value wired to getterNotSupported and
		    // setterNotSupported.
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
			return "BLOB_DATA_FIELD";
		}
}
