package com.elnetec.dfdm.datatype;

import java.sql.Blob;

/**
 * Type for representing any binary value as per JDBC blob type.
 */

public class CWBlob extends CWType
{
    /**
     * Construct a new CWBlob value and initialize it with the specified value.
     * 
     * @param javaValue
     *            The initial value for this CWBlob.
     */

    public CWBlob(Object javaValue)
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
        // Reports the Blob interface. Any implementation may be stored, such as FBlob.
        return Blob.class;
    }

    /**
     * Returns this CWBlob value as a Blob.
     * 
     * @returns The Blob value that this CWBlob value represents.
     */

    public Blob toBlob()
    {
        // The Object constructor accepts anything, so a value that is not a Blob fails here with
        // ClassCastException.
        return (Blob) getJavaValue();
    }
}
