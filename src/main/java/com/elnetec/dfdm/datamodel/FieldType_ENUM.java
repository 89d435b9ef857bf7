package com.elnetec.dfdm.datamodel;

/**
 * Holds enumerated instructions
 */

public final class FieldType_ENUM {

//  ******************************************
//   ******************************************
//
//    Constant Management methods
//
//    Note:  Manage constants and instance variables in the following order:
//    1. constants
//    2. instance variables
//    3. static initialization
//
//   ******************************************
//   ******************************************

private String _FieldType_ENUM;

/**
 * The constructor is private, so each type exists as exactly one instance. Callers can compare
 * with == or the inherited identity equals.
 */
public static final FieldType_ENUM STRING = new FieldType_ENUM( "String" );


public static final FieldType_ENUM CLOB = new FieldType_ENUM( "Clob" );


public static final FieldType_ENUM BLOB = new FieldType_ENUM( "Blob" );


public static final FieldType_ENUM BOOLEAN = new FieldType_ENUM( "Boolean" );


public static final FieldType_ENUM INTEGER = new FieldType_ENUM( "Integer" );


public static final FieldType_ENUM DECIMAL = new FieldType_ENUM( "Decimal" );


public static final FieldType_ENUM PACKED = new FieldType_ENUM( "Packed" );


public static final FieldType_ENUM FLOAT = new FieldType_ENUM( "Float" );


public static final FieldType_ENUM DATE = new FieldType_ENUM( "Date" );


public static final FieldType_ENUM TIME = new FieldType_ENUM( "Time" );


public static final FieldType_ENUM TIMESTAMP = new FieldType_ENUM( "Timestamp" );


public static final FieldType_ENUM XML = new FieldType_ENUM( "Xml" );


public static final FieldType_ENUM UNSUPPORTED = new FieldType_ENUM( "Unsupported" );

/**
 * Lists every constant except UNSUPPORTED. It must stay below the constants it names, because
 * static fields initialise in textual order and a reference to one declared later would be stored
 * as null.
 */
public static final FieldType_ENUM[] _supportedTypes = { STRING, CLOB, BLOB, BOOLEAN, INTEGER, DECIMAL, PACKED, FLOAT, DATE, TIME, TIMESTAMP, XML };

//  ******************************************
//   ******************************************
//
//    static Initialization Management methods
//
//    Note:  Manage initializations in the following order:
//    1. Constructor
//    2. Initialization methods
//    3. All other static methods
//
//   ******************************************
//   ******************************************


/**
 *   constructor
 */
private FieldType_ENUM( final String str ) {
    // The stored text is what toString returns and what parse accepts back.
    _FieldType_ENUM = str;
}

//  ******************************************
//   ******************************************
//
//    All other public methods
//
//   ******************************************
//   ******************************************

/**
 *   Get an array of supported types
 *   @return FieldType_ENUM[]
 */
public final static FieldType_ENUM[] getSupportedTypes() {
    // Returns the public array itself, not a copy, so writing into it changes the list for all
    // callers.
    return _supportedTypes;
}

/**
 *   Allow the FieldType_ENUMs to be used as parameters.
 *   @param        _FieldType_STRING       String value
 *   @return       FieldType_ENUM       FieldType_ENUM object value mapped to the string
 */
public static FieldType_ENUM parse( final String _FieldType_STRING ) {
    // Matching is exact and case sensitive, so "blob" or " Blob" is rejected. A null argument
    // throws NullPointerException here rather than IllegalArgumentException.
    if ( _FieldType_STRING.equals( "Blob" ) ) {
        return FieldType_ENUM.BLOB;
    } else if ( _FieldType_STRING.equals( "Boolean" ) ) {
        return FieldType_ENUM.BOOLEAN;
    } else if ( _FieldType_STRING.equals( "Clob" ) ) {
        return FieldType_ENUM.CLOB;
    } else if ( _FieldType_STRING.equals( "Date" ) ) {
        return FieldType_ENUM.DATE;
    } else if ( _FieldType_STRING.equals( "Decimal" ) ) {
        return FieldType_ENUM.DECIMAL;
    } else if ( _FieldType_STRING.equals( "Float" ) ) {
        return FieldType_ENUM.FLOAT;
    } else if ( _FieldType_STRING.equals( "Integer" ) ) {
        return FieldType_ENUM.INTEGER;
    } else if ( _FieldType_STRING.equals( "Packed" ) ) {
        return FieldType_ENUM.PACKED;
    } else if ( _FieldType_STRING.equals( "Real" ) ) {      // "Real" is read as Float
        return FieldType_ENUM.FLOAT;
    } else if ( _FieldType_STRING.equals( "String" ) ) {
        return FieldType_ENUM.STRING;
    } else if ( _FieldType_STRING.equals( "Time" ) ) {
        return FieldType_ENUM.TIME;
    } else if ( _FieldType_STRING.equals( "Timestamp" ) ) {
        return FieldType_ENUM.TIMESTAMP;
    } else if ( _FieldType_STRING.equals( "Xml" ) ) {
        return FieldType_ENUM.XML;
    } else if ( _FieldType_STRING.equals( "Unsupported" ) ) {
        return FieldType_ENUM.UNSUPPORTED;
    }
    // Any text not matched above ends up here, including the empty string.
    throw new IllegalArgumentException( "  Value: \"" + _FieldType_STRING + "\" is not an accepted FieldType_ENUM value." );
}


/**
 *   Method that returns String value of the FieldType_ENUM object
 *   @return       String
 */
@Override
public String toString() {
    // For every constant, parse(x.toString()) returns x. Input "Real" comes back out as "Float".
    return _FieldType_ENUM;
}






} // end of FieldType_ENUM class ----------------------------------------------------------
