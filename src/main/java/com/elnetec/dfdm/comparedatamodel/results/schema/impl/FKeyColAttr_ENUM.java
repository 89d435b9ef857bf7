/*
 * Fixed set of foreign key column attribute kinds, each a shared instance holding its display
 * label. parse maps a label back to the same instance and toString returns the label, so
 * parse(x.toString()) returns x for each of the six constants.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

public class FKeyColAttr_ENUM
	{
	public static final FKeyColAttr_ENUM EMPTY = new FKeyColAttr_ENUM("");
	public static final FKeyColAttr_ENUM POSITION = new FKeyColAttr_ENUM("Ordinal Position");
	public static final FKeyColAttr_ENUM NAME = new FKeyColAttr_ENUM("Name");
	public static final FKeyColAttr_ENUM ORDER = new FKeyColAttr_ENUM("Order");
	public static final FKeyColAttr_ENUM PARENT_COL = new FKeyColAttr_ENUM("Parent Column");
	public static final FKeyColAttr_ENUM DEPENDENT_COL = new FKeyColAttr_ENUM("Dependent Column");;
	
	private String attr;
	public FKeyColAttr_ENUM(String attr) { this.attr = attr; }
	/**
	 * Uses an exact, case-sensitive match: "Name" gives NAME, "name" throws
	 * IllegalArgumentException, and a null argument throws NullPointerException at the first
	 * equals call.
	 */
	public static FKeyColAttr_ENUM parse(String s)
    {
     if (s.equals("Ordinal Position"))
      return POSITION;
     else if (s.equals("Name"))
      return NAME;
    	 else if (s.equals("Order"))
        return ORDER;
     else if (s.equals("Parent Column"))
      return PARENT_COL;
     else if (s.equals("Dependent Column"))
    	 return DEPENDENT_COL;
     else if (s.equals(""))
      return EMPTY;
     else
      throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted FieldAttr_ENUM value.");
    }
	public String toString() { return attr; }
	}
