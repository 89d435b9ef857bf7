/*
 * Two-value enumeration built as a class: the private constructor allows only TRUE and FALSE, so
 * instances compare with ==.
 */
package com.elnetec.dfdm.datamodel;

public final class ConvertedFromExpressOption_ENUM
	{
	private String _ConvertedFromExpressOption_ENUM ;
	
	public static final ConvertedFromExpressOption_ENUM TRUE	=	new ConvertedFromExpressOption_ENUM ( "True" ) ;
	public static final ConvertedFromExpressOption_ENUM FALSE	=	new ConvertedFromExpressOption_ENUM ( "False" ) ;

	
	private ConvertedFromExpressOption_ENUM( String val )	
		{
		this._ConvertedFromExpressOption_ENUM = val;
		}
	
	/**
	 * Case-sensitive: only "True" and "False" parse; other text throws IllegalArgumentException,
	 * and null throws NullPointerException. toString returns the same text, so parse(x.toString())
	 * gives back x.
	 */
	public static ConvertedFromExpressOption_ENUM parse (String val )
		{
		if ( val.equals("False" ) )   
			{
			return FALSE ;
			}
		else if ( val.equals ( "True" ))
			{
			return TRUE ;
			}
		else
			{
			throw new IllegalArgumentException ( "  Value: \""  + val +  "\" is not an accepted ConvertedFromExpressOption_ENUM value.");
			}
		}

	@Override
	public String toString()
		{
		return this._ConvertedFromExpressOption_ENUM;
		}

	}
