/*
 * Two-valued enumeration, TRUE and FALSE. parse accepts only the exact texts "True" and "False"
 * and throws IllegalArgumentException otherwise, and toString returns that same text.
 */
package com.elnetec.dfdm.datamodel;

public final class PartOfChoice_ENUM
{
	private String _PartOfChoice_ENUM;
	
	private PartOfChoice_ENUM(String name)
	{
		_PartOfChoice_ENUM = name;
	}

	public static final PartOfChoice_ENUM TRUE = new PartOfChoice_ENUM("True");
	public static final PartOfChoice_ENUM FALSE = new PartOfChoice_ENUM("False");
	
	public static PartOfChoice_ENUM parse(String s)
	{
		if (s.equals("False"))
		{
			return FALSE;
		}
		else if (s.equals("True"))
		{
			return TRUE;
		}
		else
		{
			throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted PartOfChoice_ENUM value.");
		}
	}

	public String toString()
	{
		return _PartOfChoice_ENUM;
	}
}
