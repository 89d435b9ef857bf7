/*
 * Defines the closed set of section kinds as a typesafe-enum class. Each public constant wraps its
 * label, parse turns a label back into the shared constant, toString returns the label, and an
 * equals overload compares two values by label. The class is final and the constructor private, so
 * the twenty-two constants are the only instances. parse rejects any label it does not know with
 * IllegalArgumentException, and it also accepts "Break" as an extra spelling.
 */
package com.elnetec.dfdm.datamodel;

/**
 *
 * SectionType_ENUM Enumeration
 */
public final class SectionType_ENUM
{  
  
  /**
   * The label given at construction; both toString and equals read it, so two values are equal
   * under equals exactly when their labels match.
   */
  private String _SectionType_ENUM;
  
  /**  Read      */
  public static final SectionType_ENUM READ = new SectionType_ENUM( "Read");
  /**  GenerateData      */
  public static final SectionType_ENUM GENERATE_DATA = new SectionType_ENUM( "GenerateData");
  /**  Occur      */
  public static final SectionType_ENUM OCCUR = new SectionType_ENUM( "Occur");
  /**  Write      */
  public static final SectionType_ENUM WRITE = new SectionType_ENUM( "Write");
  /**  PreRead      */
  public static final SectionType_ENUM PRE_READ = new SectionType_ENUM( "PreRead");
  /**  PostRead      */
  public static final SectionType_ENUM POST_READ = new SectionType_ENUM( "PostRead");
  /**  PreWrite      */
  public static final SectionType_ENUM PRE_WRITE = new SectionType_ENUM( "PreWrite");
  /**  PostWrite      */
  public static final SectionType_ENUM POST_WRITE = new SectionType_ENUM( "PostWrite");
  /**  PreGenerateData      */
  public static final SectionType_ENUM PRE_GENERATE_DATA = new SectionType_ENUM( "PreGenerateData");
  /**  PostGenerateData      */
  public static final SectionType_ENUM POST_GENERATE_DATA = new SectionType_ENUM( "PostGenerateData");
  /**  Initialization      */
  public static final SectionType_ENUM INITIALIZATION = new SectionType_ENUM( "Initialization");
  /**  Finalization      */
  public static final SectionType_ENUM FINALIZATION = new SectionType_ENUM( "Finalization");
  /**  UserInitialization      */
  public static final SectionType_ENUM USER_INITIALIZATION = new SectionType_ENUM( "UserInitialization");
  /**  UserFinalization      */
  public static final SectionType_ENUM USER_FINALIZATION = new SectionType_ENUM( "UserFinalization");
  /**  Generated      */
  public static final SectionType_ENUM GENERATED = new SectionType_ENUM( "Generated");
  /**  User      */
  public static final SectionType_ENUM USER = new SectionType_ENUM( "User");
  /**  RuleBody      */
  public static final SectionType_ENUM RULE_BODY = new SectionType_ENUM( "RuleBody");
  /**  BreakRead      */
  public static final SectionType_ENUM BREAK_READ = new SectionType_ENUM( "BreakRead");
  /**  BreakGenerateData      */
  public static final SectionType_ENUM BREAK_GENERATE_DATA = new SectionType_ENUM( "BreakGenerateData");
  /**  LoopFinalization      */
  public static final SectionType_ENUM LOOP_FINALIZATION = new SectionType_ENUM( "LoopFinalization");
  /**  Loop      */
  public static final SectionType_ENUM LOOP = new SectionType_ENUM( "Loop");
  /**  Undefined      */
  public static final SectionType_ENUM UNDEFINED = new SectionType_ENUM( "Undefined");
  
  /**
   * Private, so the constants declared above are the only values that can exist.
   */
  private SectionType_ENUM( String aSectionType_ENUM )
  {
    _SectionType_ENUM = aSectionType_ENUM;
  }
  
  /**
   *    Parses a string to a SectionType_ENUM object.
   *    @param aValue String value to parse.
   *    @return SectionType_ENUM
   */
  public static SectionType_ENUM parse( String aValue )
  {
    // Each test is an exact, case-sensitive String.equals on the argument, so a null argument
    // throws NullPointerException at this first check; the order of the checks does not change the
    // result because no two labels are equal.
    if( aValue.equals( "Break" ) )
    {
      // "Break" is accepted as an alias for BreakRead
      return BREAK_READ;
    }
    // Together with the "Break" check above, both spellings yield BREAK_READ, but toString on the
    // result gives "BreakRead", so parsing and printing again turns "Break" into "BreakRead".
    if( aValue.equals( "BreakRead" ) )
    {
      return BREAK_READ;
    }
    if( aValue.equals( "BreakGenerateData" ) )
    {
      return BREAK_GENERATE_DATA;
    }
    if( aValue.equals( "Finalization" ) )
    {
      return FINALIZATION;
    }
    if( aValue.equals( "Generated" ) )
    {
      return GENERATED;
    }
    if( aValue.equals( "GenerateData" ) )
    {
      return GENERATE_DATA;
    }
    if( aValue.equals( "Initialization" ) )
    {
      return INITIALIZATION;
    }
    if( aValue.equals( "Occur" ) )
    {
      return OCCUR;
    }
    if( aValue.equals( "PostRead" ) )
    {
      return POST_READ;
    }
    if( aValue.equals( "PostWrite" ) )
    {
      return POST_WRITE;
    }
    if( aValue.equals( "PreRead" ) )
    {
      return PRE_READ;
    }
    if( aValue.equals( "PreWrite" ) )
    {
      return PRE_WRITE;
    }
    if( aValue.equals( "PreGenerateData" ) )
    {
      return PRE_GENERATE_DATA;
    }
    if( aValue.equals( "PostGenerateData" ) )
    {
      return POST_GENERATE_DATA;
    }
    if( aValue.equals( "Read" ) )
    {
      return READ;
    }
    if( aValue.equals( "RuleBody" ) )
    {
      return RULE_BODY;
    }
    if( aValue.equals( "User" ) )
    {
      return USER;
    }
    if( aValue.equals( "UserFinalization" ) )
    {
      return USER_FINALIZATION;
    }
    if( aValue.equals( "UserInitialization" ) )
    {
      return USER_INITIALIZATION;
    }
    if( aValue.equals( "Write" ) )
    {
      return WRITE;
    }
    if( aValue.equals( "LoopFinalization" ) )
    {
      return LOOP_FINALIZATION;
    }
    if( aValue.equals( "Loop" ) )
    {
      return LOOP;
    }
    if( aValue.equals( "Undefined" ) )
    {
      return UNDEFINED;
    }
    // Reached for any unknown label, for example "read" in lower case; the message quotes the
    // rejected text so the value can be found in the input.
    throw new IllegalArgumentException( 
      "  Value: \"" + aValue + "\" is not an accepted SectionType_ENUM value." );

  }
  
  /**
   *    Get the String value of this SectionType_ENUM object.
   *    @return String
   */
  public String toString()
  {
    return _SectionType_ENUM;
  }

  /**
   *  Test for equality
   * 
   * @param aSectionType SectionType_ENUM object to test against
   * 
   * @return boolean true/false  
   */
  public boolean equals( SectionType_ENUM aSectionType )
  {
    // compareTo returns 0 only for identical character sequences, so this is a label-equality
    // test, and a null argument throws NullPointerException at aSectionType.toString(). The
    // parameter type makes this an overload rather than an override of Object.equals, so calls
    // through an Object-typed reference, including those made by collections, use the inherited
    // identity check; that gives the same answer here because each label belongs to exactly one
    // shared constant.
    if( _SectionType_ENUM.compareTo( aSectionType.toString() ) == 0 )
    {
      return true;
    }
    return false;
  }  
}
