/*
 * Fixed enumeration of three generation option types. Each constant holds a display label, which
 * toString returns and parse maps back to the matching constant.
 */
package com.elnetec.dfdm.datamodel.concrete;

public final class GenerationOptionType_ENUM
{
	private String _generationOptionType_ENUM; 

	public static final GenerationOptionType_ENUM DETERMINED_BY_SOURCE = new GenerationOptionType_ENUM("Determined by Source");
	public static final GenerationOptionType_ENUM DETERMINED_BY_METADATA = new GenerationOptionType_ENUM("Determined by Record Layout");
	public static final GenerationOptionType_ENUM DETERMINED_BY_GENERATIONOPTION = new GenerationOptionType_ENUM("Determined by Generation option");
	
	private GenerationOptionType_ENUM(String s)
	{
		_generationOptionType_ENUM = s;
	}

	/**
	 * Matches s exactly and case-sensitively against the three labels, so "Determined by Source"
	 * yields DETERMINED_BY_SOURCE. Any other text throws IllegalArgumentException, and a null s
	 * throws NullPointerException at the first equals call.
	 */
	public static GenerationOptionType_ENUM parse(String s)
	//returns an enum object matching param s
	{
		if (s.equals("Determined by Source")) return DETERMINED_BY_SOURCE;
		if (s.equals("Determined by Record Layout")) return DETERMINED_BY_METADATA; 
		if (s.equals("Determined by Generation option")) return DETERMINED_BY_GENERATIONOPTION;
		throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted Boolean_ENUM value.");
	}

	@Override
	public String toString()
	{
		return _generationOptionType_ENUM;
	}

}
