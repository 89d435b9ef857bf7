/*
 * Type-safe enum of two actions for a missing target table, Create and NoAction; only these
 * constants exist, and toString returns the text parse expects.
 */
package com.elnetec.dfdm.datamodel;

public final class TargetTableNotFound_ENUM
{
	private String _TargetTableNotFound_ENUM;

	private TargetTableNotFound_ENUM (String TargetTableNotFound)
	{ _TargetTableNotFound_ENUM = TargetTableNotFound; }

	/**
	 * Anything but "Create" or "NoAction" throws IllegalArgumentException, and null throws
	 * NullPointerException.
	 */
	public static TargetTableNotFound_ENUM parse(String TargetTableNotFound)
	{ if (TargetTableNotFound.equals("Create"))
	    return CREATE;
	  if (TargetTableNotFound.equals("NoAction"))
	    return NO_ACTION;
	  throw new IllegalArgumentException ("  Value: \""
									      +TargetTableNotFound
									      +"\" is not an accepted TargetTableNotFound_ENUM value.");}

	public String toString()
	{ return _TargetTableNotFound_ENUM; }

	public final static TargetTableNotFound_ENUM CREATE=new TargetTableNotFound_ENUM("Create");
	public final static TargetTableNotFound_ENUM NO_ACTION=new TargetTableNotFound_ENUM("NoAction");
}
