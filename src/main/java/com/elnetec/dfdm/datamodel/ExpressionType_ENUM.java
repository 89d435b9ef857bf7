/*
 * Holds a fixed set of expression-type constants, each carrying its text; parse maps that text
 * back to the shared instance and toString returns it, so parse(c.toString()) yields c.
 */
package com.elnetec.dfdm.datamodel;

public final class ExpressionType_ENUM {

	private String _ExpressionType_ENUM;

	public static final ExpressionType_ENUM EXPRESS_FLATFILE = new ExpressionType_ENUM("EXPRESS_FLATFILE");
	public static final ExpressionType_ENUM EXPRESS_VSAM_KSDS = new ExpressionType_ENUM("EXPRESS_VSAM_KSDS");
	public static final ExpressionType_ENUM EXPRESS_MVS_IMS = new ExpressionType_ENUM("EXPRESS_MVS_IMS");
	/**
	 * Its text is "SQL92_WHERE", without the field name's underscore; parse and toString use that
	 * text.
	 */
	public static final ExpressionType_ENUM SQL_92_WHERE = new ExpressionType_ENUM("SQL92_WHERE");
	public static final ExpressionType_ENUM NAV_DEFINES_XREF = new ExpressionType_ENUM("NAV_DEFINES_XREF");
	public static final ExpressionType_ENUM NAV_USES_XREF = new ExpressionType_ENUM("NAV_USES_XREF");
	public static final ExpressionType_ENUM NAV_RECORD = new ExpressionType_ENUM("NAV_RECORD");

	/**
	 * Private, so the seven constants are the only instances and can be compared with ==.
	 */
	private ExpressionType_ENUM(String value) {

		_ExpressionType_ENUM = value;
	}

	/**
	 * Matching is exact and case-sensitive; a null value throws NullPointerException from the
	 * first equals call.
	 */
	public static ExpressionType_ENUM parse(String value) {

		if (value.equals("EXPRESS_FLATFILE")) {
			return EXPRESS_FLATFILE;
		}
		else if (value.equals("EXPRESS_MVS_IMS")) {
			return EXPRESS_MVS_IMS;
		}
		else if (value.equals("EXPRESS_VSAM_KSDS")) {
			return EXPRESS_VSAM_KSDS;
		}
		else if (value.equals("NAV_DEFINES_XREF")) {
			return NAV_DEFINES_XREF;
		}
		else if (value.equals("NAV_RECORD")) {
			return NAV_RECORD;
		}
		else if (value.equals("NAV_USES_XREF")) {
			return NAV_USES_XREF;
		}
		else if (value.equals("SQL92_WHERE")) {
			return SQL_92_WHERE;
		}
		else {
			// Any other text, such as lowercase "nav_record", throws here.
			throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted ExpressionType_ENUM value." );		}
	}

	public String toString() {
		return _ExpressionType_ENUM;
	}
}
