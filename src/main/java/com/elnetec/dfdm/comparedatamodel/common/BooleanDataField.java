/*
 * Holds a boolean value typed as BOOLEAN_DATATYPE, with nullness kept in a separate flag rather
 * than in the value. Values come in as Boolean objects through setValue or as text through
 * setValueFromString. The Value and IsNull entries carry the text form and the flag to and from
 * XML. getDisplayValue never returns the non-displayable marker, so every field of this type
 * counts as displayable.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This describes a data with a booleans value that can be sorted, grouped and/or searched on.
 */
public abstract class BooleanDataField extends BaseDataField implements IDisplayable 
{

    private final static String THIS_CLASS_NAME = BooleanDataField.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	/**
	 * Meaningful only while _null is false; a fresh field holds false and is not null.
	 */
	private boolean _value;
	/**
	 * setToNull sets only this flag, so getValue still returns the last stored value after a field
	 * has been nulled.
	 */
	private boolean _null = false;
	
	public BooleanDataField()
	{
	 	super();
	}

	/**
	 * 
	 * @return the FileField type specific for this subclass  
	 */
	public byte getFieldDataType()
	{
		return IBaseFieldInfo.BOOLEAN_DATATYPE;
	}

	public String getValueAsString()
	{
		// A null field gives a real null here, while getDisplayValue gives the "<NULL>" marker
		// instead.
		if (isNull())
		{
			return null ;
		}
	    return String.valueOf(_value);
	}

	@Override
	public String getDisplayValue() {
		if (isNull())
		{
			return NULL_VALUE ;
		}
		return getValueAsString();
	}
	
	public boolean getValue()
	{
		return _value;
	}

	//  Override of setValue
	public void setValue(Object val)
	{
        // Only a Boolean clears the null flag; any other object, such as the String "true", is
        // logged and nulls the field.
        if (val instanceof Boolean)
        {
            _value = (Boolean) val;
        	_null = false;
        }
        else
        {
	        if (val != null)
	        {
	            _javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "setValue", "Unsupported data type, value will be set to null");
	        }
	        setToNull();
        }
	}

	//------------------------------------------------------------------------------
    //  Metadir processing
    //------------------------------------------------------------------------------
    public boolean isNull()
    {
    	return _null;
    }

    public void setToNull()
    {
    	_null = true;
    }

    public void setValueFromString(String value)
	{
        // Text follows Boolean's rule: only "true", in any letter case, gives true. "yes", "1" or
        // "" give false, not null; only a null string nulls the field.
        if (value == null)
        {
        	setToNull();
        }
        else
        {
	        try
	        {
	        	// The primitive is boxed back to Boolean, so it takes the instanceof branch of
	        	// setValue and clears the null flag.
	        	setValue(new Boolean(value).booleanValue());
	        }
	        catch(Exception e)
	        {
	        	setToNull();
	        }
        }
	}

	public Boolean getIsNullAsClass()
	{
		return _null;
	}

    public void setIsNullFromClass(Boolean isNull)
    {
	  	// Only true changes anything; false leaves the null flag as the value setters left it.
	  	if (isNull)
	  	{
	  		setToNull();
	  	}
	    return;
    }

	// ===============================
	// DBObject/Metaobject processing
	// ===============================
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { 
			new EntryAttribute("Value", true, "getValueAsString", "setValueFromString"),
			new EntryAttribute("IsNull", true, "getIsNullAsClass", "setIsNullFromClass", Boolean.class, "valueOf")};
    
	static final EntryChild[] entryChildren = new EntryChild[] { };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] { };

	@Override
    public EntryAttribute[] getEntryAttributes()
	{
	    // Parent's FieldName entry followed by Value and IsNull.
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
		return "BOOLEAN_DATA_FIELD";
	}
}
