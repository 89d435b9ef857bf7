/*
 * Fixed set of field attribute kinds used in schema compare results, each a shared instance
 * holding its display label. parse maps a label to the matching constant and toString returns the
 * label, so the two round-trip for all eight constants.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

public class FieldAttr_ENUM
	{
	public static final FieldAttr_ENUM EMPTY = new FieldAttr_ENUM("");
	public static final FieldAttr_ENUM POSITION = new FieldAttr_ENUM("Ordinal Position");
	public static final FieldAttr_ENUM NAME = new FieldAttr_ENUM("Name");
	public static final FieldAttr_ENUM TYPE = new FieldAttr_ENUM("Type");
	public static final FieldAttr_ENUM LENGTH = new FieldAttr_ENUM("Length");
	public static final FieldAttr_ENUM DEFAULT = new FieldAttr_ENUM("Default");
	public static final FieldAttr_ENUM NULLABLE = new FieldAttr_ENUM("Nullable");
	public static final FieldAttr_ENUM SCALE = new FieldAttr_ENUM("Scale");
	private String attr;
	public FieldAttr_ENUM(String attr) { this.attr = attr; }
	/**
	 * Uses exact, case-sensitive equality: "Length" gives LENGTH, while "length" or any unknown
	 * label throws IllegalArgumentException. A null argument throws NullPointerException at the
	 * first equals, and the empty string maps to EMPTY.
	 */
	public static FieldAttr_ENUM parse(String s)
    {
     if (s.equals("Ordinal Position"))
      return POSITION;
     else if (s.equals("Name"))
      return NAME;
     else if (s.equals("Type"))
      return TYPE;
     else if (s.equals("Length"))
      return LENGTH;
     else if (s.equals("Default"))
      return DEFAULT;
     else if (s.equals("Nullable"))
      return NULLABLE;
    	 else if (s.equals("Scale"))
      return SCALE;
     else if (s.equals(""))
      return EMPTY;
     else
      throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted FieldAttr_ENUM value.");
    }
	public String toString() { return attr; }
	}
