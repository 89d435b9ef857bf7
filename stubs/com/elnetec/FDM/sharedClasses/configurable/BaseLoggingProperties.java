// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.configurable.BaseLoggingProperties.
package com.elnetec.FDM.sharedClasses.configurable;

import java.util.logging.Level;

/**
 * A java.util.logging configuration kept as a property set: the level of the com.elnetec loggers
 * and of the handlers, an on/off switch (loggingEnabled), the file handler's log file and the
 * file's version. Formatter and level values that cannot work are refused.
 */
public abstract class BaseLoggingProperties extends BaseProperties
{
    private static final long serialVersionUID = 1L;

    private static final String LEVEL = "com.elnetec.level";
    private static final String LOGGING_ENABLED = "loggingEnabled";
    private static final String FILE_HANDLER_LEVEL = "java.util.logging.FileHandler.level";
    private static final String CONSOLE_HANDLER_LEVEL = "java.util.logging.ConsoleHandler.level";
    private static final String LOG_FILE = "java.util.logging.FileHandler.pattern";
    private static final String VERSION = "java.util.logging.version";

    protected BaseLoggingProperties()
    {
    }

    /** Folder of the default log file, under the logs folder. */
    protected abstract String getDefaultLogSubDirectory();

    protected abstract String getDefaultLogFileName();

    /** Level name of the com.elnetec loggers, e.g. INFO. */
    public String getLoggingLevel()
    {
        return getProperty(LEVEL);
    }

    /** Sets the level of the com.elnetec loggers and of both handlers. */
    public void setLoggingLevel(String level)
    {
        setProperty(LEVEL, level);
        setProperty(FILE_HANDLER_LEVEL, level);
        setProperty(CONSOLE_HANDLER_LEVEL, level);
    }

    public boolean isLoggingEnabled()
    {
        return Boolean.parseBoolean(getProperty(LOGGING_ENABLED, "false").trim());
    }

    public void enableLogging()
    {
        setProperty(LOGGING_ENABLED, "true");
    }

    public void disableLogging()
    {
        setProperty(LOGGING_ENABLED, "false");
    }

    public String getLogFileName()
    {
        return getProperty(LOG_FILE);
    }

    public void setLogFileName(String fileName)
    {
        setProperty(LOG_FILE, fileName);
    }

    public void setVersion(String version)
    {
        setProperty(VERSION, version);
    }

    /** Refuses (keeping the old value) formatters that are not Formatter classes and unknown level names. */
    @Override
    public synchronized Object put(Object key, Object value)
    {
        String k = String.valueOf(key);
        if (value != null && k.endsWith(".formatter") && !validFormatter(value))
            return get(key);
        if (value != null && k.endsWith(".level") && !validLevel(value))
            return get(key);
        if (value != null && k.equals(LOGGING_ENABLED) && !validBoolean(value))
            return get(key);
        return super.put(key, value);
    }

    private static boolean validLevel(Object value)
    {
        try
        {
            Level.parse(value.toString().trim());
            return true;
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }
}
