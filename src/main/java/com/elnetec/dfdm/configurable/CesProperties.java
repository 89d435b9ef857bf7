/*
 * Supplies CES connection and licensing settings: cloud and on-premises URIs, customer number,
 * site ID and whether to use cloud licensing. Defaults are set first, and then ces.properties
 * under the configuration files location is loaded. If that file cannot be read and the
 * installation is Topaz, values come from CesGlobalSettings instead; otherwise the failure is
 * logged and only the defaults remain.
 */
package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.ces.CesGlobalSettings;
import com.elnetec.dfdm.managerapi.Globals;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Elnetec Enterprise Properties
 */
public class CesProperties extends BaseProperties {
    private static final long serialVersionUID = 3708174059580377749L;
    private static final String THIS_CLASS_NAME = CesProperties.class.getName();
    static Logger JAVALOGGER = Logger.getLogger(THIS_CLASS_NAME);
    private final String FILE_NAME = "ces.properties";
    private final String FILE_HEADER = "Run-time properties for the Elnetec Enterprise Services(CES).";
    private final String DISPLAY_NAME = "Elnetec Enterprise Services";
    /**
     * Property keys shared by ces.properties and the Topaz fallback.
     */
    public static final String CES_CLOUD_URI_PROP = "cesCloudUri";
    public static final String CES_URI_PROP = "cesUri";
    public static final String CUSTOMER_NUMBER_PROP = "customerNumber";
    public static final String SITE_ID_PROP = "siteId";
    public static final String USE_CLOUD_LICENSE = "useCloudLicense";
    public static final String USE_FILEAID_SERVICES_PREFS = "useFileAidServicesCesPreferences";

    /**
     * Default constructor
     */
    public CesProperties() {
        setDefaultValues();
        loadOverrides();
    }

    /**
     * Load the external properties. If this fails, check to see if this is Topaz, if so use Topaz
     * values.
     */
    @Override
    protected void loadOverrides() {
        try {
            // The inner try-with-resources closes the stream before the outer catch runs, and a
            // missing file surfaces as an IOException that selects the fallback.
            try (FileInputStream in = new FileInputStream(getPathName())) {
                load(in);
            }
        } catch (IOException e) {
            // A read that fails partway also lands here, and the Topaz values are then written
            // over whatever load had already stored.
            if (Globals.isTopazInstallation()) {
                JAVALOGGER.logp(Level.INFO, THIS_CLASS_NAME, "loadOverrides()",
                        "Using Topaz configuration to retrieve license information.");
                // Null settings are skipped, so those keys are left unset instead.
                if (CesGlobalSettings.CES_CLOUD_URL != null) {
                    setProperty(CesProperties.CES_CLOUD_URI_PROP,
                            CesGlobalSettings.CES_CLOUD_URL);
                }
                if (CesGlobalSettings.CES_URL != null) {
                    setProperty(CesProperties.CES_URI_PROP,
                            CesGlobalSettings.CES_URL);
                }
                if (CesGlobalSettings.CES_CUSTOMER_NUMBER != null) {
                    setProperty(CesProperties.CUSTOMER_NUMBER_PROP,
                            CesGlobalSettings.CES_CUSTOMER_NUMBER);
                }
                if (CesGlobalSettings.CES_SITE_ID != null) {
                    setProperty(CesProperties.SITE_ID_PROP,
                            CesGlobalSettings.CES_SITE_ID);
                }
                setProperty(CesProperties.USE_CLOUD_LICENSE,
                        CesGlobalSettings.CES_USE_CLOUD ? "true" : "false");
                // The Topaz path always turns off the File-AID/Services preference, replacing the
                // default of true, while the cloud license flag is copied from CES_USE_CLOUD.
                setProperty(CesProperties.USE_FILEAID_SERVICES_PREFS, "false");
            } else {
                JAVALOGGER.logp(Level.SEVERE, THIS_CLASS_NAME, "loadOverrides()",
                        "Property file \"" + getPathName() + "\" is missing or invalid.");
            }
        }
    }

    /**
     * Runs before loadOverrides, so values read from ces.properties or from the Topaz fallback
     * replace these two defaults.
     */
    protected void setDefaultValues() {
        // By default don't use cloud license.
        setProperty(USE_CLOUD_LICENSE, "false");
        // By default use File-AID/Services values.
        setProperty(USE_FILEAID_SERVICES_PREFS, "true");
    }

    /**
     * The properties file name.
     * 
     * @return FILE_NAME
     * @see com.elnetec.dfdm.configurable.IConfigurable#getPropFileName()
     */
    @Override
    public String getPropFileName() {
        return FILE_NAME;
    }

    public String getPropFileHeader() {
        return FILE_HEADER;
    }

    public String getPropDisplayName() {
        return DISPLAY_NAME;
    }
}
