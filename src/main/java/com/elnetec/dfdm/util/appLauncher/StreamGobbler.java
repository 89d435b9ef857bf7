package com.elnetec.dfdm.util.appLauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread that reads a process stream to its end so the process never blocks on a full pipe. Each
 * line is logged at FINE, prefixed by the stream type.
 */
public class StreamGobbler extends Thread
{
    private static final String THIS_CLASS_NAME = StreamGobbler.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    private final InputStream is;
    private final String type;

    public StreamGobbler(InputStream is, String type)
    {
        this.is = is;
        this.type = type;
        setDaemon(true);
    }

    public void run()
    {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is)))
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                _javaLogger.logp(Level.FINE, THIS_CLASS_NAME, "run()", type + "> " + line);
            }
        }
        catch (IOException e)
        {
            _javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "run()", "Failed to read the " + type + " stream", e);
        }
    }
}
