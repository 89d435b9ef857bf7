/*
 * Runs PortChecker.main against the manager and engine ports of StandInProcess, a port left free
 * and a non-numeric argument. It captures System.out and System.err and checks what each port is
 * reported as.
 */
package com.elnetec.dfdm.utilapps.portchecker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.managerapi.StandInProcess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * PortChecker names the manager and the execution server at their ports (the stand-in's),
 * reports a port where nothing listens and refuses an argument that is not a port number.
 */
class PortCheckerTest
{
    @Test
    void namesBothServersReportsAClosedPortAndRefusesANonNumber() throws Exception
    {
        StandInProcess.start();
        int closed;
        // Binding port 0 picks a free loopback port; the socket is closed at the end of the block,
        // so nothing listens there afterwards.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            closed = s.getLocalPort();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Both streams are kept so the finally block can restore them even if main throws.
        PrintStream oldOut = System.out;
        PrintStream oldErr = System.err;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(err, true, StandardCharsets.UTF_8));
        try
        {
            // The host comes first, then the ports in the order they are checked; abc is the fifth
            // argument.
            PortChecker.main(new String[] {"localhost", Integer.toString(StandInProcess.managerPort()),
                    Integer.toString(StandInProcess.enginePort()), Integer.toString(closed), "abc"});
        }
        finally
        {
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        String errors = err.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("1. Looking for an Execution Server or Manager at localhost on port "
                + StandInProcess.managerPort()), printed);
        assertTrue(printed.contains("FOUND: a Manager"), printed);
        assertTrue(printed.contains("FOUND: an Execution Server"), printed);
        // Results appear in argument order, so the manager is reported before the execution
        // server.
        assertTrue(printed.indexOf("FOUND: a Manager") < printed.indexOf("FOUND: an Execution Server"), printed);
        assertTrue(errors.contains("NEITHER AN EXECUTION SERVER NOR A MANAGER WAS FOUND"), errors);
        // The parameter number counts the host as parameter 1, so abc is parameter 5.
        assertTrue(errors.contains("Error: parameter 5: 'abc' is not an integer port number"), errors);
    }
}
