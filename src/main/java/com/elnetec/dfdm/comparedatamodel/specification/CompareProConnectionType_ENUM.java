/*
 * Defines a closed set of connection-type constants, each carrying a display label, in the
 * typesafe-enum style. Because the constructor is private, the sixteen static instances are the
 * only ones that exist, and equals is not overridden, so comparisons are by identity. parse maps a
 * label back to its constant, toString returns the label, and the three is...Type methods sort
 * constants into groups by comparing identity.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

public class CompareProConnectionType_ENUM
{
	/**
	 * The label given at construction. toString returns it and parse matches against it.
	 */
	private String _CompareProConnectionType_ENUM;
	
	public static final CompareProConnectionType_ENUM ORACLE = new CompareProConnectionType_ENUM( "Oracle" );
	public static final CompareProConnectionType_ENUM SQLSERVER = new CompareProConnectionType_ENUM( "SQLServer" );
	public static final CompareProConnectionType_ENUM SYBASE = new CompareProConnectionType_ENUM( "Sybase" );
	public static final CompareProConnectionType_ENUM DB2UDB = new CompareProConnectionType_ENUM( "DB2UDB" );
	public static final CompareProConnectionType_ENUM DB2UDB4 = new CompareProConnectionType_ENUM( "DB2UDB4" );
	public static final CompareProConnectionType_ENUM DB2ZOS = new CompareProConnectionType_ENUM( "DB2zOS" );
	public static final CompareProConnectionType_ENUM DB2ZOS4 = new CompareProConnectionType_ENUM( "DB2zOS4" );
	public static final CompareProConnectionType_ENUM ACCESS = new CompareProConnectionType_ENUM( "Access" );
	public static final CompareProConnectionType_ENUM EXCEL = new CompareProConnectionType_ENUM( "Excel" );
	public static final CompareProConnectionType_ENUM JDBC_GENERIC = new CompareProConnectionType_ENUM( "JDBC" );
	public static final CompareProConnectionType_ENUM DELIMITED_FILE = new CompareProConnectionType_ENUM( "Delimited File" );
	public static final CompareProConnectionType_ENUM FORMATTED_FILE = new CompareProConnectionType_ENUM( "Formatted File" );
	public static final CompareProConnectionType_ENUM UNFORMATTED_FILE = new CompareProConnectionType_ENUM( "Unformatted File" );
	public static final CompareProConnectionType_ENUM XML_FILE = new CompareProConnectionType_ENUM( "XML File" );
	public static final CompareProConnectionType_ENUM XML_AS_TABLE = new CompareProConnectionType_ENUM( "XML As Table" );
	/**
	 * parse never returns this constant, because the text "DB2" resolves to DB2UDB4. It also
	 * belongs to neither the file-based group nor the JDBC-based group below.
	 */
	public static final CompareProConnectionType_ENUM DB2 = new CompareProConnectionType_ENUM( "DB2" );

	/**
	 * Private, so no instances exist beyond the static fields. That is what lets the predicates
	 * and the translator's map key on identity.
	 */
	private CompareProConnectionType_ENUM(
		String name )
	{
		this._CompareProConnectionType_ENUM = name;
	}

	public static CompareProConnectionType_ENUM parse(
		String name )
	{
		// Matching ignores case, so "oracle" and "ORACLE" both return ORACLE. A null name throws
		// NullPointerException at this first call.
		if ( name.equalsIgnoreCase( "Oracle" ) )
		{
			return ORACLE;
		}
		else if ( name.equalsIgnoreCase( "SQLServer" ) )
		{
			return SQLSERVER;
		}
		else if ( name.equalsIgnoreCase( "Sybase" ) )
		{
			return SYBASE;
		}
		else if ( name.equalsIgnoreCase( "DB2UDB" ) )
		{
			return DB2UDB;
		}
		else if ( name.equalsIgnoreCase( "DB2UDB4" ) || name.equalsIgnoreCase( "DB2" ) )
		{
			return DB2UDB4;
		}
		else if ( name.equalsIgnoreCase( "DB2zOS" ) )
		{
			return DB2ZOS;
		}
		else if ( name.equalsIgnoreCase( "DB2zOS4" ) )
		{
			return DB2ZOS4;
		}
		else if ( name.equalsIgnoreCase( "Access" ) )
		{
			return ACCESS;
		}
		else if ( name.equalsIgnoreCase( "Excel" ) )
		{
			return EXCEL;
		}
		else if ( name.equalsIgnoreCase( "JDBC" ) )
		{
			return JDBC_GENERIC;
		}
		else if ( name.equalsIgnoreCase( "Delimited File" ) )
		{
			return DELIMITED_FILE;
		}
		else if ( name.equalsIgnoreCase( "Formatted File" ) )
		{
			return FORMATTED_FILE;
		}
		else if ( name.equalsIgnoreCase( "Unformatted File" ) )
		{
			return UNFORMATTED_FILE;
		}
		else if ( name.equalsIgnoreCase( "XML File" ) )
		{
			return XML_FILE;
		}
		else if ( name.equalsIgnoreCase( "XML As Table" ) )
		{
			return XML_AS_TABLE;
		}

		// Reached for any label not matched above, such as "Postgres". The offending text is
		// quoted in the message.
		throw new IllegalArgumentException("  Value: \"" + name + "\" is not an accepted CompareProConnectionType_ENUM value." );
	}

	public String toString()
	{
		// Round trip: parse(c.toString()) gives back c for every constant except DB2, whose label
		// parses to DB2UDB4.
		return this._CompareProConnectionType_ENUM;
	}

	public boolean isFileBasedConnectionType()
	{
		// True for exactly six constants: DELIMITED_FILE, FORMATTED_FILE, EXCEL, XML_AS_TABLE,
		// UNFORMATTED_FILE and XML_FILE.
		if (this.equals(DELIMITED_FILE))
			return true;
		if (this.equals(FORMATTED_FILE))
			return true;
		if (this.equals(EXCEL))
			return true;
		if (this.equals(XML_AS_TABLE))
			return true;
		if (this.equals(UNFORMATTED_FILE))
			return true;
		if (this.equals(XML_FILE))
			return true;
		return false;
	}

	public boolean isJDBCBasedConnectionType()
	{
		// True for the nine database-style constants, including ACCESS and JDBC_GENERIC. No
		// constant is in both this group and the file-based one.
		if (this.equals(SQLSERVER))
			return true;
		if (this.equals(ORACLE))
			return true;
		if (this.equals(SYBASE))
			return true;
		if (this.equals(DB2UDB))
			return true;
		if (this.equals(DB2UDB4))
			return true;
		if (this.equals(DB2ZOS))
			return true;
		if (this.equals(DB2ZOS4))
			return true;
		if (this.equals(ACCESS))
			return true;
		if (this.equals(JDBC_GENERIC))
			return true;
		return false;
	}

	public boolean isDB2ZosConnectionType()
	{
		// True only for DB2ZOS and DB2ZOS4, so DB2UDB, DB2UDB4 and DB2 all give false.
		if (this.equals(DB2ZOS) || this.equals(DB2ZOS4))
			return true;
		return false;
	}
}
