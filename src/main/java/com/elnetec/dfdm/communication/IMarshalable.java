package com.elnetec.dfdm.communication;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that writes itself to a manager connection.
 */
public interface IMarshalable
{
    void write(DataOutputStream output) throws IOException;
}
