package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.locator.ApplicationComponentLocator;

import java.io.File;

/**
 * Logging properties.
 */
public abstract class BaseLoggingProperties extends
        com.elnetec.FDM.sharedClasses.configurable.BaseLoggingProperties {
    private static final long serialVersionUID = -5944503736108541576L;
    public final static String LOG_MESSAGE_FORMATTER = "com.elnetec.dfdm.log.LogMessageFormatter";
    public final static String SIMPLE_LOG_FORMATTER = "com.elnetec.dfdm.util.log.SimpleLogFormatter";

    /**
     * Constructor.
     */
    protected BaseLoggingProperties() {
    }

    /*
     ************************************************************************
     * 
     * Overrides from BaseProperties
     * 
     ************************************************************************
     */

    /**
     * Set default property values
     */
    public void setDefaultValues() {
        // level is the level set on the com.elnetec package
        setProperty("com.elnetec.level", "INFO");
        setProperty("loggingEnabled", "true");
        setProperty("handlers", "java.util.logging.ConsoleHandler, java.util.logging.FileHandler");

        setProperty("java.util.logging.FileHandler.level", "INFO");
        // The pattern calls the subclass getters for the sub-directory and file name, so those
        // must return usable values during construction.
        setProperty("java.util.logging.FileHandler.pattern", getDefaultFullLogfileName());
        // For java.util.logging.FileHandler, a limit of 0 means no size limit and a count of 1
        // means a single file with no rotated generations.
        setProperty("java.util.logging.FileHandler.limit", "0");
        setProperty("java.util.logging.FileHandler.count", "1");
        setProperty("java.util.logging.FileHandler.formatter", "java.util.logging.SimpleFormatter");

        setProperty("java.util.logging.ConsoleHandler.level", "INFO");
        setProperty("java.util.logging.ConsoleHandler.formatter",
                "java.util.logging.SimpleFormatter");

        // Version marker written with the defaults.
        setProperty("java.util.logging.version", "0.0");
    }

    /**
     * Get the default full log file name, derived from the path and the default log file name
     * 
     * @return the default full log file name
     */
    private String getDefaultFullLogfileName() {
        // No separator is added after getDefaultLogsLocation, so that location must already end
        // with one. For example, a location ending in a separator plus "ComparePro" gives
        // <location>ComparePro<separator>comparePro.log.
        StringBuffer fullFileNamePath = new StringBuffer();
        fullFileNamePath.append(ApplicationComponentLocator.getDefaultLogsLocation());
        fullFileNamePath.append(getDefaultLogSubDirectory()).append(File.separator);
        fullFileNamePath.append(getDefaultLogFileName());
        return fullFileNamePath.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnetec.FDM.sharedClasses.configurable.BaseProperties#validFormatter(java.lang.Object)
     */
    @Override
    public boolean validFormatter(Object formatter) {
        // A null formatter is rejected. Names are compared ignoring case, and only names not
        // accepted here are passed to the parent check.
        if (formatter != null) {
            String formatterToCheck = formatter.toString();
            if (formatterToCheck.equalsIgnoreCase("java.util.logging.SimpleFormatter")) {
                return true;
            }
            if (formatterToCheck.equalsIgnoreCase(LOG_MESSAGE_FORMATTER)) {
                return true;
            }
            return super.validFormatter(formatter);
        }

        return false;
    }

    /*
     ************************************************************************
     * 
     * IConfigurable Required Methods (missing from BaseProperties)
     * 
     ************************************************************************
     */

    /**
     * The full path to the properties file. Note that the file does <b>not</b> need to exist.
     * 
     * @see com.elnetec.dfdm.configurable.IConfigurable#getPathName()
     */
    public String getPathName() {
        // This is plain concatenation, so getConfigPath must end with a separator or be empty. If
        // it is empty, the bare file name is resolved against the working directory.
        return getConfigPath() + getPropFileName();
    }

    /**
     * The path to the properties file including the file separator, otherwise an empty string.
     * 
     * @see com.elnetec.dfdm.configurable.IConfigurable#getConfigPath()
     */
    public String getConfigPath() {
        return ApplicationComponentLocator.getConfigFilesLocation();
    }
}
