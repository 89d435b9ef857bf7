package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.locator.ApplicationComponentLocator;

/**
 * Properties that can be loaded. Changed properties can be overriden and stored as well.
 * 
 */
public abstract class BaseProperties extends com.elnetec.FDM.sharedClasses.configurable.BaseProperties {

    private static final long serialVersionUID = -3747155751364752663L;

    /**
     * Default Constructor
     */
    protected BaseProperties() {
    }

    /**
     * Get the path to the properties file, built from the configuration path.
     * <p>
     * Subclasses should still implement getPropFileName so the proper file name will be used
     * 
     * @return the path (location + File.separator) of the property file
     */
    public String getPathName() {
        // This is plain concatenation with no separator added. An empty config path leaves only
        // the file name, which is then resolved against the working directory.
        return getConfigPath() + getPropFileName();
    }

    /**
     * The path to the properties file including the file separator, otherwise an empty string.
     */
    public String getConfigPath() {
        // The returned location is expected to end with a file separator so that getPathName can
        // append a name directly.
        return ApplicationComponentLocator.getConfigFilesLocation();
    }
}
