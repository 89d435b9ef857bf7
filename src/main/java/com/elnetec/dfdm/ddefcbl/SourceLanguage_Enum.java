package com.elnetec.dfdm.ddefcbl;

/**
 * Source language from which a data type was derived.
 */
public final class SourceLanguage_Enum
{
	private int _SourceLanguage_Enum;

	public static final SourceLanguage_Enum DDEF_SOURCE_COBOL = new SourceLanguage_Enum(0);

	private SourceLanguage_Enum(int i)
	{
		_SourceLanguage_Enum = i;
	}
}
