/*
 * Fixed set of four usage types, In, InOut, CurrentContents and Highlighted, each a single shared
 * instance. Parse turns the stored text back into its constant and toString gives the text.
 * Because parse returns the constants themselves and the constructor is private, parsed values can
 * be compared with ==.
 */
package com.elnetec.dfdm.datamodel;

public final class UsageType_ENUM {
	private String _UsageType_ENUM;

	// Possible UsageType_ENUM values
	//-----------------------------------------------------------------------------------
	public final static UsageType_ENUM IN = new UsageType_ENUM("In");
	public final static UsageType_ENUM IN_OUT = new UsageType_ENUM("InOut");
	public final static UsageType_ENUM CURRENT_CONTENTS = new UsageType_ENUM("CurrentContents");
	public final static UsageType_ENUM HIGHLIGHTED = new UsageType_ENUM("Highlighted");

	// Constructor
	//-----------------------------------------------------------------------------------
	private UsageType_ENUM(String s) {
		_UsageType_ENUM = s;
	}

	// Enumerator Parse Method
	//-----------------------------------------------------------------------------------
	public static UsageType_ENUM parse(String s) {
		// The tests run in order and stop at the first exact match. "inout" or " In" fall through
		// to IllegalArgumentException, and null throws NullPointerException at the first equals.
		if (s.equals("In"))
			return IN;
		if (s.equals("InOut"))
			return IN_OUT;
		if (s.equals("CurrentContents"))
			return CURRENT_CONTENTS;
		if (s.equals("Highlighted"))
			return HIGHLIGHTED;
		throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted UsageType_ENUM value.");
	}

	// To String Method
	//-----------------------------------------------------------------------------------
	public String toString() {
		return _UsageType_ENUM;
	}
}
