package com.elnetec.dfdm.datamodel;

/**
 *
 * SortOrder_ENUM Enumeration
 */
public class SortOrder_ENUM
{  
  
  private String _SortOrder_ENUM;
  
  /**  Ascending      */
  public static final SortOrder_ENUM ASCENDING = new SortOrder_ENUM( "Ascending");
  /**  Descending      */
  public static final SortOrder_ENUM DESCENDING = new SortOrder_ENUM( "Descending");
  
  /**
   * The constructor is private, so ASCENDING and DESCENDING are the only instances.
   */
  private SortOrder_ENUM( String aSortOrder_ENUM )
  {
    _SortOrder_ENUM = aSortOrder_ENUM;
  }
  
  /**
   *    Parses a string to a SortOrder_ENUM object.
   *    @param aValue String value to parse.
   *    @return SortOrder_ENUM
   */
  public static SortOrder_ENUM parse( String aValue )
  {
    // Matching is exact and case-sensitive, and a null aValue throws NullPointerException. Any
    // other text throws IllegalArgumentException.
    if( aValue.equals( "Ascending" ) )
    {
      return ASCENDING;
    }
    if( aValue.equals( "Descending" ) )
    {
      return DESCENDING;
    }
    throw new IllegalArgumentException( 
      "  Value: \"" + aValue + "\" is not an accepted SortOrder_ENUM value." );

  }
  
  /**
   *    Get the String value of this SortOrder_ENUM object.
   *    @return String
   */
  public String toString()
  {
    return _SortOrder_ENUM;
  }  
}
