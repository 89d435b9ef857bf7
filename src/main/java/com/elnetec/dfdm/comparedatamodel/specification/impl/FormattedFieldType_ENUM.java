/*
 * Type-safe set of four format kinds, each a shared constant that wraps its display name. parse
 * maps an exact, case-sensitive name back to the matching constant, and toString returns the name,
 * so the two are inverses for the four constants.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class FormattedFieldType_ENUM
{
	private String _FormattedFieldType_ENUM;

	public static final FormattedFieldType_ENUM PARSED = new FormattedFieldType_ENUM("Parsed");
	public static final FormattedFieldType_ENUM COBOL = new FormattedFieldType_ENUM("Cobol");
	public static final FormattedFieldType_ENUM OCCURS = new FormattedFieldType_ENUM("Occurs");
	public static final FormattedFieldType_ENUM REDEFINES = new FormattedFieldType_ENUM("Redefines");

	/**
	 * The constructor is public, so other instances can be made; because equals is not overridden,
	 * they compare unequal to the constants.
	 */
	public FormattedFieldType_ENUM(String str)
	{
		_FormattedFieldType_ENUM = str;
	}

	public static FormattedFieldType_ENUM parse(String str)
	{
		if( str.equals("Parsed") )
		{
			return PARSED;
		}
		else if( str.equals("Cobol") )
		{
			return COBOL;
		}
		else if( str.equals("Occurs") )
		{
			return OCCURS;
		}
		else if( str.equals("Redefines") )
		{
			return REDEFINES;
		}
		else
		{
			// Any other text, such as "cobol" in lower case, is rejected. A null argument fails
			// earlier, with a NullPointerException from equals.
			throw new IllegalArgumentException(new StringBuilder().append("  Value: \"").append(str).append("\" is not an accepted FormattedFieldType_ENUM value.").toString());
		}
	}

	public String toString()
	{
		return _FormattedFieldType_ENUM;
	}
}
