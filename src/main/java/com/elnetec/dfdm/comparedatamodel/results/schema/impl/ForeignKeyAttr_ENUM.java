/*
 * Defines a fixed set of named constants for the attributes of a foreign key, each carrying the
 * label that toString returns. parse turns a label back into the matching shared constant. Values
 * read from text can then be compared by identity with ==, which is how
 * ForeignKeyAttribute.isNameType checks its type.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

public class ForeignKeyAttr_ENUM
{
    /**
     * Label returned by toString; EMPTY's label is the empty string.
     */
    private String attr = null;

    /**
     * The constructor is public, so an instance built here with an existing label is a separate
     * object and is not == to the constant.
     */
    public ForeignKeyAttr_ENUM(String attr) { this.attr = attr; }

    public static final ForeignKeyAttr_ENUM EMPTY = new ForeignKeyAttr_ENUM("");
    public static final ForeignKeyAttr_ENUM NAME = new ForeignKeyAttr_ENUM("Name");
    public static final ForeignKeyAttr_ENUM TABLENAME = new ForeignKeyAttr_ENUM("Table Name");
    public static final ForeignKeyAttr_ENUM PARENTTABLENAME = new ForeignKeyAttr_ENUM("Parent Table Name");
    public static final ForeignKeyAttr_ENUM SEQUENCENO = new ForeignKeyAttr_ENUM("Sequence No");
    public static final ForeignKeyAttr_ENUM PRIMARYKEYCOL = new ForeignKeyAttr_ENUM("Primary Key Column");
    public static final ForeignKeyAttr_ENUM FOREIGNKEYCOL = new ForeignKeyAttr_ENUM("Foreign Key Column");
    public static final ForeignKeyAttr_ENUM UPDATEACTION = new ForeignKeyAttr_ENUM("Update Action");
    public static final ForeignKeyAttr_ENUM DELETEACTION = new ForeignKeyAttr_ENUM("Delete Action");

    /**
     * Matching uses equals, so it is exact and case-sensitive. A null argument throws
     * NullPointerException at the first equals call, and any label not listed throws
     * IllegalArgumentException. Example: "Table Name" returns TABLENAME, while "table name"
     * throws.
     */
    public static ForeignKeyAttr_ENUM parse(String s)
    {
        if ( s.equals("Name") )
        {
            return ForeignKeyAttr_ENUM.NAME;
        }
        else if ( s.equals("Table Name") )
        {
            return ForeignKeyAttr_ENUM.TABLENAME;
        }
        else if ( s.equals("Parent Table Name") )
        {
            return ForeignKeyAttr_ENUM.PARENTTABLENAME;
        }
        else if ( s.equals("Sequence No") )
        {
            return ForeignKeyAttr_ENUM.SEQUENCENO;
        }
        else if ( s.equals("Primary Key Column") )
        {
            return ForeignKeyAttr_ENUM.PRIMARYKEYCOL;
        }
        else if ( s.equals("Foreign Key Column") )
        {
            return ForeignKeyAttr_ENUM.FOREIGNKEYCOL;
        }
        else if ( s.equals("Update Action") )
        {
            return ForeignKeyAttr_ENUM.UPDATEACTION;
        }
        else if ( s.equals("Delete Action") )
        {
            return ForeignKeyAttr_ENUM.DELETEACTION;
        }
        else if (  s.equals("") )
        {
            // The empty label maps back to EMPTY, so EMPTY written out through toString parses to
            // the same constant.
            return ForeignKeyAttr_ENUM.EMPTY;
        }
        else
        {
            throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted ForeignKeyAttr_ENUM value.");
        }
    }

    public String toString()
    {
        return attr;
    }
}
