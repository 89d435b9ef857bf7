/*
 * Hand-written enumeration of function types. Each constant is a single instance carrying a text
 * value and is registered in a shared map, so parse turns that exact text back into the constant
 * and toString returns it.
 */
package com.elnetec.dfdm.datamodel;

public final class FunctionType_ENUM
{
	/**
	 * Must stay above the constants: static fields initialize in source order, and the
	 * constructor's put call would otherwise find a null map.
	 */
	private static final java.util.HashMap<String, FunctionType_ENUM> parseMap = new java.util.HashMap<String, FunctionType_ENUM>();

	public static final FunctionType_ENUM DATA_GENERATION = new FunctionType_ENUM( "Data_Generation");
	public static final FunctionType_ENUM USER_DATA_GENERATION = new FunctionType_ENUM( "User_Data_Generation");
	public static final FunctionType_ENUM CW_DATA_GENERATION = new FunctionType_ENUM( "CW_Data_Generation");
	public static final FunctionType_ENUM CONVENTIONAL = new FunctionType_ENUM( "Conventional");
	public static final FunctionType_ENUM WRAPPER_CW_DATA_GENERATION = new FunctionType_ENUM( "Wrapper_CW_Data_Generation");
	public static final FunctionType_ENUM WRAPPER_USER_DATA_GENERATION = new FunctionType_ENUM( "Wrapper_User_Data_Generation");
	public static final FunctionType_ENUM INNER_CW_DATA_GENERATION = new FunctionType_ENUM( "Inner_CW_Data_Generation");
	public static final FunctionType_ENUM INNER_USER_DATA_GENERATION = new FunctionType_ENUM( "Inner_User_Data_Generation");
	public static final FunctionType_ENUM WRAPPER_CW_PATTERN_GENERATION = new FunctionType_ENUM( "Wrapper_CW_Pattern_Generation");

	private String _FunctionType_ENUM;

	private FunctionType_ENUM(String value)
	{
		_FunctionType_ENUM = value;
		parseMap.put(_FunctionType_ENUM, this);
	}

	public static FunctionType_ENUM parse(String arg)
	{
		// Exact, case-sensitive lookup: parse("Conventional") gives CONVENTIONAL, while
		// "conventional", an unknown string or null gives null.
		return parseMap.get(arg);
	}

	@Override
	public String toString()
	{
		return _FunctionType_ENUM;
	}
}
