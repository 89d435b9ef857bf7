// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.util.XmlUtilsException.
package com.elnetec.FDM.sharedClasses.util;

/**
 * An XML parser could not be set up.
 */
public class XmlUtilsException extends Exception
{
    private static final long serialVersionUID = 1L;

    public XmlUtilsException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
