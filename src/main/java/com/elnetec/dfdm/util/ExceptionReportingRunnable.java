package com.elnetec.dfdm.util;

import com.elnetec.dfdm.util.log.LogHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ExceptionReportingRunnable class is a generic wrapper which traps exception caught on worker threads.
 * 
 */

public class ExceptionReportingRunnable implements Runnable
{

    /**
     * Only Exception is caught. An Error thrown by the target still propagates and leaves the
     * stored exception null.
     */
    private final Logger logger = LogHelper.getRootLogger();
    private Runnable target = null;
    private Throwable exception = null;

    /**
     * Wraps the target Runnable
     */
    public ExceptionReportingRunnable(Runnable target)
    {
        this.target = target;
    }

    /**
     * Wraps the target Runnable, traps exceptions, and caches the ones thrown
     */
    public void run()
    {
        try
        {
            target.run();
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, "Threaded exception", ex);
            // Another thread reads this field without synchronization. It sees the value reliably
            // only after a happens-before point such as Thread.join.
            exception = ex;
        }
    }

    /**
     * Gets the exception thrown by the runnable object
     * 
     * @return the exception (Throwable)
     */
    public Throwable getException()
    {
        return exception;
    }

    /**
     * Checks if an exception has been encountered
     * 
     * @return true if so, false if not
     */
    public boolean hasException()
    {
        if (exception != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
