// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.util.log.LogHelper.
package com.elnetec.FDM.sharedClasses.util.log;

import com.elnetec.FDM.sharedClasses.cwexception.ICWException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Access to the application's logger and logging of exception chains.
 */
public class LogHelper
{
    /** Name of the logger all application loggers sit under. */
    private static final String ROOT_LOGGER_NAME = "com.elnetec";

    protected LogHelper()
    {
    }

    public static Logger getRootLogger()
    {
        return Logger.getLogger(ROOT_LOGGER_NAME);
    }

    /** Logs (SEVERE) the exception and each of its causes: code and message, then the trace of the innermost. */
    public static void logChainedExceptionMessages(Throwable t)
    {
        Logger logger = getRootLogger();
        Throwable last = null;
        for (Throwable c = t; c != null && c != last; c = c.getCause())
        {
            String text = c instanceof ICWException && ((ICWException) c).getErrorCode() != 0
                    ? ((ICWException) c).getErrorCode() + " " + c.getMessage()
                    : c.toString();
            if (c.getCause() == null || c.getCause() == c)
                logger.log(Level.SEVERE, text, c);
            else
                logger.log(Level.SEVERE, text);
            last = c;
        }
    }
}
