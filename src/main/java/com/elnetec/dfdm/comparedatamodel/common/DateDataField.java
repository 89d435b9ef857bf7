/*
 * Holds a java.sql.Date value for a data field and converts it to and from text. The Value entry
 * attribute reads it through getValueAsString, which writes the millisecond count since the epoch,
 * and writes it through setValueFromString, which parses that count back, so the two make a round
 * trip. setValue accepts only java.sql.Date objects. Null input, text that cannot be parsed and
 * other types all leave the field null, which isNull detects from the null reference.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.sql.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DateDataField extends BaseDataField implements
	IDisplayable
{

    private static final String THIS_CLASS_NAME = DateDataField.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    private Date _value;

    @Override
    public byte getFieldDataType()
    {
	return IBaseFieldInfo.DATE_DATATYPE;
    }

    @Override
    public String getValueAsString()
    {
	if (isNull()){
		return null;
	}
	
	// The stored form is the raw millisecond count, for example "0" for the epoch itself, not a
	// readable date.
	return String.valueOf(_value.getTime());
    }

    @Override
    public String getDisplayValue()
    {
	    if (isNull()){
		   return "<NULL>"; //$NON-NLS-1$
	    }
    	    // java.sql.Date.toString gives the readable yyyy-mm-dd form, so the display text and
    	    // the stored text differ for the same value.
    	    return _value.toString();
    }

    public void setValueFromString(String val)
    {
	if (val == null){
		setToNull();
	}
	else{
		// Only whole-number text parses. Text such as a formatted date throws
		// NumberFormatException, whose stack trace is printed before the field becomes null.
		try
	    {
			setValue(new Date(Long.parseLong(val)));
	    }
	    catch (NumberFormatException nfex)
	    {
			// log the failure
			nfex.printStackTrace();
			// set to null
			setToNull();
	    }
	}
    }

    public Date getValue()
    {
	return _value;
    }

    @Override
    public void setValue(Object val)
    {
	// A java.util.Date that is not a java.sql.Date fails this test and is treated as an
	// unsupported type.
	if (val instanceof Date)
	    _value = (Date) val;
	else
	{
	    if (val != null)
	    {
		_javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "setValue", //$NON-NLS-1$
			"Unsupported data type, value will be set to null"); //$NON-NLS-1$
	    }
	    setToNull();
	}
    }

    @Override
    public boolean isNull()
    {
	if (_value == null)
	    return true;
	else
	    return false;
    }

    @Override
    public void setToNull()
    {
	_value = null;
    }

    final static EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute(
	    "Value", true, "getValueAsString", "setValueFromString") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    };
    final static EntryChild[] entryChildren = new EntryChild[] {};
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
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
	return "DATE_DATA_FIELD";
    }
}
