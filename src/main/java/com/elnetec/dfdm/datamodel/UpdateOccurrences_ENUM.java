/*
 * Fixed two-value type whose constants FIRST and ALL carry the texts "First" and "All". Parse maps
 * those texts back to the same constants and toString returns them, so each undoes the other.
 */
package com.elnetec.dfdm.datamodel;

public final class UpdateOccurrences_ENUM {
	private String _UpdateOccurrences_ENUM;

	// Possible UpdateOccurrences_ENUM values
	//-----------------------------------------------------------------------------------
	public final static UpdateOccurrences_ENUM FIRST = new UpdateOccurrences_ENUM("First");
	public final static UpdateOccurrences_ENUM ALL = new UpdateOccurrences_ENUM("All");

	// Constructor
	//-----------------------------------------------------------------------------------
	private UpdateOccurrences_ENUM(String s) {
		_UpdateOccurrences_ENUM = s;
	}

	// Enumerator Parse Method
	//-----------------------------------------------------------------------------------
	public static UpdateOccurrences_ENUM parse(String s) {
		// Matching is exact and case-sensitive, so "all" is rejected with
		// IllegalArgumentException. A null argument throws NullPointerException from s.equals.
		if (s.equals("All"))
			return ALL;
		if (s.equals("First"))
			return FIRST;
		throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted UpdateOccurrences_ENUM value.");
	}

	// To String Method
	//-----------------------------------------------------------------------------------
	public String toString() {
		return _UpdateOccurrences_ENUM;
	}
}
