/*
 * Defines the closed set of parameter types as a type-safe enumeration. The private constructor
 * means the seventeen constants are the only instances, so they can be compared with == or equals.
 * parse turns the exact name text back into its constant, and toString returns that same text, so
 * parse(t.toString()) yields t for each constant.
 */
package com.elnetec.dfdm.datamodel;

/**
 * ParamType Enumerator defines ParamType of a Param Object.
 **/
public final class ParamType_ENUM
{
	private String _ParamType_ENUM;
	
	private ParamType_ENUM(String name)
	{
		_ParamType_ENUM = name;
	}

	public static final ParamType_ENUM RECORD = new ParamType_ENUM("Record");
	public static final ParamType_ENUM STRING = new ParamType_ENUM("String");
	public static final ParamType_ENUM CLOB = new ParamType_ENUM("Clob");
	public static final ParamType_ENUM BLOB = new ParamType_ENUM("Blob");
	public static final ParamType_ENUM BOOLEAN = new ParamType_ENUM("Boolean");
	public static final ParamType_ENUM INTEGER = new ParamType_ENUM("Integer");
	public static final ParamType_ENUM DECIMAL = new ParamType_ENUM("Decimal");
	public static final ParamType_ENUM PACKED = new ParamType_ENUM("Packed");
	public static final ParamType_ENUM FLOAT = new ParamType_ENUM("Float");
	public static final ParamType_ENUM DATE = new ParamType_ENUM("Date");
	public static final ParamType_ENUM TIME = new ParamType_ENUM("Time");
	public static final ParamType_ENUM TIMESTAMP = new ParamType_ENUM("Timestamp");
	public static final ParamType_ENUM REAL = new ParamType_ENUM("Real");
	public static final ParamType_ENUM BIGDECIMAL = new ParamType_ENUM("BigDecimal");
	public static final ParamType_ENUM FIELD = new ParamType_ENUM("Field");
	public static final ParamType_ENUM LIST = new ParamType_ENUM("List");
	public static final ParamType_ENUM XML = new ParamType_ENUM("Xml");
	
	/**
	 * Matching is exact and case-sensitive: "Integer" gives INTEGER, but "integer" or " Integer"
	 * throws IllegalArgumentException, and a null argument throws NullPointerException from
	 * s.equals. A new constant needs its own branch here before it can be parsed.
	 */
	public static ParamType_ENUM parse(String s)
	{
		if (s.equals("Blob"))
		{
			return BLOB;
		}
		else if (s.equals("Boolean"))
		{
			return BOOLEAN;
		}
		else if (s.equals("Clob"))
		{
			return CLOB;
		}
		else if (s.equals("Xml"))
		{
			return XML;
		}
		else if (s.equals("Date"))
		{
			return DATE;
		}
		else if (s.equals("Decimal"))
		{
			return DECIMAL;
		}
		else if (s.equals("Float"))
		{
			return FLOAT;
		}
		else if (s.equals("Integer"))
		{
			return INTEGER;
		}
		else if (s.equals("Packed"))
		{
			return PACKED;
		}
		else if (s.equals("Record"))
		{
			return RECORD;
		}
		else if (s.equals("String"))
		{
			return STRING;
		}
		else if (s.equals("Time"))
		{
			return TIME;
		}
		else if (s.equals("Timestamp"))
		{
			return TIMESTAMP;
		}
		else if (s.equals("Real"))
		{
			return REAL;
		}
		else if (s.equals("BigDecimal"))
		{
			return BIGDECIMAL;
		}
		else if (s.equals("Field"))
		{
			return FIELD;
		}
		else if (s.equals("List"))
		{
			return LIST;
		}
		else
		{
			throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted ParamType_ENUM value.");
		}
	}

	/**
	 * Returns the name given at construction, such as "BigDecimal" for BIGDECIMAL, which is the
	 * text that parse accepts.
	 */
	public String toString()
	{
		return _ParamType_ENUM;
	}
}
