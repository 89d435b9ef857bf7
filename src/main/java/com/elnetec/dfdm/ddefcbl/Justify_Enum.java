package com.elnetec.dfdm.ddefcbl;

/**
 * Justification of displayed values; compared by identity.
 */
public final class Justify_Enum
{
	private int _Justify_Enum;

	public static final Justify_Enum LEFTJUSTIFY = new Justify_Enum(0);
	public static final Justify_Enum RIGHTJUSTIFY = new Justify_Enum(1);

	private Justify_Enum(int i)
	{
		_Justify_Enum = i;
	}
}
