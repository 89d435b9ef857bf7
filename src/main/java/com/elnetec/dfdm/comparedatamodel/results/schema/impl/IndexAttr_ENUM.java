package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

/**
 *  Stores Index Attribute Types:<br>
 *  EMPTY<br>
 *  NAME<br>
 *  NUMKEYS<br>
 *  KEYS<br>
 *  KEYTYPE<br>
 **/

public class IndexAttr_ENUM  
{


	/**
	 * Constructor for Index Attribute
	 * @param attr   The string that carries the type of an index attribute
	 */
  public IndexAttr_ENUM( String attr )
  {
    // A new instance is never == to the constants below, even when it holds the same text.
    this.attr = attr;
  } // IndexAttr_ENUM()


	/**
	 * Parse an index attribute's string to determine and return its type.
	 * @param s   A string of an index attribute.
	 */
  public static IndexAttr_ENUM parse( String s )
  {
    // Matching is exact and case-sensitive against the display strings. A null s throws
    // NullPointerException. It returns the shared constants, so callers can compare with ==.
    if     ( s.equals("Name") )               return NAME;
    else if( s.equals("Number of Keys") )     return NUMKEYS;
    else if( s.equals("Keys") )               return KEYS;
    else if( s.equals("Key Type") )           return KEYTYPE;
    else if( s.equals("") )                   return EMPTY;
    else
      throw new IllegalArgumentException( "  Value: \"" + s + "\" is not an accepted " +
                                          "IndexAttr_ENUM value." );
  } // parse()  
  
  public String toString()
  {
    return attr;
  } // toString() 
  
  /**
   * EMPTY, the "" entry, is used to pad the side that has no counterpart.
   */
  public static final IndexAttr_ENUM EMPTY  = new IndexAttr_ENUM( "" );
  public static final IndexAttr_ENUM NAME  = new IndexAttr_ENUM( "Name" );
  public static final IndexAttr_ENUM NUMKEYS = new IndexAttr_ENUM( "Number of Keys" );
  public static final IndexAttr_ENUM KEYS = new IndexAttr_ENUM( "Keys" );
  public static final IndexAttr_ENUM KEYTYPE = new IndexAttr_ENUM( "Key Type" );

  private String attr;

} // IndexAttr_ENUM
