/*
 * Describes a floating-point column that also carries formatting data: a field offset, a format
 * type and a binary flag. Each property has a typed getter and setter plus a string-based pair.
 * The string setters turn blank or unparsable input into a default instead of throwing. The static
 * entryAttributes table names the string accessors, and the getEntry methods hand the parent's
 * arrays, together with this class's own, to concat.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class FormattedFloatMetaField extends FloatMetaField implements IFormattedMetaField
{
    // Member variables
    private int         _FieldOffset;
    /**
     * Starts false. Through setBinary(String) only the text "true", in any letter case, turns it
     * on.
     */
    private boolean     _Binary;
    /**
     * Stays null until assigned, so getFormatTypeAsString has to cope with an unset value.
     */
    private FormattedFieldType_ENUM _FormatType;
    
    /**
     * FormattedFloatMetaField
     * Creates a new default FormattedFloatMetaField
     */
    public FormattedFloatMetaField() {}

    /**
     * FormattedFloatMetaField
     * @param fieldName
     * @param dbRealTypeName
     * @param colSize
     * @param decimalDigits
     * @param defaultValue
     * @param dbFieldNullable
     * @param offset
     * @param formatType
     * @param binary
     */
    public FormattedFloatMetaField(String fieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int offset, FormattedFieldType_ENUM formatType, boolean binary)
    {
        // The inherited init receives the column description, including decimalDigits. The three
        // formatting fields are assigned after it returns.
        init(fieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable);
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
        // Produces text such as "0" or "12", which setFieldOffset(String) parses back to the same
        // number.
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
    	// Null or empty text maps to offset 0, and so does any text that Integer.parseInt rejects.
    	// "12" gives 12, while "abc" or " 12" (with a leading space) gives 0.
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
    	// If no format type has been set, the dereference throws and null is returned instead of a
    	// string.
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
        // Boolean.valueOf is true only for "true", ignoring case. Null, "yes" or "1" all clear the
        // flag.
        setBinary(Boolean.valueOf(bin).booleanValue());
    }
    
    /**
     * Each entry pairs an attribute name with a getter and setter given as method-name strings.
     * The compiler does not check these names against the methods above.
     */
    static final EntryAttribute[] entryAttributes = {
        	new EntryAttribute("FieldOffset",true,"getFieldOffsetAsString","setFieldOffset"),
        	new EntryAttribute("FormatType",true,"getFormatTypeAsString","setFormatType"),
        	new EntryAttribute("Binary",true,"getBinaryAsString","setBinary") };
    static final EntryChild[] entryChildren = {};
    static final ObsoleteValue[] obsoleteValues = {};
    
    /**
     * getEntryAttributes()
     * @return EntryAttribute[]
     */
    public EntryAttribute[] getEntryAttributes() {
        // Passes the parent's attributes as the first argument and this class's three as the
        // second.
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

    public String getElementTag() { return "FORMATTED_FLOAT_META_FIELD"; }

}
