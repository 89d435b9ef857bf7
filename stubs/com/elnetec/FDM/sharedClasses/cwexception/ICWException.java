// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.ICWException.
package com.elnetec.FDM.sharedClasses.cwexception;

import java.util.List;

/**
 * A coded exception: an error code whose message text comes from a resource bundle.
 */
public interface ICWException
{
    int getErrorCode();

    String getMessage();

    /** This exception followed by its causes, outermost first. */
    List getChainedExceptions();

    void printStackTrace();

    void printStackTrace(java.io.PrintWriter s);
}
