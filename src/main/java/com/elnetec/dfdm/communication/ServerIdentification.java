package com.elnetec.dfdm.communication;

import com.elnetec.dfdm.managerapi.Globals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Asks a server at a port what it is. The request is the int 587. The reply is the int 587,
 * then three strings (each an int byte length and UTF-8 bytes): the server type as the name of
 * a Globals.APP_TYPE (EXECUTION_SERVER or COMMUNICATION_MANAGER), its version and its host name;
 * version and host may be empty.
 */
public class ServerIdentification
{
    public static final int RQ_IDENTIFY_SERVER = 587;

    private final Globals.APP_TYPE serverType;
    private final String version;
    private final String host;

    public static void sendIdentificationRequest(DataOutputStream output) throws IOException
    {
        output.writeInt(RQ_IDENTIFY_SERVER);
        output.flush();
    }

    /**
     * Reads the reply to the identification request.
     */
    public ServerIdentification(DataInputStream input) throws IOException
    {
        int reply = input.readInt();
        if (reply != RQ_IDENTIFY_SERVER)
        {
            throw new IOException("unexpected reply " + reply + " to the identification request");
        }
        String type = readString(input);
        try
        {
            serverType = Globals.APP_TYPE.valueOf(type);
        }
        catch (IllegalArgumentException e)
        {
            throw new IOException("unknown server type '" + type + "'", e);
        }
        version = readString(input);
        host = readString(input);
    }

    private static String readString(DataInputStream input) throws IOException
    {
        int length = input.readInt();
        if (length < 0 || length > 4096)
        {
            throw new IOException("not an identification reply (string length " + length + ")");
        }
        byte[] bytes = new byte[length];
        input.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String getReadableDescription()
    {
        String text = serverType == Globals.APP_TYPE.COMMUNICATION_MANAGER ? "a Manager"
                : serverType == Globals.APP_TYPE.EXECUTION_SERVER ? "an Execution Server" : "a client";
        if (!version.isEmpty())
        {
            text += ", version " + version;
        }
        if (!host.isEmpty())
        {
            text += ", on host " + host;
        }
        return text;
    }
}
