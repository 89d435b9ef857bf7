/*
 * Defines two status constants behind a private constructor, so they can be compared with ==.
 * toString returns each label, and parse turns that label back into the same constant.
 */
package com.elnetec.dfdm.datamodel;

/**
 * An enumeration for the DP enabled status.
 */
public class DPStatus_ENUM {

	private String _DPStatus_ENUM;

	public final static DPStatus_ENUM ENABLED = new DPStatus_ENUM("Enabled");
	public final static DPStatus_ENUM DISABLED = new DPStatus_ENUM("Disabled");

	private DPStatus_ENUM( String DPStatus_ENUM ) {
		_DPStatus_ENUM = DPStatus_ENUM;
	}

	public static DPStatus_ENUM parse( String value ) {
		// Matching is case-sensitive, and a null value throws NullPointerException.
		if (value.equals("Enabled")) {
			return ENABLED;
		} else if (value.equals("Disabled")) {
			return DISABLED;
		} else {
			throw new IllegalArgumentException("  Value: " + "\"" + value + "\"" + " is not an accepted DataType_ENUM value.");
		}
	}

	public String toString() {
		return _DPStatus_ENUM;
	}
}
