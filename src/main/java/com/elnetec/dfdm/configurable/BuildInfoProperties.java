/*
 * Holds build number, build date and version strings. It starts from fixed placeholder defaults
 * and then replaces them from the buildinfo resource bundle. getCompleteVersionInfo and
 * getBuildNumber read the resulting properties.
 */
package com.elnetec.dfdm.configurable;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

public class BuildInfoProperties extends BaseProperties {
    private static final long serialVersionUID = 3504821166333785962L;

    private final String FILE_NAME = "buildinfo.properties";
    /**
     * Looked up with ResourceBundle.getBundle, so it is found through the class loader rather than
     * in the configuration files location.
     */
    private final String BUNDLE_NAME = "com.elnetec.dfdm.configurable.buildinfo";
    private final String FILE_HEADER = "Buildinfo properties for all applications.";
    private final String DISPLAY_NAME = "Build Info Properties";

    public static final String BUILD_NUMBER = "build.number";
    public static final String BUILD_DATE = "build.date";
    public static final String BUILD_MAJOR_MINOR_VERSION = "majorminorreleasenumber";

    /**
     * Default constructor
     */
    protected BuildInfoProperties() {
        // Placeholders go in first so that every key has a value even when the bundle is absent.
        setDefaultValues();
        loadOverrides();
    }

    public void setDefaultValues() {
        setProperty(BUILD_NUMBER, "000");
        setProperty(BUILD_DATE, "1/4/1974");
        setProperty(BUILD_MAJOR_MINOR_VERSION, "99.99.99");
    }

    /*
     ************************************************************************
     * 
     * Required getters supporting Configurable
     * 
     ************************************************************************
     */

    /*
     * (non-Javadoc)
     * @see com.elnetec.dfdm.configurable.BaseProperties#getPropFileName()
     */
    @Override
    public String getPropFileName() {
        return FILE_NAME;
    }

    /*
     * (non-Javadoc)
     * @see com.elnetec.dfdm.configurable.IConfigurable#getPropFileHeader()
     */
    public String getPropFileHeader() {
        return FILE_HEADER;
    }

    /*
     * (non-Javadoc)
     * @see com.elnetec.dfdm.configurable.IConfigurable#getPropDisplayName()
     */
    public String getPropDisplayName() {
        return DISPLAY_NAME;
    }

    /**
     * Load any overrides that have been supplied. This is the internal version that actually does
     * the work.
     */
    @Override
    public void loadOverrides() {
        // Overrides the placeholders one key at a time. If the bundle or a key is missing,
        // ResourceBundle throws MissingResourceException, which stops the remaining reads, keeps
        // whatever was already put, and is only logged at FINEST.
        try {
            // try to pull values from a property resource bundle first
            ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);
            String value = res.getString(BUILD_MAJOR_MINOR_VERSION);
            if (value != null)
                put(BUILD_MAJOR_MINOR_VERSION, value);

            value = res.getString(BUILD_NUMBER);
            if (value != null) {
                // Left-pads short build numbers to three characters: 7 becomes "00"+"7" = 007, 42
                // becomes 042 and an empty value becomes 000; values of three or more characters
                // are kept as is.
                if (value.length() < 3)
                    value = "000".substring(value.length()) + value;
                put(BUILD_NUMBER, value);
            }

            value = res.getString(BUILD_DATE);
            if (value != null)
                put(BUILD_DATE, value);
        } catch (MissingResourceException mre) {
            if (getLogger().isLoggable(Level.FINEST))
                getLogger()
                        .logp(Level.FINEST,
                                BaseProperties.class.getPackage().getName(),
                                "loadOverrides()",
                                "Debug information: Unable to locate external property file \""
                                        + BUNDLE_NAME + "\".   Default properties will be used.");
        }
    }

    /**
     * Returns only the major/minor release string, not the build number or date.
     */
    public String getCompleteVersionInfo() {
        return getProperty(BUILD_MAJOR_MINOR_VERSION);
    }

    public String getBuildNumber() {
        return getProperty(BUILD_NUMBER);
    }
}
