/*
 * Describes a packed numeric column with a field offset, a format type and a precision. Unlike the
 * float and integer variants, it has no binary flag. Each value has typed accessors and text
 * accessors. The text setters for both integer values store 0 for null, empty or unparsable input.
 * The static entryAttributes table names the text accessors, and the getEntry methods give the
 * parent's arrays plus this class's arrays to concat.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class FormattedPackedMetaField extends PackedMetaField implements IFormattedMetaField
{
	// Member variables
    private int               _FieldOffset;
    /**
     * Stays null until a constructor argument or a setter fills it.
     */
    private FormattedFieldType_ENUM  _FormatType;
    /**
     * Takes the place the binary flag holds in the float and integer variants. Defaults to 0.
     */
    private int               _Precision;
    
    /**
     * FormattedPackedMetaField
     * Creates a new default FormattedPackedMetaField
     */
    public FormattedPackedMetaField() {}

    /**
     * FormattedPackedMetaField
     * @param fieldName
     * @param dbRealTypeName
     * @param colSize
     * @param decimalDigits
     * @param defaultValue
     * @param dbFieldNullable
     * @param offset
     * @param formatType
     * @param precision
     */
    public FormattedPackedMetaField(String fieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int offset, FormattedFieldType_ENUM formatType, int precision)
    {
        // The inherited init receives the column description, including decimalDigits. The three
        // formatting fields are assigned after it.
        init(fieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable);
        
        _FieldOffset = offset;
        _FormatType = formatType;
        _Precision = precision;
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
    	// Null or empty text becomes 0. Text that Integer.parseInt cannot read, such as "1.5" or
    	// "7 ", also becomes 0, while "7" becomes 7.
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
    	// A null format type makes toString throw. That exception is caught, and null is returned.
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
     * getPrecision
     * @return int
     */
    public int getPrecision() {
        return _Precision;
    }
    
    /**
     * getPrecisionAsString
     * @return String
     */
    public String getPrecisionAsString() {
        return String.valueOf(_Precision);
    }
    
    /**
     * setPrecision
     * @param prec
     */
    public void setPrecision(int prec) {
        _Precision = prec;
    }
    
    /**
     * setPrecision
     * @param prec
     */
    public void setPrecision(String prec) {
    	// Follows the same fallback as setFieldOffset(String). "3" stores 3, and "", null or
    	// "three" store 0.
    	if ((prec == null) || (prec.length() == 0)) {
    		setPrecision(0);
    	} else {
    		try{
    			setPrecision(Integer.parseInt(prec));
    		} catch (NumberFormatException e){
    			setPrecision(0);
    		}
    	}
    }
    
    /**
     * Lists Precision where the float and integer variants list Binary. The getter and setter
     * method names are plain strings, so the compiler does not check them.
     */
    static final EntryAttribute[] entryAttributes = {
      	new EntryAttribute("FieldOffset",true,"getFieldOffsetAsString","setFieldOffset"),
    	new EntryAttribute("FormatType",true,"getFormatTypeAsString","setFormatType"),
    	new EntryAttribute("Precision",true,"getPrecisionAsString","setPrecision") };
    /**
     * No children or obsolete values are added at this level.
     */
    static final EntryChild[] entryChildren = {};
    static final ObsoleteValue[] obsoleteValues = {};
    
    /**
     * getEntryAttributes()
     * @return EntryAttribute[]
     */
    public EntryAttribute[] getEntryAttributes() {
        // Hands the parent's attribute array and this class's three-entry array to concat, in that
        // order.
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
     * Fixed tag string returned for this type, distinct from the other formatted field classes
     * shown.
     */
    public String getElementTag() { return "FORMATTED_PACKED_META_FIELD"; }
}
