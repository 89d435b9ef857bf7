/*
 * Maps five int sign codes to five shared instances and back. The private constructor means only
 * these five instances exist, so each code has exactly one object and identity comparison holds.
 * parse turns a code into its instance, getType returns the code, and toString gives the
 * constant's name as text.
 */
package com.elnetec.dfdm.ddefcbl;

/**
 * Sign kind and position of a numeric field, held as an int code. The text of each constant is
 * what Cobol_SignEncoding_ENUM.parse reads.
 */
public final class Signage_Enum
{
	private int _Signage_Enum;

	public static final int Unsigned = 0;
	public static final int SignImbedded = 1;
	public static final int SignImbeddedLeading = 2;
	public static final int SignSeparateTrailing = 3;
	public static final int SignSeparateLeading = 4;

	public static final Signage_Enum UNSIGNED = new Signage_Enum(Unsigned);
	public static final Signage_Enum SIGNIMBEDDED = new Signage_Enum(SignImbedded);
	public static final Signage_Enum SIGNIMBEDDEDLEADING = new Signage_Enum(SignImbeddedLeading);
	public static final Signage_Enum SIGNSEPARATETRAILING = new Signage_Enum(SignSeparateTrailing);
	public static final Signage_Enum SIGNSEPARATELEADING = new Signage_Enum(SignSeparateLeading);

	private Signage_Enum(int i)
	{
		_Signage_Enum = i;
	}

	public int getType()
	{
		return _Signage_Enum;
	}

	public static Signage_Enum parse(int i)
	{
		if (i == Unsigned)
			return UNSIGNED;
		else if (i == SignImbedded)
			return SIGNIMBEDDED;
		else if (i == SignImbeddedLeading)
			return SIGNIMBEDDEDLEADING;
		else if (i == SignSeparateTrailing)
			return SIGNSEPARATETRAILING;
		else if (i == SignSeparateLeading)
			return SIGNSEPARATELEADING;
		// Any code outside 0 to 4, such as 7, throws IllegalArgumentException instead of falling
		// back to UNSIGNED.
		throw new IllegalArgumentException("  Value: \"" + i + "\" is not an accepted enum value." );
	}

	public String toString()
	{
		switch (_Signage_Enum)
		{
			case SignImbedded:
				return "SignImbedded";
			case SignImbeddedLeading:
				return "SignImbeddedLeading";
			case SignSeparateTrailing:
				return "SignSeparateTrailing";
			case SignSeparateLeading:
				return "SignSeparateLeading";
			// Code 0 lands here. No instance can hold another value, so this branch always yields
			// "Unsigned".
			default:
				return "Unsigned";
		}
	}
}
