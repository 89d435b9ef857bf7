package com.elnetec.dfdm.communication.secure;

import com.elnetec.dfdm.communication.ConnectionException;

/**
 * A key store or trust store could not be opened with the configured password.
 */
public class SecureStoreIncorrectPasswordException extends ConnectionException
{
    private static final long serialVersionUID = 1L;

    public SecureStoreIncorrectPasswordException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
