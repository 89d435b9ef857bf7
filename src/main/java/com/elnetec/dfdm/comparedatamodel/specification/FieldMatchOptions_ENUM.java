/*
 * Type-safe enum of the two field-matching modes, each constant holding its display label, which
 * parse maps back to the constant and toString returns.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

/**
 * An enumeration containing the different options for how to match fields.
 */
@SuppressWarnings("javadoc")
public class FieldMatchOptions_ENUM
{
	private String _FieldMatchOptions_ENUM;

	public static final FieldMatchOptions_ENUM FIELD_NAME = new FieldMatchOptions_ENUM("Field Name"); //$NON-NLS-1$
	public static final FieldMatchOptions_ENUM FIELD_POSITION = new FieldMatchOptions_ENUM("Field Position"); //$NON-NLS-1$

	/**
	 * Private, so the two constants are the only instances.
	 */
	private FieldMatchOptions_ENUM(String type)
	{
		_FieldMatchOptions_ENUM = type;
	}

	/**
	 * Case-sensitive exact match; null throws NullPointerException.
	 */
	public static FieldMatchOptions_ENUM parse(String value)
	{
		if (value.equals("Field Name")) //$NON-NLS-1$
		{
			return (FIELD_NAME);
		}
		else if (value.equals("Field Position")) //$NON-NLS-1$
		{
			return (FIELD_POSITION);
		}
		else
		{
			throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted FieldMatchOptions_ENUM value."); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * parse(x.toString()) returns x.
	 */
	public String toString()
	{
		return (_FieldMatchOptions_ENUM);
	}
}
