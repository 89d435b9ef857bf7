/*
 * Type-safe enum of four actions, DeleteAndInsert, NoAction, Update and Terminate. Only the
 * constants exist, so instances compare with ==, and toString returns the same text parse accepts,
 * giving a round trip.
 */
package com.elnetec.dfdm.datamodel;

public final class TargetKeyFound_ENUM
{
	private String _TargetKeyFound_ENUM;

	private TargetKeyFound_ENUM (String TargetKeyFound)
	{ _TargetKeyFound_ENUM = TargetKeyFound; }

	/**
	 * Matching is exact and case-sensitive: "update" throws IllegalArgumentException, and a null
	 * argument throws NullPointerException from equals.
	 */
	public static TargetKeyFound_ENUM parse(String TargetKeyFound)
	{ if (TargetKeyFound.equals("DeleteAndInsert"))
	    return DELETE_AND_INSERT;
	  if (TargetKeyFound.equals("NoAction"))
	    return NO_ACTION;
	  if (TargetKeyFound.equals("Update"))
	    return UPDATE;
	  if (TargetKeyFound.equals("Terminate"))
	    return TERMINATE;
	  throw new IllegalArgumentException ("  Value: \""
									      +TargetKeyFound
									      +"\" is not an accepted TargetKeyFound_ENUM value.");}

	public String toString()
	{ return _TargetKeyFound_ENUM; }

	public final static TargetKeyFound_ENUM DELETE_AND_INSERT=new TargetKeyFound_ENUM("DeleteAndInsert");
	public final static TargetKeyFound_ENUM UPDATE=new TargetKeyFound_ENUM("Update");
	public final static TargetKeyFound_ENUM NO_ACTION=new TargetKeyFound_ENUM("NoAction");
	public final static TargetKeyFound_ENUM TERMINATE=new TargetKeyFound_ENUM("Terminate");
}
