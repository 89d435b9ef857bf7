/*
 * Defines the closed set of rule-type values as a typesafe-enum class. Each public constant wraps
 * its label, parse maps a label back to the matching shared constant, and toString returns the
 * label. The class is final and its constructor private, so the sixteen constants are the only
 * instances and values returned by parse can be compared with ==. A string that matches none of
 * the fifteen labels checked by parse falls through to OTHER instead of raising an error.
 */
package com.elnetec.dfdm.datamodel;

/**
 *
 * RuleType_ENUM Enumeration
 */
public final class RuleType_ENUM
{  
  
  /**
   * Holds the exact label passed to the constructor; toString returns it unchanged, so it is the
   * text parse needs to get the same constant back.
   */
  private String _RuleType_ENUM;
  
  /**  Data_Generation      */
  public static final RuleType_ENUM DATA_GENERATION = new RuleType_ENUM( "Data_Generation");
  /**  Conventional      */
  public static final RuleType_ENUM CONVENTIONAL = new RuleType_ENUM( "Conventional");
  /**  DataPrivacy      */
  public static final RuleType_ENUM DATA_PRIVACY = new RuleType_ENUM( "DataPrivacy");
  /**  General      */
  public static final RuleType_ENUM GENERAL = new RuleType_ENUM( "General");
  /**  Large Object Generation      */
  public static final RuleType_ENUM LARGE_OBJECT_GENERATION = new RuleType_ENUM( "Large Object Generation");
  /**  Address      */
  public static final RuleType_ENUM ADDRESS = new RuleType_ENUM( "Address");
  /**  Business      */
  public static final RuleType_ENUM BUSINESS = new RuleType_ENUM( "Business");
  /**  Commerce      */
  public static final RuleType_ENUM COMMERCE = new RuleType_ENUM( "Commerce");
  /**  Contact Information      */
  public static final RuleType_ENUM CONTACT_INFORMATION = new RuleType_ENUM( "Contact Information");
  /**  Date/Time Generation      */
  public static final RuleType_ENUM DATE_TIME_GENERATION = new RuleType_ENUM( "Date/Time Generation");
  /**  Name      */
  public static final RuleType_ENUM NAME = new RuleType_ENUM( "Name");
  /**  Number Generation      */
  public static final RuleType_ENUM NUMBER_GENERATION = new RuleType_ENUM( "Number Generation");
  /**  Personal Data      */
  public static final RuleType_ENUM PERSONAL_DATA = new RuleType_ENUM( "Personal Data");
  /**  String Generation      */
  public static final RuleType_ENUM STRING_GENERATION = new RuleType_ENUM( "String Generation");
  /**  True/False Generation      */
  public static final RuleType_ENUM TRUE_FALSE_GENERATION = new RuleType_ENUM( "True/False Generation");
  /**  Other      */
  public static final RuleType_ENUM OTHER = new RuleType_ENUM( "Other");
  
  /**
   * Private, so no code outside this class can create further values.
   */
  private RuleType_ENUM( String aRuleType_ENUM )
  {
    _RuleType_ENUM = aRuleType_ENUM;
  }
  
  /**
   *    Parses a string to a RuleType_ENUM object.
   *    @param aValue String value to parse.
   *    @return RuleType_ENUM
   */
  public static RuleType_ENUM parse( String aValue )
  {
    // Matching is exact and case-sensitive through String.equals, so "general" or " General" does
    // not match and ends up as OTHER; a null argument throws NullPointerException here because
    // equals is called on it.
    if( aValue.equals( "Data_Generation" ) )
    {
      return DATA_GENERATION;
    }
    if( aValue.equals( "Conventional" ) )
    {
      return CONVENTIONAL;
    }
    if( aValue.equals( "DataPrivacy" ) )
    {
      return DATA_PRIVACY;
    }
    if( aValue.equals( "General" ) )
    {
      return GENERAL;
    }
    if( aValue.equals( "Large Object Generation" ) )
    {
      return LARGE_OBJECT_GENERATION;
    }
    if( aValue.equals( "Address" ) )
    {
      return ADDRESS;
    }
    if( aValue.equals( "Business" ) )
    {
      return BUSINESS;
    }
    if( aValue.equals( "Commerce" ) )
    {
      return COMMERCE;
    }
    if( aValue.equals( "Contact Information" ) )
    {
      return CONTACT_INFORMATION;
    }
    if( aValue.equals( "Date/Time Generation" ) )
    {
      return DATE_TIME_GENERATION;
    }
    if( aValue.equals( "Name" ) )
    {
      return NAME;
    }
    if( aValue.equals( "Number Generation" ) )
    {
      return NUMBER_GENERATION;
    }
    if( aValue.equals( "Personal Data" ) )
    {
      return PERSONAL_DATA;
    }
    if( aValue.equals( "String Generation" ) )
    {
      return STRING_GENERATION;
    }
    if( aValue.equals( "True/False Generation" ) )
    {
      return TRUE_FALSE_GENERATION;
    }
    // Reached both for the literal "Other" and for any unrecognised text, so parse("Misc") returns
    // OTHER just as parse("Other") does.
    return OTHER;
  }
  
  /**
   *    Get the String value of this RuleType_ENUM object.
   *    @return String
   */
  public String toString()
  {
    return _RuleType_ENUM;
  }
  
}
