package com.elnetec.dfdm.datamodel;

/**
 *
 * SegmentType_ENUM Enumeration
 */
public final class SegmentType_ENUM
{  
  
  private String _SegmentType_ENUM;
  
  /**  Xref Base      */
  public static final SegmentType_ENUM XREF_BASE = new SegmentType_ENUM( "XREF_BASE");
  /**  Xref Segment      */
  public static final SegmentType_ENUM XREF_SEGMENT = new SegmentType_ENUM( "XREF_SEGMENT");
  /**  Xref Default Segment      */
  public static final SegmentType_ENUM XREF_DEFAULT_SEGMENT = new SegmentType_ENUM( "XREF_DEFAULT_SEGMENT");
  
  /**
   * The constructor is private, so the three constants are the only instances.
   */
  private SegmentType_ENUM( String aSegmentType_ENUM )
  {
    _SegmentType_ENUM = aSegmentType_ENUM;
  }
  
  /**
   *    Parses a string to a SegmentType_ENUM object.
   *    @param aValue String value to parse.
   *    @return SegmentType_ENUM
   */
  public static SegmentType_ENUM parse( String aValue )
  {
    // Matching is exact and case-sensitive, and a null aValue throws NullPointerException. The
    // check order differs from the declaration order, which is harmless because the literals are
    // distinct.
    if( aValue.equals( "XREF_BASE" ) )
    {
      return XREF_BASE;
    }
    if( aValue.equals( "XREF_DEFAULT_SEGMENT" ) )
    {
      return XREF_DEFAULT_SEGMENT;
    }

    if( aValue.equals( "XREF_SEGMENT" ) )
    {
      return XREF_SEGMENT;
    }
    // Unknown text throws instead of falling back to a default.
    throw new IllegalArgumentException( 
      "  Value: \"" + aValue + "\" is not an accepted SegmentType_ENUM value." );

  }
  
  /**
   *    Get the String value of this SegmentType_ENUM object.
   *    @return String
   */
  public String toString()
  {
    return _SegmentType_ENUM;
  }  
}
