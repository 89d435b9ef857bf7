package com.elnetec.dfdm.managerapi;

import com.elnetec.dfdm.configurable.ConfigurableHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the stand-in manager and execution server (stubs/standin) in a JVM of its own, once for
 * all tests of this JVM, on free loopback ports, and points this JVM's manager properties at it.
 * Its zip files carry the extra data the copy classes write there, which the JDK accepts only
 * with jdk.util.zip.disableZip64ExtraFieldValidation, so that JVM runs with it.
 */
public final class StandInProcess
{
    private static Process process;
    private static int managerPort;
    private static int enginePort;

    private StandInProcess()
    {
    }

    public static synchronized void start() throws Exception
    {
        if (process == null)
        {
            ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-Djdk.util.zip.disableZip64ExtraFieldValidation=true", "-cp", System.getProperty("java.class.path"),
                    "standin.manager.StandInManager", "0", "0");
            pb.redirectErrorStream(true);
            process = pb.start();
            final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            Matcher ports = null;
            while ((line = out.readLine()) != null)
            {
                ports = Pattern.compile("on port (\\d+), execution server on port (\\d+)").matcher(line);
                if (ports.find())
                    break;
            }
            if (line == null)
                throw new IllegalStateException("the stand-in manager did not start");
            managerPort = Integer.parseInt(ports.group(1));
            enginePort = Integer.parseInt(ports.group(2));
            Thread drain = new Thread(() -> {
                try
                {
                    while (out.readLine() != null)
                    {
                        // its log is not needed
                    }
                }
                catch (Exception e)
                {
                    // ended
                }
            });
            drain.setDaemon(true);
            drain.start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        // Other tests may have reset the manager properties; the client reads them when it connects.
        ConfigurableHelper.instance().getManagerProperties().setProperty("port", Integer.toString(managerPort));
        ConfigurableHelper.instance().getManagerProperties().setProperty("useIPCforLocal", "true");
    }

    public static int managerPort()
    {
        return managerPort;
    }

    public static int enginePort()
    {
        return enginePort;
    }
}
