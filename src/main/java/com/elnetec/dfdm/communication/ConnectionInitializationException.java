package com.elnetec.dfdm.communication;

/**
 * The connection could not be set up before any data was sent.
 */
public class ConnectionInitializationException extends ConnectionException
{
    private static final long serialVersionUID = 1L;

    public ConnectionInitializationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
