package com.elnetec.dfdm.ddefcbl;

/**
 * Padding and truncation rules of FormatOptions; compared by identity.
 */
public final class Rule_Enum
{
	private int _Rule_Enum;

	public static final Rule_Enum ALLOW = new Rule_Enum(0);
	public static final Rule_Enum DISALLOW = new Rule_Enum(1);
	public static final Rule_Enum WARN = new Rule_Enum(2);

	private Rule_Enum(int i)
	{
		_Rule_Enum = i;
	}
}
