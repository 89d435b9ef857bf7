// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.NewerObjectException.
package com.elnetec.FDM.sharedClasses.cwexception;

/**
 * Thrown while reading an object written by a newer data model version than this code supports.
 */
public class NewerObjectException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public NewerObjectException(String message)
    {
        super(message);
    }
}
