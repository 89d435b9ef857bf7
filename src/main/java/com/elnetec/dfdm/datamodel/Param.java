/*
 * Models a PARAM element: usage, type, name, value, the text shown to the user, a comment and a
 * literal-string flag, together with the attribute table that exposes them. The Usage and Type
 * attributes are built from text by the enum classes' parse methods that the table names.
 * isValidParamValue is a static check that needs no instance: it tests whether a string fits a
 * numeric parameter type and reports a failure code through a buffer the caller supplies.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.math.BigDecimal;

public abstract class Param 
	extends DataModelBaseWithXML
{
	private UsageType_ENUM _Usage;
	private ParamType_ENUM _Type;
	private String _Name;
	private String _Comment;
	private String _Value;
	private String _displayText;
	private Boolean_ENUM _isLiteralString;
	
	public UsageType_ENUM getUsage()
	{
		return _Usage;
	}
	
	public void setUsage(UsageType_ENUM _Usage)
	{
		this._Usage = _Usage;
	}

	public ParamType_ENUM getType()
	{
		return _Type;
	}
	
	public void setType(ParamType_ENUM _Type)
	{
		this._Type = _Type;
	}

	public String getName()
	{
		return _Name;
	}
	
	public void setName(String _Name)
	{
		this._Name = _Name;
	}

	public String getComment()
	{
		return _Comment;
	}
	
	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}
	
	public String getValue() {
		return _Value;
	}
	
	public void setValue(String value) {
		this._Value = value;
	}
	
	/**
	 * Use this to set the value that the user sees on the GUI (as opposed to the value of which could be an encyrpted string).
	 * @param text
	 */
	public void setDisplayText(String text)
	{
		this._displayText=text;
	}
	
	/**
	 * Use this to get the value that the user sees on the GUI (as opposed to the value of which could be an encyrpted string).
	 */
	public String getDisplayText()
	{
		return _displayText;
	}
	
	/**
	 * This will tell whether this parameter represents a string literal value
	 */
	public Boolean_ENUM isLiteralString()
	{
		return _isLiteralString;
	}
	
	/**
	 * Sets whether this parameter represents a string literal value
	 */
	public void setIsLiteralString(Boolean_ENUM isLiteralString)
	{
		_isLiteralString = isLiteralString;
	}
	
	/**
	 * Returns true unless the value fails to parse for its type. Only INTEGER, FLOAT, DECIMAL and
	 * PACKED are checked, and a null type or any other type passes. On failure one code is
	 * appended to errCode, which must then be non-null, and any earlier contents of errCode are
	 * kept.
	 */
	public static boolean isValidParamValue(ParamType_ENUM paramType, String paramValue, StringBuffer errCode) {
		if (paramType != null) {
			if (paramType.equals(ParamType_ENUM.INTEGER)) {
                try {
                	// A null or empty value is treated as "0", so it always passes.
                	if (paramValue == null || paramValue.length() < 1) {
                		paramValue = "0";
                	}
                    // The parse only tests the format, and the created object is discarded; "12.5"
                    // fails here and appends 81012.
                    new Integer(paramValue);
                }
                catch (NumberFormatException ex) {
                    errCode.append("81012");
                    return false;
                }
            } else if (paramType.equals(ParamType_ENUM.FLOAT) ) {
                try {
                	if (paramValue == null || paramValue.length() < 1) {
                		paramValue = "0";
                	}
                    // Float parsing accepts forms such as "1e3" or "2.5f", while "abc" appends
                    // 81013.
                    new Float(paramValue);
                }
                catch (NumberFormatException ex) {
                    errCode.append("81013");
                    return false;
                }
            } else if (paramType.equals(ParamType_ENUM.DECIMAL) || paramType.equals(ParamType_ENUM.PACKED)) {
                try {
                	if (paramValue == null || paramValue.length() < 1) {
                		paramValue = "0";
                	}
                    // DECIMAL and PACKED share the BigDecimal format check, so "1.50" passes for
                    // both; only the appended code tells them apart.
                    new BigDecimal(paramValue);
                }
                catch (NumberFormatException ex) {
                    if (paramType.equals(ParamType_ENUM.DECIMAL)) {
                        // 81014: param value not valid decimal
                        errCode.append("81014");
                    } else {
                    	// 81015: param value not valid packed decimal
                        errCode.append("81015");
                    }
                    return false;
                }
            }

        }
		return true;
	}

	
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}
		
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}
	
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}
	
	public String getElementTag()
	{
		return "PARAM";
	}
	
	/**
	 * Usage and Type name an enum class and its "parse" method for converting attribute text.
	 * ParamType_ENUM.parse throws IllegalArgumentException on unknown text such as "int". The
	 * literal-string flag has no entry in this table.
	 */
	static final EntryAttribute[] entryAttributes =
	{
		new EntryAttribute("OID", true),
		new EntryAttribute("Usage", true, UsageType_ENUM.class, 
				"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("Type",
				true, ParamType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_EDITABLE),
		new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_EDITABLE),		
		new EntryAttribute("Value", false, EntryPropertyType_ENUM.EDITABLE),	
		new EntryAttribute("DisplayText", false, EntryPropertyType_ENUM.NON_EDITABLE),	
		new EntryAttribute("Comment")
	};	
	
	static final EntryChild[] entryChildren =
	{
	};
	
	// No obsolete values yet.
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];	
}
