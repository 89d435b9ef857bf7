package com.elnetec.dfdm.datamodel;

/**
 *
 * SegmentExpressionType_ENUM Enumeration
 */
public final class SegmentExpressionType_ENUM
{  
  
  private String _SegmentExpressionType_ENUM;
  
  /**  Express Xref      */
  public static final SegmentExpressionType_ENUM EXPRESS_XREF = new SegmentExpressionType_ENUM( "EXPRESS_XREF");
  /**  Nav Xref      */
  public static final SegmentExpressionType_ENUM NAV_XREF = new SegmentExpressionType_ENUM( "NAV_XREF");
  
  /**
   * The constructor is private, so EXPRESS_XREF and NAV_XREF are the only instances.
   */
  private SegmentExpressionType_ENUM( String aSegmentExpressionType_ENUM )
  {
    _SegmentExpressionType_ENUM = aSegmentExpressionType_ENUM;
  }
  
  /**
   *    Parses a string to a SegmentExpressionType_ENUM object.
   *    @param aValue String value to parse.
   *    @return SegmentExpressionType_ENUM
   */
  public static SegmentExpressionType_ENUM parse( String aValue )
  {
    // Matching is exact and case-sensitive against the constants' own text. A null aValue throws
    // NullPointerException.
    if( aValue.equals( "EXPRESS_XREF" ) )
    {
      return EXPRESS_XREF;
    }
    if( aValue.equals( "NAV_XREF" ) )
    {
      return NAV_XREF;
    }
    // Any other text throws instead of falling back to a default.
    throw new IllegalArgumentException( 
      "  Value: \"" + aValue + "\" is not an accepted SegmentExpressionType_ENUM value." );
  }
  
  /**
   *    Get the String value of this SegmentExpressionType_ENUM object.
   *    @return String
   */
  public String toString()
  {
    return _SegmentExpressionType_ENUM;
  }  
}
