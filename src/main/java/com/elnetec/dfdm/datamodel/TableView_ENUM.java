/*
 * Two-value type-safe enum, TABLE and VIEW: the private constructor limits instances to the
 * constants, so == comparison works, and parse maps the exact, case-sensitive strings that
 * toString returns back to them.
 */
package com.elnetec.dfdm.datamodel;

public class TableView_ENUM
{
	private String _TbleView_ENUM;

	private TableView_ENUM (String TableView)
	{ _TbleView_ENUM = TableView; }

	public static TableView_ENUM parse(String TableView)
	{ if (TableView.equals("TABLE"))
	    return TABLE;
	  if (TableView.equals("VIEW"))
	    return VIEW;
	  throw new IllegalArgumentException ("  Value: \""
									      +TableView
									      +"\" is not an accepted TableView_ENUM value.");}

	public String toString()
	{ return _TbleView_ENUM; }

	public final static TableView_ENUM TABLE=new TableView_ENUM("TABLE");
	public final static TableView_ENUM VIEW=new TableView_ENUM("VIEW");
}
