/*
 * Describes an integer column with formatting data added: a field offset, a format type and a
 * binary flag. Each value can be read or written either typed or as text. The text setters fall
 * back to 0, false or whatever the enum parser returns instead of raising errors. The static
 * entryAttributes table lists the text accessors by name, and the getEntry methods pass the
 * parent's arrays, along with this class's own, to concat.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class FormattedIntegerMetaField extends IntegerMetaField implements IFormattedMetaField
{
    /**
     * Defaults to 0. This value comes back both for blank input and for bad input to the string
     * setter.
     */
    private int         _FieldOffset;
    /**
     * Null after the default constructor. getFormatTypeAsString then returns null.
     */
    private FormattedFieldType_ENUM _FormatType;
    private boolean     _Binary;
    
    /**
     * FormattedIntegerMetaField
     * Creates a default FormattedIntegerMetaField
     */
    public FormattedIntegerMetaField() {}

    /**
     * FormattedIntegerMetaField
     * @param fieldName
     * @param dbRealTypeName
     * @param colSize
     * @param defaultValue
     * @param dbFieldNullable
     * @param offset
     * @param formatType
     * @param binary
     */
    public FormattedIntegerMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int offset, FormattedFieldType_ENUM formatType, boolean binary)
    {
        // Unlike the float variant, the inherited init here takes no decimal-digit count. Offset,
        // format type and binary flag are set after it.
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable);
        _FieldOffset = offset;
        _FormatType = formatType;
        _Binary = binary;
    }

    /**
     * getFieldOffset
     * @return int
     */
    public int getFieldOffset() {
        return _FieldOffset;
    }

    /**
     * getFieldOffsetAsString
     * @return String
     */
    public String getFieldOffsetAsString() {
        return String.valueOf(_FieldOffset);
    }

    /**
     * setFieldOffset
     * @param offset
     */
    public void setFieldOffset(int offset) {
        _FieldOffset = offset;
    }

    /**
     * setFieldOffset
     * @param offset
     */
    public void setFieldOffset(String offset) {
    	// Null, "" and non-numeric text such as "x1" all store 0, so a bad value cannot be told
    	// apart from a real offset of 0. "40" stores 40.
    	if ((offset == null) || (offset.length() == 0)) {
    		setFieldOffset(0);
    	} else {
    		try{
    			setFieldOffset(Integer.parseInt(offset));
    		} catch (NumberFormatException e){
    			setFieldOffset(0);
    		}
    	}
    }

    /**
     * getFormatType
     * @return FormattedFieldType_ENUM
     */
    public FormattedFieldType_ENUM getFormatType() {
        return _FormatType;
    }

    /**
     * getFormatTypeAsString
     * @return String
     */
    public String getFormatTypeAsString() {
    	// Catching the exception turns an unset format type into a null result.
    	try {
    		return _FormatType.toString();
    	} catch (NullPointerException e) {
    		return null;
    	}
    }

    /**
     * setFormatType
     * @param type
     */
    public void setFormatType(FormattedFieldType_ENUM type) {
        _FormatType = type;
    }

    /**
     * setFormatType
     * @param type
     */
    public void setFormatType(String type) {
        setFormatType(FormattedFieldType_ENUM.parse(type));
    }
    
    /**
     * getBinary
     * @return boolean
     */
    public boolean getBinary(){
        return _Binary;
    }
    
    /**
     * getBinaryAsString
     * @return String
     */
    public String getBinaryAsString(){
        return String.valueOf(_Binary);
    }
    
    /**
     * setBinary
     * @param bin
     */
    public void setBinary(boolean bin){
        _Binary = bin;
    }
    
    /**
     * setBinary
     * @param bin
     */
    public void setBinary(String bin){
        // Only "true", with any letter case, sets the flag. Every other string, and null, stores
        // false.
        setBinary(Boolean.valueOf(bin).booleanValue());
    }
    
    /**
     * The getter and setter are referenced by name as strings, so they must keep matching the
     * method names above. The compiler will not catch a mismatch.
     */
    static final EntryAttribute[] entryAttributes = {
        	new EntryAttribute("FieldOffset",true,"getFieldOffsetAsString","setFieldOffset"),
        	new EntryAttribute("FormatType",true,"getFormatTypeAsString","setFormatType"),
        	new EntryAttribute("Binary",true,"getBinaryAsString","setBinary") };
    /**
     * This class adds no children and no obsolete values, so these empty arrays contribute nothing
     * to what concat is given.
     */
    static final EntryChild[] entryChildren = {};
    static final ObsoleteValue[] obsoleteValues = {};
    
    /**
     * getEntryAttributes()
     * @return EntryAttribute[]
     */
    public EntryAttribute[] getEntryAttributes() {
        // The superclass's attributes are passed first and this class's three attributes second.
        return concat(super.getEntryAttributes(), entryAttributes);
    }
    
    /**
     * getEntryChildren()
     * @return EntryChild[]
     */
    public EntryChild[] getEntryChildren() {
        return concat(super.getEntryChildren(), entryChildren);
    }
  
    /**
     * getObsoleteValues()
     * @return ObsoleteValue[]
     */
    public ObsoleteValue[] getObsoleteValues() {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    /**
     * Fixed tag for this type. Each of the formatted classes in this package returns a different
     * one.
     */
    public String getElementTag() { return "FORMATTED_INTEGER_META_FIELD"; }

}
