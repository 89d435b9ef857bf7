/*
 * Type-safe enum of five actions for an existing target table: Recreate, ClearRecords, NoAction,
 * Append and Prepend. The private constructor keeps the constants the only instances, and toString
 * gives back the string that parse accepts.
 */
package com.elnetec.dfdm.datamodel;

public final class TargetTableFound_ENUM
{
	private String _TargetTableFound_ENUM;

	private TargetTableFound_ENUM (String TargetTableFound)
	{ _TargetTableFound_ENUM = TargetTableFound; }

	/**
	 * Exact, case-sensitive matching against each string in turn; unknown text throws
	 * IllegalArgumentException quoting it, and null throws NullPointerException.
	 */
	public static TargetTableFound_ENUM parse(String TargetTableFound)
	{ if (TargetTableFound.equals("ClearRecords"))
	    return CLEAR_RECORDS;
	  if (TargetTableFound.equals("NoAction"))
	    return NO_ACTION;
	  if (TargetTableFound.equals("Recreate"))
	    return RECREATE;
	  if (TargetTableFound.equals("Prepend"))
	    return PREPEND;
	  if (TargetTableFound.equals("Append"))
	    return APPEND;
	  throw new IllegalArgumentException ("  Value: \""
									      +TargetTableFound
									      +"\" is not an accepted TargetTableFound_ENUM value.");}

	public String toString()
	{ return _TargetTableFound_ENUM; }

	public final static TargetTableFound_ENUM RECREATE=new TargetTableFound_ENUM("Recreate");
	public final static TargetTableFound_ENUM CLEAR_RECORDS=new TargetTableFound_ENUM("ClearRecords");
	public final static TargetTableFound_ENUM NO_ACTION=new TargetTableFound_ENUM("NoAction");
	public final static TargetTableFound_ENUM APPEND=new TargetTableFound_ENUM("Append");
	public final static TargetTableFound_ENUM PREPEND=new TargetTableFound_ENUM("Prepend");
}
