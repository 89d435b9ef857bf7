/*
 * Defines a closed set of four schema object kinds as shared instances; parse turns their exact
 * text back into the same instance, and toString returns that text.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

public class SchemaResultsType_ENUM
{

  public static final SchemaResultsType_ENUM STOREDPROCEDURE = new SchemaResultsType_ENUM("STOREDPROCEDURE");
  public static final SchemaResultsType_ENUM TRIGGER         = new SchemaResultsType_ENUM("TRIGGER");
  public static final SchemaResultsType_ENUM TABLE           = new SchemaResultsType_ENUM("TABLE");
  public static final SchemaResultsType_ENUM VIEW            = new SchemaResultsType_ENUM("VIEW");

  private String                             schemaResultsType_ENUM = null;

  /**
   * The constructor is private, so the four constants are the only instances and can be compared
   * with ==.
   */
  private SchemaResultsType_ENUM(String val)
  {
    this.schemaResultsType_ENUM = val;
  }

  public static SchemaResultsType_ENUM parse(String s)
  {
    // Matching is exact and case-sensitive, so "table" is rejected, and a null argument throws
    // NullPointerException here.
    if (s.equals("STOREDPROCEDURE"))
    {
      return STOREDPROCEDURE;
    }
    if (s.equals("TRIGGER"))
    {
      return TRIGGER;
    }
    if (s.equals("TABLE"))
    {
      return TABLE;
    }
    if (s.equals("VIEW"))
    {
      return VIEW;
    }
    throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted SchemaResultsType_ENUM value.");
  }

  @Override
  public String toString()
  {
    return this.schemaResultsType_ENUM;
  }
}
