/*
 * Describes a character column with two formatting values: a field offset and a format type. There
 * is no binary flag or precision. Both values have typed and string accessors.
 * setFieldOffset(String) stores 0 when the text is blank or is not an integer. The static
 * entryAttributes table names the string accessors, and the getEntry methods pass the parent's
 * arrays together with this class's arrays to concat.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class FormattedStringMetaField extends StringMetaField implements IFormattedMetaField
{
	// Member variables
    private int                            _FieldOffset;
    /**
     * Null until set, which getFormatTypeAsString reports as a null string.
     */
    private FormattedFieldType_ENUM        _FormatType;

    /**
     * FormattedStringMetaField
     * Creates a Default FormattedStringMetaField
     */
    public FormattedStringMetaField() {}

    /**
     * FormattedStringMetaField
     * @param fieldName
     * @param dbRealTypeName
     * @param colSize
     * @param defaultValue
     * @param dbFieldNullable
     * @param offset
     * @param formatType
     */
    public FormattedStringMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int offset, FormattedFieldType_ENUM formatType)
    {
        // The inherited init receives the column description. Offset and format type are stored
        // afterwards.
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable);
        _FieldOffset = offset;
        _FormatType = formatType;
    }

    /**
     * getFieldOffset
     * @return int
     */
    public int getFieldOffset(){
        return _FieldOffset;
    }
    
    /**
     * getFieldOffsetAsString
     * @return String
     */
    public String getFieldOffsetAsString(){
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
    	// Blank text and text that Integer.parseInt rejects both store 0. For example, "25" stores
    	// 25 and "2a" stores 0.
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
    public FormattedFieldType_ENUM getFormatType(){
        return _FormatType;
    }

    /**
     * getFormatTypeAsString
     * @return String
     */
    public String getFormatTypeAsString(){
    	// An unset format type throws on the call, and the catch turns it into a null return.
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
     * Holds only two entries. The accessor names are strings that the compiler does not check
     * against the methods above.
     */
    static final EntryAttribute[] entryAttributes = {
        	new EntryAttribute("FieldOffset",true,"getFieldOffsetAsString","setFieldOffset"),
        	new EntryAttribute("FormatType",true,"getFormatTypeAsString","setFormatType")};
    /**
     * Empty, so this class adds nothing to the parent's children or obsolete values.
     */
    static final EntryChild[] entryChildren = {};
    static final ObsoleteValue[] obsoleteValues = {};
    
    /**
     * getEntryAttributes()
     * @return EntryAttribute[]
     */
    public EntryAttribute[] getEntryAttributes() {
        // The parent's attributes go to concat first, and this class's two go second.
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
     * Fixed tag string for this class, different from the other formatted field classes shown.
     */
    public String getElementTag() { return "FORMATTED_STRING_META_FIELD"; }
    
}
