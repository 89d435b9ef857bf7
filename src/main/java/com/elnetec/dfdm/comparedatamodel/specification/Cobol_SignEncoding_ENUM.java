/*
 * Each constant keeps its type text, which parse, getType and toString all use, and the
 * constructor derives the constant's sign position from that text.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

/**
 * Sign encoding values for COBOL fields, each with its sign position (leading, trailing or none).
 */
public final class Cobol_SignEncoding_ENUM
{
    private String _Sign_Type_Enum;

    public static final Cobol_SignEncoding_ENUM UNSIGNED = new Cobol_SignEncoding_ENUM("Unsigned");
    public static final Cobol_SignEncoding_ENUM SIGNIMBEDDED = new Cobol_SignEncoding_ENUM("SignImbedded");
    public static final Cobol_SignEncoding_ENUM SIGNIMBEDDEDLEADING = new Cobol_SignEncoding_ENUM("SignImbeddedLeading");
    public static final Cobol_SignEncoding_ENUM SIGNSEPARATETRAILING = new Cobol_SignEncoding_ENUM("SignSeparateTrailing");
    public static final Cobol_SignEncoding_ENUM SIGNSEPARATELEADING = new Cobol_SignEncoding_ENUM("SignSeparateLeading");

    /**
     * Set once by initSign from the type text and never changed afterwards.
     */
    private String _Sign;

    public static final String LEADING = "Leading";
    public static final String TRAILING = "Trailing";
    public static final String NONE = "None";


    public
    Cobol_SignEncoding_ENUM( String signType )
    {

        this._Sign_Type_Enum = signType;
        initSign(signType);
    }

    private void
    initSign(String signType)
    {
	// Matching is exact and case-sensitive. Any other text, including "Unsigned", gets NONE, and
	// null text throws NullPointerException here.
	if(signType.equals("SignImbeddedLeading") || signType.equals("SignSeparateLeading"))
	    _Sign = LEADING;
	else if ( signType.equals("SignImbedded") || signType.equals("SignSeparateTrailing") )
	    _Sign = TRAILING;
	else
	    _Sign = NONE;
    }


    public String
    getType()
    {
	return _Sign_Type_Enum;
    }

    /**
     * Returns the shared constants, so equal inputs give the same instance. For example,
     * "SignSeparateLeading" returns SIGNSEPARATELEADING, whose sign is LEADING.
     */
    public static
    Cobol_SignEncoding_ENUM
    parse(String value)
    {

	if( value.equals("SignImbeddedLeading") )
	    return SIGNIMBEDDEDLEADING;

	else if( value.equals("SignSeparateLeading") )
	    return SIGNSEPARATELEADING;

	else if( value.equals("SignImbedded") )
	    return SIGNIMBEDDED;

	else if( value.equals("SignSeparateTrailing") )
	    return SIGNSEPARATETRAILING;

	else if( value.equals("Unsigned") )
	    return UNSIGNED;

	// Unknown or differently cased text is rejected rather than mapped to a default; a null value
	// fails earlier with NullPointerException.
	throw new IllegalArgumentException( "  Value: \"" + value +
	    "\" is not an accepted Cobol_SignEncoding_ENUM value." );
    }

    @Override
    public
    String
    toString()
    {
	return _Sign_Type_Enum;
    }

    public String getSign()
    {
	return _Sign;
    }

}
