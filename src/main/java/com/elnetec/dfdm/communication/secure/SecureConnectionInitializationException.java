package com.elnetec.dfdm.communication.secure;

import com.elnetec.dfdm.communication.ConnectionInitializationException;

/**
 * The TLS context of a secure connection could not be set up from the configured stores.
 */
public class SecureConnectionInitializationException extends ConnectionInitializationException
{
    private static final long serialVersionUID = 1L;

    public SecureConnectionInitializationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
