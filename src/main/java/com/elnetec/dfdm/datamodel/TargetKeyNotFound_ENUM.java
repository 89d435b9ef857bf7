/*
 * Type-safe enum of three actions, Insert, NoAction and Terminate, built like the other _ENUM
 * classes: private constructor, constants compared by identity, and toString returning the string
 * parse reads.
 */
package com.elnetec.dfdm.datamodel;

public final class TargetKeyNotFound_ENUM
{
	private String _TargetKeyNotFound_ENUM;

	private TargetKeyNotFound_ENUM (String TargetKeyNotFound)
	{ _TargetKeyNotFound_ENUM = TargetKeyNotFound; }

	/**
	 * Any other text, such as "Update", throws IllegalArgumentException naming the value; null
	 * throws NullPointerException.
	 */
	public static TargetKeyNotFound_ENUM parse(String TargetKeyNotFound)
	{ if (TargetKeyNotFound.equals("Insert"))
	    return INSERT;
	  if (TargetKeyNotFound.equals("NoAction"))
	    return NO_ACTION;
	  if (TargetKeyNotFound.equals("Terminate"))
	    return TERMINATE;
	  throw new IllegalArgumentException ("  Value: \""
									      +TargetKeyNotFound
									      +"\" is not an accepted TargetKeyNotFound_ENUM value.");}

	public String toString()
	{ return _TargetKeyNotFound_ENUM; }

	public final static TargetKeyNotFound_ENUM INSERT=new TargetKeyNotFound_ENUM("Insert");
	public final static TargetKeyNotFound_ENUM NO_ACTION=new TargetKeyNotFound_ENUM("NoAction");
	public final static TargetKeyNotFound_ENUM TERMINATE=new TargetKeyNotFound_ENUM("Terminate");
}
