package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.Cobol_SignEncoding_ENUM;

/**
 * Formatted float meta field with COBOL sign encoding, sign text and an explicit-decimal flag. It
 * stores its own precision because the float superclass constructor takes none.
 */
public class CobolFloatMetaField extends FormattedFloatMetaField
{

	private int _Precision;
	private Cobol_SignEncoding_ENUM _SignEncoding;
	private String _Sign;
	private boolean _ExplicitDecimal;

	public CobolFloatMetaField()
	{
	}

	/**
	 * CobolFloatMetaField constructor comment.
	 *
	 * @param fieldName
	 *            String
	 * @param dbRealTypeName
	 *            String
	 * @param colSize
	 *            int
	 * @param defaultValue
	 *            String
	 * @param dbFieldNullable
	 *            boolean
	 */
	public CobolFloatMetaField(String fieldName, String dbRealTypeName, int colSize,
			int decimalDigits, String defaultValue, boolean dbFieldNullable,
			int offset, FormattedFieldType_ENUM formatType, int precision,
			boolean binary, Cobol_SignEncoding_ENUM signEncoding, String sign,
			boolean explicit)
	{
		// No precision argument exists here, so precision is kept in this class below.
		super(fieldName, dbRealTypeName, colSize, decimalDigits, defaultValue,
				dbFieldNullable, offset, formatType, binary);
		_Precision = precision;
		_SignEncoding = signEncoding;
		_Sign = sign;
		_ExplicitDecimal = explicit;
	}

	/**
	 * Gets the precision attribute of the CobolFloatMetaField object
	 *
	 * @return The precision value
	 */
	public int getPrecision()
	{
		return _Precision;
	}

	/**
	 * Gets the precisionAsString attribute of the CobolFloatMetaField object
	 *
	 * @return The precisionAsString value
	 */
	public String getPrecisionAsString()
	{
		return String.valueOf(_Precision);
	}

	/**
	 * Sets the precision attribute of the CobolFloatMetaField object
	 *
	 * @param prec
	 *            The new precision value
	 */
	public void setPrecision(int prec)
	{
		_Precision = prec;
	}

	/**
	 * Sets the precision attribute of the CobolFloatMetaField object
	 *
	 * @param prec
	 *            The new precision value
	 */
	public void setPrecision(String prec)
	{
		// Null or empty text sets precision to 0 rather than failing.
		if (prec == null || prec.length() == 0)
		{
			setPrecision(0);
			return;
		}

		try
		{
			// "12" gives 12. "1.5", " 7" and values beyond Integer.MAX_VALUE throw and fall back
			// to 0 below.
			setPrecision(Integer.parseInt(prec));
		}
		catch (NumberFormatException e)
		{
			setPrecision(0);
			return;
		}
	}

	/**
	 * Gets the signEncoding attribute of the CobolFloatMetaField object
	 *
	 * @return The signEncoding value
	 */
	public Cobol_SignEncoding_ENUM getSignEncoding()
	{
		return _SignEncoding;
	}

	/**
	 * Sets the signEncoding attribute of the CobolFloatMetaField object
	 *
	 * @param sign
	 *            The new signEncoding value
	 */
	public void setSignEncoding(Cobol_SignEncoding_ENUM sign)
	{
		_SignEncoding = sign;
	}

	/**
	 * Gets the sign attribute of the CobolFloatMetaField object
	 *
	 * @return The sign value
	 */
	public String getSign()
	{
		return _Sign;
	}

	/**
	 * Sets the sign attribute of the CobolFloatMetaField object
	 *
	 * @param sign
	 *            The new sign value
	 */
	public void setSign(String sign)
	{
		_Sign = sign;
	}

	/**
	 * Gets the explicitDecimal attribute of the CobolFloatMetaField object
	 *
	 * @return The explicitDecimal value
	 */
	public boolean getExplicitDecimal()
	{
		return _ExplicitDecimal;
	}

	/**
	 * Gets the explicitDecimalAsString attribute of the CobolFloatMetaField object
	 *
	 * @return The explicitDecimalAsString value
	 */
	public String getExplicitDecimalAsString()
	{
		return String.valueOf(_ExplicitDecimal);
	}

	/**
	 * Sets the explicitDecimal attribute of the CobolFloatMetaField object
	 *
	 * @param expl
	 *            The new explicitDecimal value
	 */
	public void setExplicitDecimal(boolean expl)
	{
		_ExplicitDecimal = expl;
	}

	/**
	 * Sets the explicitDecimal attribute of the CobolFloatMetaField object
	 *
	 * @param expl
	 *            The new explicitDecimal value
	 */
	public void setExplicitDecimal(String expl)
	{
		// Only "true", in any letter case, gives true; null or any other text gives false.
		setExplicitDecimal(Boolean.valueOf(expl).booleanValue());
	}

	/**
	 * Precision travels as text through getPrecisionAsString and setPrecision(String), so an
	 * unparsable stored value reads back as 0. Getter and setter names are strings here, so
	 * renaming those methods must be matched. SignEncoding text is read through the enum's "parse"
	 * method.
	 */
	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
			new EntryAttribute("Precision", true, "getPrecisionAsString", "setPrecision"),
			new EntryAttribute("SignEncoding", true, Cobol_SignEncoding_ENUM.class,
					"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("Sign", true),
			new EntryAttribute("ExplicitDecimal", true, "getExplicitDecimalAsString",
					"setExplicitDecimal") };

	/**
	 * This class adds no children or obsolete values, so the concat calls return the superclass
	 * contents.
	 */
	final static EntryChild[] entryChildren = new EntryChild[] {};

	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	/**
	 * Gets the entryAttributes attribute of the CobolFloatMetaField object
	 *
	 * @return The entryAttributes value
	 */
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Superclass entries come first, followed by this class's own four.
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	/**
	 * Gets the entryChildren attribute of the CobolFloatMetaField object
	 *
	 * @return The entryChildren value
	 */
	@Override
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren);
	}

	/**
	 * Gets the obsoleteValues attribute of the CobolFloatMetaField object
	 *
	 * @return The obsoleteValues value
	 */
	@Override
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	/**
	 * Gets the elementTag attribute of the CobolFloatMetaField object
	 *
	 * @return The elementTag value
	 */
	@Override
	public String getElementTag()
	{
		// Element tag for this type; each COBOL meta field class returns a different one.
		return "COBOL_FLOAT_META_FIELD";
	}

}
