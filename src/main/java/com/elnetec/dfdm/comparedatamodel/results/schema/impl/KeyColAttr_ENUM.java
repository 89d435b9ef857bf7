/*
 * Fixed set of labels for the attributes of one key column, with parse turning a label back into
 * its shared constant.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

public class KeyColAttr_ENUM
{

	public static final KeyColAttr_ENUM EMPTY    = new KeyColAttr_ENUM("");
	public static final KeyColAttr_ENUM POSITION = new KeyColAttr_ENUM("Ordinal Position");
	public static final KeyColAttr_ENUM NAME     = new KeyColAttr_ENUM("Name");
	public static final KeyColAttr_ENUM ORDER    = new KeyColAttr_ENUM("Order");

	private String attr;

	public KeyColAttr_ENUM(String attr)
	{
		super();
		this.attr = attr;
	}

	/**
	 * Returns the shared constants, so == checks such as isNameType hold for parsed values; any
	 * other string throws IllegalArgumentException and null throws NullPointerException.
	 */
	public static KeyColAttr_ENUM parse(String s)
	{
		if ( s.equals("Ordinal Position") ) return POSITION;
		if ( s.equals("Name") ) return NAME;
		if ( s.equals("Order") ) return ORDER;
		if ( s.equals("") ) return EMPTY;
		throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted FieldAttr_ENUM value.");
	}

	@Override
	public String toString() { return attr; }

}
