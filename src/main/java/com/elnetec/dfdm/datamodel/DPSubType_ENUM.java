/*
 * Follows the same two-constant pattern as DPStatus_ENUM. Each label equals its field name, so
 * parse(x.toString()) returns x for either constant.
 */
package com.elnetec.dfdm.datamodel;

/**
 * DP subtypes.
 */
public class DPSubType_ENUM {
	private String _DPSubType_ENUM;

	public final static DPSubType_ENUM STANDARD = new DPSubType_ENUM("STANDARD");
	public final static DPSubType_ENUM TRANSLATE_FAIL_CONDITION = new DPSubType_ENUM("TRANSLATE_FAIL_CONDITION");

	private DPSubType_ENUM( String DPSubType_ENUM ) {
		_DPSubType_ENUM = DPSubType_ENUM;
	}

	public static DPSubType_ENUM parse( String value ) {
		// Exact, case-sensitive match: any other string, such as standard, throws
		// IllegalArgumentException, and null throws NullPointerException.
		if (value.equals("STANDARD")) {
			return STANDARD;
		} else if (value.equals("TRANSLATE_FAIL_CONDITION")) {
			return TRANSLATE_FAIL_CONDITION;
		} else {
			throw new IllegalArgumentException("  Value: " + "\"" + value + "\"" + " is not an accepted DPSubType_ENUM value.");
		}
	}

	public String toString() {
		return _DPSubType_ENUM;
	}
}
