package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.Cobol_SignEncoding_ENUM;

/**
 * Formatted decimal meta field that adds a COBOL sign encoding, sign text and an explicit-decimal
 * flag to the inherited settings.
 */
public class CobolDecimalMetaField extends FormattedDecimalMetaField
{

	private Cobol_SignEncoding_ENUM _SignEncoding;
	private String _Sign;
	private boolean _ExplicitDecimal;

	public CobolDecimalMetaField()
	{
	}

	/**
	 * CobolDecimalMetaField constructor comment.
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
	public CobolDecimalMetaField(String fieldName, String dbRealTypeName, int colSize,
			int decimalDigits, String defaultValue, boolean dbFieldNullable,
			int offset, FormattedFieldType_ENUM formatType, int precision,
			boolean binary, Cobol_SignEncoding_ENUM signEncoding, String sign,
			boolean explicit)
	{
		// The superclass takes binary before precision, the reverse of this constructor's
		// parameter order, so keep both lists aligned when editing either.
		super(fieldName, dbRealTypeName, colSize, decimalDigits, defaultValue,
				dbFieldNullable, offset, formatType, binary, precision);
		_SignEncoding = signEncoding;
		_Sign = sign;
		_ExplicitDecimal = explicit;
	}

	/**
	 * Gets the signEncoding attribute of the CobolDecimalMetaField object
	 *
	 * @return The signEncoding value
	 */
	public Cobol_SignEncoding_ENUM getSignEncoding()
	{
		return _SignEncoding;
	}

	/**
	 * Sets the signEncoding attribute of the CobolDecimalMetaField object
	 *
	 * @param sign
	 *            The new signEncoding value
	 */
	public void setSignEncoding(Cobol_SignEncoding_ENUM sign)
	{
		_SignEncoding = sign;
	}

	/**
	 * Gets the sign attribute of the CobolDecimalMetaField object
	 *
	 * @return The sign value
	 */
	public String getSign()
	{
		return _Sign;
	}

	/**
	 * Sets the sign attribute of the CobolDecimalMetaField object
	 *
	 * @param sign
	 *            The new sign value
	 */
	public void setSign(String sign)
	{
		_Sign = sign;
	}

	/**
	 * Gets the explicitDecimal attribute of the CobolDecimalMetaField object
	 *
	 * @return The explicitDecimal value
	 */
	public boolean getExplicitDecimal()
	{
		return _ExplicitDecimal;
	}

	/**
	 * Gets the explicitDecimalAsString attribute of the CobolDecimalMetaField object
	 *
	 * @return The explicitDecimalAsString value
	 */
	public String getExplicitDecimalAsString()
	{
		return String.valueOf(_ExplicitDecimal);
	}

	/**
	 * Sets the explicitDecimal attribute of the CobolDecimalMetaField object
	 *
	 * @param expl
	 *            The new explicitDecimal value
	 */
	public void setExplicitDecimal(boolean expl)
	{
		_ExplicitDecimal = expl;
	}

	/**
	 * Sets the explicitDecimal attribute of the CobolDecimalMetaField object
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
	 * These are appended to the superclass attributes. Getter and setter are named here as
	 * strings, so renaming getExplicitDecimalAsString or setExplicitDecimal must be matched here.
	 * SignEncoding text is read through the enum's "parse" method.
	 */
	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
			new EntryAttribute("SignEncoding", false, Cobol_SignEncoding_ENUM.class,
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
	 * Gets the entryAttributes attribute of the CobolDecimalMetaField object
	 *
	 * @return The entryAttributes value
	 */
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Superclass entries come first, followed by this class's own.
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	/**
	 * Gets the entryChildren attribute of the CobolDecimalMetaField object
	 *
	 * @return The entryChildren value
	 */
	@Override
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren);
	}

	/**
	 * Gets the obsoleteValues attribute of the CobolDecimalMetaField object
	 *
	 * @return The obsoleteValues value
	 */
	@Override
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	/**
	 * Gets the elementTag attribute of the CobolDecimalMetaField object
	 *
	 * @return The elementTag value
	 */
	@Override
	public String getElementTag()
	{
		// Element tag for this type; each COBOL meta field class returns a different one.
		return "COBOL_DECIMAL_META_FIELD";
	}

}
