/*
 * Static helpers that resolve a host name or address through InetAddress, either for the local
 * machine or for a host given by name or address; each one passes an UnknownHostException on to
 * the caller.
 */
package com.elnetec.dfdm.communication;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host name and address look-ups.
 */
public final class CommUtils
{
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private CommUtils()
    {
    }

    public static String getLocalHostIP() throws UnknownHostException
    {
        return InetAddress.getLocalHost().getHostAddress();
    }

    public static String getLocalHostName() throws UnknownHostException
    {
        return InetAddress.getLocalHost().getHostName();
    }

    public static String getHostIP(String host) throws UnknownHostException
    {
        return InetAddress.getByName(host).getHostAddress();
    }

    /**
     * When host is a name, getHostName returns that name as given; when it is a literal address, a
     * reverse lookup is attempted.
     */
    public static String getHostName(String host) throws UnknownHostException
    {
        return InetAddress.getByName(host).getHostName();
    }
}
