package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract field for data types with no supported representation. In this class, values are never
 * stored and reads return null or a placeholder.
 */
public abstract  class UnsupportedDataField extends BaseDataField
{

	/**
	 * @return the field type code for unsupported data
	 */
	public byte getFieldDataType() 
	{
		return IBaseFieldInfo.UNSUPPORTED_DATATYPE;
	}

	/**
	 * @return value of field in the dat file as a String value
	 */
	public String getValueAsString() 
	{
		return null;
	}

	/**
	 * @return false, an unsupported field is never reported as null
	 */
	public boolean isNull() 
	{
		
		return false;
	}

	/**
	 * Set the field value to null
	 */
	public void setToNull() 
	{
		
		
	}

	/**
	 * Set the value of the field
	 * 
	 * @param value object to use to set the value of the field
	 */
	public void setValue(Object value) 
	{
		// The argument is discarded. setToNull is empty in this class, so nothing changes unless a
		// subclass overrides it.
		setToNull();
	}
    
    /**
     * Used to set value to null for unsupported data type
     */
    public void setterNotSupported(String value)
    {
    	setToNull();
    }
    
    /**
     * Used to return data not available for an unsupported data type
     */
    public String getterNotSupported()
    {
    	return "<DATA NOT AVAILABLE>";
    }

	/**
	 * Value is read and written through getterNotSupported and setterNotSupported, so it always
	 * shows the placeholder text and written text is dropped.
	 */
	static final EntryAttribute[] entryAttributes = 
    new EntryAttribute[]{
            new EntryAttribute(
                    "Value",
                    true,
                    "getterNotSupported",
                    "setterNotSupported")};
    static final EntryChild[] entryChildren = new EntryChild[0];
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
    
    public EntryAttribute[] getEntryAttributes()
    {
        // Inherited attributes come first, followed by this class's Value entry.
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
        return "UNSUPPORTED_DATA_FIELD";
    }
	
}
