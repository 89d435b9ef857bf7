/*
 * Three constants, INSERT, UPDATE and DELETE, whose text equals their names. parse returns the
 * shared instance, so == comparison works and parse(x.toString()) returns x.
 */
package com.elnetec.dfdm.datamodel;

public final class OptionType_ENUM 
{
	private String _OptionType_ENUM;
	
	public static final OptionType_ENUM INSERT = new OptionType_ENUM("INSERT");
	public static final OptionType_ENUM UPDATE = new OptionType_ENUM("UPDATE");
	public static final OptionType_ENUM DELETE = new OptionType_ENUM("DELETE");

	private OptionType_ENUM(String value)
	{
		_OptionType_ENUM = value;
	}
	/**
	 * Exact match only: "insert" or " INSERT" throws IllegalArgumentException quoting the value,
	 * and null throws NullPointerException.
	 */
	public static OptionType_ENUM parse(String name)
    {
        if (name.equals("INSERT"))	return INSERT;
        if (name.equals("UPDATE"))	return UPDATE;
        if (name.equals("DELETE"))	return DELETE;

        throw new IllegalArgumentException("  Value: \"" + name + "\" is not an accepted " + "OptionType_ENUM" + " value.");
    }

	public String toString() {
		return _OptionType_ENUM;
	}    

}
