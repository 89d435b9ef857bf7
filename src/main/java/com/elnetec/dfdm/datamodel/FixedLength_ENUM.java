package com.elnetec.dfdm.datamodel;

/**
 * Holds enumerated instructions
 */

public final class FixedLength_ENUM {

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

private String _FixedLength_ENUM;

/**
 * The constructor is private, so only these two instances exist and identity comparison is enough.
 */
public static final FixedLength_ENUM TRUE = new FixedLength_ENUM( "True" );


public static final FixedLength_ENUM FALSE = new FixedLength_ENUM( "False" );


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
private FixedLength_ENUM( final String str ) {
    _FixedLength_ENUM = str;
}

//  ******************************************
//   ******************************************
//
//    All other public methods
//
//   ******************************************
//   ******************************************

/**
 *   Allow FixedLength_ENUMs to be derived via parameter strings.
 *   @param        _FixedLength_STRING       String value representing a (string of) true or false.
 *   @return       FixedLength_ENUM       Element key associated with this String value.
 */
public static FixedLength_ENUM parse( final String _FixedLength_STRING ) {
    // Matching is case sensitive, so "false" or "TRUE" is rejected. A null argument throws
    // NullPointerException from equals.
    if ( _FixedLength_STRING.equals( "False" ) ) {
        return FixedLength_ENUM.FALSE;
    }
    else if ( _FixedLength_STRING.equals( "True" ) ) {
        return FixedLength_ENUM.TRUE;
    }
    // Reached for every other string, including "".
    throw new IllegalArgumentException( "  Value: \"" + _FixedLength_STRING + "\" is not an accepted FixedLength_ENUM value." );
}


/**
 *   Method that returns String value of the enum object
 *   @return       String
 */
@Override
public String toString() {
    // Returns "True" or "False", exactly the strings parse accepts.
    return _FixedLength_ENUM;
}


} // end of FixedLength_ENUM class ----------------------------------------------------------
