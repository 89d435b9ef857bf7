package com.elnetec.dfdm.datatype;

import java.sql.Clob;

/**
 * Type for representing any character value as per JDBC clob type.
 */

public class CWClob extends CWType
{
    /**
     * Construct a new CWClob value and initialize it with the specified value.
     * 
     * @param javaValue
     *            The initial value for this CWClob.
     */

    public CWClob(Object javaValue)
    {
        super(javaValue);
    }

    /**
     * Returns the Java class of the Java value for this type.
     * 
     * @returns The Java class of the Java value for this type.
     */

    public Class getJavaType()
    {
        // Reports the Clob interface. Any Clob implementation may be stored.
        return Clob.class;
    }

    /**
     * Returns this CWClob value as a Clob.
     * 
     * @returns The Clob value that this CWClob value represents.
     */

    public Clob toClob()
    {
        // The Object constructor accepts anything, so a value that is not a Clob fails here with
        // ClassCastException.
        return (Clob) getJavaValue();
    }
}
