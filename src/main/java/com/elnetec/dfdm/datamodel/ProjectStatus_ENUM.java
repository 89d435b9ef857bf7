/*
 * A fixed set of project status constants, each wrapping its own name, with a private constructor
 * so that no other instances can exist. parse maps an exact, case-sensitive name to its constant
 * and toString gives the name back.
 */
package com.elnetec.dfdm.datamodel;

/**
 * An enumerated type.
 */
public final class ProjectStatus_ENUM
{
    public final static ProjectStatus_ENUM NEW = new ProjectStatus_ENUM( "NEW" );
    public final static ProjectStatus_ENUM CLOSED = new ProjectStatus_ENUM( "CLOSED" );
    public final static ProjectStatus_ENUM OPEN = new ProjectStatus_ENUM( "OPEN" );
    public final static ProjectStatus_ENUM CHANGED =
        new ProjectStatus_ENUM( "CHANGED" );
    public final static ProjectStatus_ENUM SAVED = new ProjectStatus_ENUM( "SAVED" );
    public final static ProjectStatus_ENUM VIEW = new ProjectStatus_ENUM( "VIEW" );

    /**
     * parse has no branch for "UNKNOWN", so this constant is reachable only by direct reference,
     * and parsing its own name throws.
     */
    public final static ProjectStatus_ENUM UNKNOWN =
        new ProjectStatus_ENUM( "UNKNOWN" );

    // The data value
    private String projectStatus_ENUM = null;

    private ProjectStatus_ENUM( String value )
    {
        this.projectStatus_ENUM = value;
    }

    public static ProjectStatus_ENUM parse( String value )
    {
        // Matching is exact and case-sensitive; null, "new" or "UNKNOWN" falls through to the
        // IllegalArgumentException, since equals is called on the literal.
        if( "NEW".equals( value ) )
            return NEW;
        else if( "CLOSED".equals( value ) )
            return CLOSED;
        else if( "OPEN".equals( value ) )
            return OPEN;
        else if( "CHANGED".equals( value ) )
            return CHANGED;
        else if( "SAVED".equals( value ) )
            return SAVED;
        else if( "VIEW".equals( value ) )
            return VIEW;
        else
            throw new java.lang.IllegalArgumentException( "  Value: \""
                + value
                + "\" is not an accepted ProjectStatus_ENUM value." );
    }

    @Override
    public String toString()
    {
        // Returns the wrapped name, so for NEW through VIEW, parse(x.toString()) gives back the
        // same constant.
        return this.projectStatus_ENUM;
    }

}
