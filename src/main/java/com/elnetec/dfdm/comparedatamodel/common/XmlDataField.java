package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Field holding XML content as a String, where null means no value.
 */
public class XmlDataField extends BaseDataField implements IDisplayable
{
    private String _value;
    private final static String THIS_CLASS_NAME = XmlDataField.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME );
    /**
     * @return the field type code for XML data
     */
    public byte getFieldDataType() 
    {
        return IBaseFieldInfo.XML_DATATYPE;
    }

    /**
     * @return value of field in the dat file as a String value
     */
    public String getValueAsString() 
    {
		if( isNull() ) {
			return null;
		}
		return _value;
    }

    /**
     * Get a String representation of the value.
     */
    public String getDisplayValue()
    {
		String displayValue;
		if( isNull() ) {
			// The placeholder lets a null value be told apart from an empty string.
			displayValue = "<NULL>";
		}
		else {
			displayValue = getValueAsString();
		}
		return displayValue;
    }

    /**
     * Get the value as a character array.
     * 
     * @param length maximum number of characters to have in the array 
     */
    public char[] getDisplayableValueAsCharArray(int length)
    {
		char[] charArray = null;
		if (isNull()) {
			// A null value yields an empty array, not null.
			charArray = new char[0];
		}
		else {
			int stringLength = getValueAsString().length();
			// Copies at most length characters; for example, a 10-character value with length 4
			// gives its first 4. A negative length throws NegativeArraySizeException.
			int sizeNeeded = (stringLength < length) ? stringLength : length;
			charArray = new char[sizeNeeded];
			getValueAsString().getChars(0,sizeNeeded, charArray, 0 );
		}
		return charArray;    
    }
    
    public String getValue()
    {
        return this._value;
    }
    
    /**
     * @param val object to use to set the value of the field
     */
    public void setValue(Object val) 
    {
		// Only String values are kept. Any other type is logged as a warning and stored as null,
		// while a null argument clears the value silently.
		if( (val instanceof String) ) {
			_value = (String)val;
		} else {
			if (val != null) // Don't log anything if the value is simply null
			{
				_javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "setValue",
						"Unsupported data type, value will be set to null");
			}
			_value = null;
		}
    }

    /**
     * @return true if the field is null, false if not
     */
    public boolean isNull() 
    {
		if( _value == null ) {
			return true;
		}
		return false;
    }

    /**
     * Set the field value to null
     */
    public void setToNull() 
    {
		_value = null;
    }
    public void setValueFromString( String value )
    {
        // Both branches leave null input as null; setValue(null) would also clear it without
        // logging.
        if( value == null )
            setToNull();
        else
            setValue( value );

    }
	/**
	 * Value round-trips through getValueAsString and setValueFromString, so persisted text always
	 * comes back as a String.
	 */
	static final EntryAttribute[] entryAttributes = 
    new EntryAttribute[]{
            new EntryAttribute(
                    "Value",
                    true,
                    "getValueAsString",
                    "setValueFromString")};
    static final EntryChild[] entryChildren = new EntryChild[0];
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
    
    public EntryAttribute[] getEntryAttributes()
    {
        // Inherited attributes come first, followed by Value.
        return concat( super.getEntryAttributes(), entryAttributes );
    }
    
    public EntryChild[] getEntryChildren()
    {
        return concat( super.getEntryChildren(), entryChildren );
    }
    
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat( super.getObsoleteValues(), obsoleteValues );
    }
    
    public String getElementTag()
    {
        return "XML_DATA_FIELD";
    }
	
    
}
