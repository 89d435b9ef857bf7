/*
 * Command-line probe that checks whether an Execution Server or Manager answers on given ports of
 * a host. main reads the host and the ports, then calls test once per port. test opens a socket
 * through SocketFactory with the client security properties, wraps its streams and passes them to
 * a TestFunction. TestServer sends an identification request and prints the reply's description.
 * Failures go to standard error instead of being thrown, so each port is probed independently.
 */
package com.elnetec.dfdm.utilapps.portchecker;

import com.elnetec.dfdm.communication.ConnectionException;
import com.elnetec.dfdm.communication.ServerIdentification;
import com.elnetec.dfdm.communication.SocketFactory;
import com.elnetec.dfdm.configurable.ClientSecurityProperties;
import com.elnetec.dfdm.managerapi.Globals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class PortChecker
{

    /**
     * The main method of the port checker.
     * 
     * @param args arguments are: the IP address, then the port numbers to test. If no port is specified, ports 4900 and 4901 are tested.
     */

    public static void main(String[] args)
    {
        // Used when no arguments are given.
        String IPAddress = "localhost";
        
        // The first argument is the IP address; each further argument is taken as a port number formatted as an integer 
        if (args.length > 0)
        {
            IPAddress = args[0];
        }
        if (args.length > 1)
        {
            for (int i = 1; i < args.length; i++)
            {
                // -1 marks a failed parse so that argument is skipped; a literal "-1" argument is
                // also skipped, with no message.
                int    port = -1;
                try
                {
                    port = Integer.parseInt(args[i]);
                } catch (NumberFormatException e)
                {
                    // Arguments are reported 1-based, so args[2] appears as parameter 3.
                    System.err.println("Error: parameter " + (i + 1) + ": '" + args[i] + "' is not an integer port number");
                }
                if (port != -1)
                {
                    // The test number is the argument index, so the first port after the address
                    // is test 1.
                    test(new TestServer(), i, IPAddress, port);
                }
            }
        }
        else
        {
            // With no port arguments, ports 4900 and 4901 are probed as tests 1 and 2.
            test(new TestServer(), 1, IPAddress, 4900);
            test(new TestServer(), 2, IPAddress, 4901);
        }
        System.out.println("");
    }
    
    /**
     * Strategy that receives the streams of an already connected socket.
     */
    private static abstract class TestFunction
    {
        public abstract void test(DataInputStream input, DataOutputStream output) throws IOException;        
    }
    
    private static class TestServer extends TestFunction
    {

        @Override
        public void test(DataInputStream input, DataOutputStream output) throws IOException
        {
            // The request is sent first because the constructor reads the server's reply from
            // input.
            ServerIdentification.sendIdentificationRequest(output);
            final ServerIdentification serverIdent = new ServerIdentification(input);
            System.out.println("  FOUND: " + serverIdent.getReadableDescription());
        }

    }
    
    private static void test(TestFunction testFunc, int testNum, String IPAddress, int port)
    {
        Socket          socket = null;
        DataOutputStream          output = null;
        DataInputStream           input = null;

        try
        {
            System.out.println("\n" + testNum + ". Looking for an Execution Server or Manager at " + IPAddress + " on port " + port);
            System.out.println("");
            socket = SocketFactory.getInstance().createSocket(IPAddress, port, ClientSecurityProperties.getInstance(), Globals.APP_TYPE.COMMUNICATION_MANAGER, false, false);
            // A 4000 ms read timeout makes a silent peer raise an IOException instead of blocking
            // forever.
            socket.setSoTimeout(4000);           
            output = new DataOutputStream(socket.getOutputStream());
            input = new DataInputStream(socket.getInputStream());
            System.out.println("  ESTABLISHED CONNECTION");
            System.out.println("  REQUESTING IDENTITY...\n");
            
            // This inner catch separates a failed identity exchange from a failed connection,
            // which the outer catch reports.
            try
            {
                testFunc.test(input, output);
            }
            catch (IOException e)
            {
                System.err.println("  ERROR: " + e);
            }
            
        }
        catch(IOException e)
        {
            System.err.println("  NEITHER AN EXECUTION SERVER NOR A MANAGER WAS FOUND: \n    " + e);
        }
        catch(ConnectionException se)
        {
            System.err.println(" To be handled: \n    " + se);
        }
        finally
        {
            // Errors while closing are only printed, so the method always returns normally.
            if(socket != null)
            {
                try
                {
                    socket.close();
                    if (output != null)
                    {
                        output.close();
                    }
                }
                catch (IOException e1)
                {
                    System.err.println("  ERROR: closing the connection caused an error:" + e1);
                }
            }
        }
        System.out.println("");
    }
}
