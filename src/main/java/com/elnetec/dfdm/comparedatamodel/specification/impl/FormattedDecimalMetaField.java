/*
 * Decimal field for formatted records that adds an offset, a format type, a binary flag and a
 * precision. Each property has a typed getter and setter plus string-based forms. The static
 * entryAttributes table names those string methods, so the entry-holder code can read and write
 * each property by name. The getEntry methods combine the superclass's tables with this class's,
 * so inherited properties stay reachable alongside the four added here.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class FormattedDecimalMetaField
		extends DecimalMetaField
        implements IFormattedMetaField
{
	/**
	 * Set to 0 when the string setter gets null, empty or non-integer text.
	 */
	private int _FieldOffset;
	private FormattedFieldType_ENUM _FormatType;
	private boolean _Binary;
	private int _Precision;

	public FormattedDecimalMetaField() {}

	public FormattedDecimalMetaField(String fieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int offset, FormattedFieldType_ENUM formatType, boolean binary, int precision)
	{
		// Calls the six-argument init, which takes no ordinal position, unlike the seven-argument
		// DecimalMetaField constructor.
		init(fieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable);

		_FieldOffset = offset;
		_FormatType  = formatType;
		_Binary      = binary;
		_Precision   = precision;
	}

	public int getFieldOffset()
	{
		return _FieldOffset;
	}

	public String getFieldOffsetAsString()
	{
		return String.valueOf(_FieldOffset);
	}

	public void setFieldOffset(int offset)
	{
		_FieldOffset = offset;
	}

	public void setFieldOffset(String offset)
	{
		// Null or empty text, such as "", sets the offset to 0 instead of failing.
		if( offset == null || offset.length() == 0 )
		{
			setFieldOffset(0);
		}
		else
		{
			try
			{
				final int i = Integer.parseInt(offset);
				setFieldOffset(i);
			}
			catch(NumberFormatException nfe)
			{
				// Text such as "12a" fails to parse and also becomes 0, so afterwards
				// getFieldOffsetAsString returns "0".
				setFieldOffset(0);
			}
		}
	}

	public FormattedFieldType_ENUM getFormatType()
	{
		return _FormatType;
	}

	public String getFormatTypeAsString()
	{
		try
		{
			// An unset format type throws here, and the catch turns that into a null string.
			return _FormatType.toString();
		}
		catch(NullPointerException npe)
		{
			return null;
		}
	}

	public void setFormatType(FormattedFieldType_ENUM type)
	{
		_FormatType = type;
	}

	public void setFormatType(String type)
	{
		// Unknown names make parse throw IllegalArgumentException, and null text throws
		// NullPointerException. Unlike the numeric string setters, this setter has no fallback.
		setFormatType(FormattedFieldType_ENUM.parse(type));
	}

	public boolean getBinary()
	{
		return _Binary;
	}

	public String getBinaryAsString()
	{
		return String.valueOf(_Binary);
	}

	public void setBinary(boolean bin)
	{
		_Binary = bin;
	}

	public void setBinary(String bin)
	{
		// Boolean.valueOf gives true only for "true" in any letter case; any other text, null
		// included, sets false.
		setBinary(Boolean.valueOf(bin).booleanValue());
	}

	public int getPrecision()
	{
		return _Precision;
	}

	public String getPrecisionAsString()
	{
		return String.valueOf(_Precision);
	}

	public void setPrecision(int prec)
	{
		_Precision = prec;
	}

	public void setPrecision(String prec)
	{
		// Uses the same fallback as setFieldOffset: null, empty or non-integer text sets the
		// precision to 0.
		if( prec == null || prec.length() == 0 )
		{
			setPrecision(0);
		}
		else
		{
			try
			{
				final int i = Integer.parseInt(prec);
				setPrecision(i);
			}
			catch(NumberFormatException nfe)
			{
				setPrecision(0);
			}
		}
	}

	/* ------------------------------------------------------------------------------- */
	/* entryAttributes entries: attribute name, whether the value can change,          */
	/* getter method name and setter method name.                                      */
	/* entryChildren and obsoleteValues are empty.                                     */
	/* ------------------------------------------------------------------------------- */
	static final EntryAttribute[] entryAttributes =
		{
			new EntryAttribute("FieldOffset", true, "getFieldOffsetAsString", "setFieldOffset"),
			new EntryAttribute("FormatType", true, "getFormatTypeAsString", "setFormatType"),
			new EntryAttribute("Binary", true, "getBinaryAsString", "setBinary"),
			new EntryAttribute("Precision", true, "getPrecisionAsString", "setPrecision")
		};

	/**
	 * These two tables are empty, so this class adds no children or obsolete values of its own.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] {};
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	public EntryAttribute[] getEntryAttributes()
	{
		// Adds the four attributes declared here to the inherited ones, so the parent's properties
		// can still be reached by name.
		return concat(super.getEntryAttributes(),entryAttributes);
	}

	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(),entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(),obsoleteValues);
	}

	public String getElementTag()
	{
		// Fixed element tag that identifies this field type.
		return "FORMATTED_DECIMAL_META_FIELD";
	}
}
