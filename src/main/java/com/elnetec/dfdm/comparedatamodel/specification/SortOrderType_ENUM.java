/*
 * Type-safe enumeration of sort-order kinds built on a private constructor, so the five public
 * constants are the only instances. parse maps display text to a constant, ignoring case, and
 * toString gives that text back, so parse(c.toString()) returns c for each constant.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

/**
 * Type-safe enum for type of sort to use on test data.
 */
public class SortOrderType_ENUM
{
	/**
	 * Display text fixed at construction; toString returns it and parse matches against the same
	 * strings.
	 */
	private String _SortOrderType_ENUM;
	
	
	private SortOrderType_ENUM(String value)  {
		_SortOrderType_ENUM=value;
	}
	
	
	/**
	 * A null value throws NullPointerException at the first comparison. Text that matches none of
	 * the five, such as "Index", reaches the IllegalArgumentException. Because the shared
	 * constants are returned, results can be compared with ==.
	 */
	public static SortOrderType_ENUM parse(String value)
	{
		if(value.equalsIgnoreCase("Primary Key"))return PRIMARY_KEY;
		if(value.equalsIgnoreCase("Unique Index"))return UNIQUE_INDEX;
		if(value.equalsIgnoreCase("First Field"))return FIRST_FIELD;
		if(value.equalsIgnoreCase("Unique Key"))return UNIQUE_KEY;
		if(value.equalsIgnoreCase("User Defined"))return USER_DEFINED;
		throw new IllegalArgumentException("  Value: \""+value+"\" is not an accepted SortOrderType_ENUM value.");
	}
	
	public static final SortOrderType_ENUM PRIMARY_KEY=new SortOrderType_ENUM("Primary Key");
	public static final SortOrderType_ENUM UNIQUE_INDEX=new SortOrderType_ENUM("Unique Index");
	public static final SortOrderType_ENUM FIRST_FIELD=new SortOrderType_ENUM("First Field");
	public static final SortOrderType_ENUM UNIQUE_KEY=new SortOrderType_ENUM("Unique Key");
	public static final SortOrderType_ENUM USER_DEFINED=new SortOrderType_ENUM("User Defined");
	
	
	public String toString()
	{
		return _SortOrderType_ENUM;
	}
}
