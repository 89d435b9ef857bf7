package com.elnetec.dfdm.comparedatamodel.results;

/**
 * DiffType_ENUM is intended to classify the category of difference for compare
 * objects.
 */
public final class DiffType_ENUM {


	/**
	 * DiffType_ENUM.INSERT represents object was inserted into test
	 */
	public static final DiffType_ENUM INSERT = new DiffType_ENUM("INSERT");

	/**
	 * DiffType_ENUM.DELETE represents object was deleted from baseline
	 */
	public static final DiffType_ENUM DELETE = new DiffType_ENUM("DELETE");

	/**
	 * DiffType_ENUM.UPDATE represents object was updated in test
	 */
	public static final DiffType_ENUM UPDATE = new DiffType_ENUM("UPDATE");

	/**
	 * DiffType_ENUM.MOVE represents object experienced a move within the file
	 */
	public static final DiffType_ENUM MOVE = new DiffType_ENUM("MOVE");

	/**
	 * DiffType_ENUM.SAME represents object is the same in baseline and test
	 */
	public static final DiffType_ENUM SAME = new DiffType_ENUM("SAME");

	/**
	 * Set once in the private constructor. Only the five constants exist, so parse returns those
	 * shared instances and == comparisons on them hold.
	 */
	private String diffType_ENUM = null;
	// Keep private to force use of approved Enumeration values
	private DiffType_ENUM(final String value) {

		diffType_ENUM = value;

	}

	/**
	 * Create a DiffType_ENUM instance from a string value.
	 *
	 * @param value the DiffType_ENUM value in a String form
	 *
	 * @return the DiffType_ENUM
	 */
	public static DiffType_ENUM parse(final String value) {

		// A null value throws NullPointerException here. Matching is exact and case-sensitive, so
		// "insert" is rejected.
		if (value.equals("INSERT")) {
			return INSERT;
		} else if (value.equals("DELETE")) {
			return DELETE;
		} else if (value.equals("UPDATE")) {
			return UPDATE;
		} else if (value.equals("MOVE")) {
			return MOVE;
		} else if (value.equals("SAME")) {
			return SAME;
		} else {
			// Any other text, including empty or padded text, throws IllegalArgumentException.
			throw new IllegalArgumentException("  Value: \""+value+"\" is not an accepted DiffType_ENUM value.");
		}

	}

	/**
	 * The string representation of the DiffType_ENUM.
	 *
	 * @return the string representation of the DiffType_ENUM
	 */
	@Override
	public String toString() {

		return diffType_ENUM;

	}


}
