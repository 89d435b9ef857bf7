/*
 * Defines a closed set of rule return types, each a shared instance that prints as its own name.
 * parse turns a string back into the matching instance, and the helpers either group the types
 * into numeric, date-time and large-object kinds or convert one to a FieldType_ENUM.
 */
package com.elnetec.dfdm.datamodel;

public final class RuleReturnType_ENUM {

	private String _RuleReturnType_ENUM;
	/**
	 * The constructor is private, so only these instances exist, and the equals checks below
	 * amount to identity comparisons against them.
	 */
	public static final RuleReturnType_ENUM VOID = new RuleReturnType_ENUM("void");
	public static final RuleReturnType_ENUM STRING = new RuleReturnType_ENUM("String");
	public static final RuleReturnType_ENUM CLOB = new RuleReturnType_ENUM("Clob");
	public static final RuleReturnType_ENUM XML = new RuleReturnType_ENUM("Xml");
	public static final RuleReturnType_ENUM BLOB = new RuleReturnType_ENUM("Blob");
	public static final RuleReturnType_ENUM BOOLEAN = new RuleReturnType_ENUM("Boolean");
	public static final RuleReturnType_ENUM INTEGER = new RuleReturnType_ENUM("Integer");
	public static final RuleReturnType_ENUM DECIMAL = new RuleReturnType_ENUM("Decimal");
	public static final RuleReturnType_ENUM PACKED = new RuleReturnType_ENUM("Packed");
	public static final RuleReturnType_ENUM FLOAT = new RuleReturnType_ENUM("Float");
	public static final RuleReturnType_ENUM DATE = new RuleReturnType_ENUM("Date");
	public static final RuleReturnType_ENUM TIME = new RuleReturnType_ENUM("Time");
	public static final RuleReturnType_ENUM TIMESTAMP = new RuleReturnType_ENUM("Timestamp");

	//full constructor, only available inside class
	private RuleReturnType_ENUM( String value ) {
		_RuleReturnType_ENUM = value;
	}

	/**
	 * Names must match exactly and case-sensitively: "void" is lower case while the rest start
	 * with a capital, so parse("Void") throws IllegalArgumentException, and null throws
	 * NullPointerException.
	 */
	public static RuleReturnType_ENUM parse (String value) {
		if ( value.equals("Blob") ) {
			return BLOB;
		}
		if ( value.equals("Boolean") ) {
			return BOOLEAN;
		}
		if ( value.equals("Clob") ) {
			return CLOB;
		}
		if ( value.equals("Xml") ) {
			return XML;
		}
		if ( value.equals("Date") ) {
			return DATE;
		}
		if ( value.equals("Decimal") ) {
			return DECIMAL;
		}
		if ( value.equals("Float") ) {
			return FLOAT;
		}
		if ( value.equals("Integer") ) {
			return INTEGER;
		}
		if ( value.equals("Packed") ) {
			return PACKED;
		}
		if ( value.equals("String") ) {
			return STRING;
		}
		if ( value.equals("Time") ) {
			return TIME;
		}
		if ( value.equals("Timestamp") ) {
			return TIMESTAMP;
		}
		if ( value.equals("void") ) {
			return VOID;
		}
		//else...
		throw new IllegalArgumentException("  Value: \""+value+"\" is not an accepted RuleReturnType_ENUM value.");
	}

	/**
	 * Return the value of this attribute as a String
	 */
	@Override
	public String toString() {
		return _RuleReturnType_ENUM;
	}

	/**
	 * Passes this type's name to FieldType_ENUM.parse; if that rejects the name with
	 * IllegalArgumentException, the method returns UNSUPPORTED instead of throwing.
	 */
	public FieldType_ENUM convertToFieldType() {
		FieldType_ENUM fldType = FieldType_ENUM.UNSUPPORTED;
		try {
			fldType = FieldType_ENUM.parse(this.toString());
		} catch(IllegalArgumentException ex){
			// no matching field type: keep UNSUPPORTED
		}
		return fldType;
	}

	/**
	 * The three grouping checks cover nine of the thirteen values, so VOID, STRING, BOOLEAN and
	 * XML fall in none of them.
	 */
	public boolean isNumeric() {
		return ( DECIMAL.equals(this) || FLOAT.equals(this) || INTEGER.equals(this) || PACKED.equals(this) );
	}

	public boolean isDateTime() {
		return (DATE.equals(this)|| TIME.equals(this)|| TIMESTAMP.equals(this) );
	}

	public boolean isLOB() {
		return ( BLOB.equals(this) || CLOB.equals(this));
	}
	
}
