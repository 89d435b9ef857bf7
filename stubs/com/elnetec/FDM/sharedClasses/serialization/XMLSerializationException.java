// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException.
package com.elnetec.FDM.sharedClasses.serialization;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

/**
 * Failure of XML serialization. Codes: 1 malformed XML, 2 no value under the key, 3 class cannot
 * be created, 4 value cannot be written or read.
 */
public class XMLSerializationException extends CWException
{
    private static final long serialVersionUID = 1L;

    public static final int MALFORMED = 1;
    public static final int KEY_NOT_FOUND = 2;
    public static final int NO_CLASS = 3;
    public static final int BAD_VALUE = 4;

    public XMLSerializationException()
    {
        super();
    }

    public XMLSerializationException(int errorCode, String message)
    {
        this(errorCode, message, null);
    }

    public XMLSerializationException(int errorCode, String message, Throwable cause)
    {
        super(errorCode, new Object[] {message}, cause, null, (Object[]) null);
        setMsg(message);
    }
}
