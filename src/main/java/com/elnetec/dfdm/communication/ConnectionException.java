package com.elnetec.dfdm.communication;

/**
 * A connection to a manager or execution server could not be made for a reason other than a
 * plain I/O failure.
 */
public class ConnectionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ConnectionException(String message)
    {
        super(message);
    }

    public ConnectionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
