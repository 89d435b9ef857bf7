package com.elnetec.dfdm.communication.secure;

import com.elnetec.dfdm.communication.ConnectionException;

/**
 * A key store or trust store file named in the security properties does not exist.
 */
public class SecureStoreNotFoundException extends ConnectionException
{
    private static final long serialVersionUID = 1L;

    public SecureStoreNotFoundException(String message)
    {
        super(message);
    }
}
