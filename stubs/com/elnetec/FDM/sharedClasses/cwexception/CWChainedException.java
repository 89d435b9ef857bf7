// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.CWChainedException.
package com.elnetec.FDM.sharedClasses.cwexception;

/**
 * Checked exception base for exceptions that carry their own cause.
 */
public class CWChainedException extends Exception
{
    private static final long serialVersionUID = 1L;

    public CWChainedException()
    {
        super();
    }

    public CWChainedException(String message)
    {
        super(message);
    }
}
