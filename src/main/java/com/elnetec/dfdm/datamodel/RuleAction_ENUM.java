/*
 * Defines a fixed set of four rule actions, each a shared instance that prints as its own name,
 * and parse maps a string back to one of them.
 */
package com.elnetec.dfdm.datamodel;

public final class RuleAction_ENUM {

	private String _RuleAction_ENUM;
	public static final RuleAction_ENUM ABORT = new RuleAction_ENUM("Abort");
	public static final RuleAction_ENUM REJECT = new RuleAction_ENUM("Reject");
	public static final RuleAction_ENUM SKIP = new RuleAction_ENUM("Skip");
	public static final RuleAction_ENUM WARN = new RuleAction_ENUM("Warn");

	//full constructor, only available inside class
	private RuleAction_ENUM( String value ) {
		_RuleAction_ENUM = value;
	}

	/**
	 * Matching is case-sensitive; any other string throws IllegalArgumentException, and null
	 * throws NullPointerException from the first equals call.
	 */
	public static RuleAction_ENUM parse (String value) {
		if ( value.equals("Abort") ) {
			return ABORT;
		}
		// "None" has no constant of its own and is read as WARN, so parse("None").toString() gives
		// "Warn".
		if ( value.equals("None") ) {
			return WARN;
		}
		if ( value.equals("Warn") ) {
			return WARN;
		}
		if ( value.equals("Reject") ) {
			return REJECT;
		}
		if ( value.equals("Skip") ) {
			return SKIP;
		}
		//else...
		throw new IllegalArgumentException("  Value: \""+value+"\" is not an accepted RuleAction_ENUM value.");
	}

	/**
	 * Return the value of this attribute as a String
	 */
	@Override
	public String toString() {
		return _RuleAction_ENUM;
	}

}
