package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.managerapi.Globals;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Properties for Host Services CES configuration.
 * <p>
 * This is a read-only file that exists in Topaz.
 * </p>
 */

public class CesHostServicesProperties extends BaseProperties {

    /**
     * These are keys found in the workspace preferences file. This class sets no values for them
     * itself.
     */
    public static final String CES_PREFERENCE_USE_CLOUD_FOR_LICENSING = 
            "hostservices.ces.cloud.licensing";
    public static final String CES_PREFERENCE_CES_URL = 
            "hostservices.ceservices.provider.uri";
    
    private static final long serialVersionUID = 3708174059580377749L;
    private static final String THIS_CLASS_NAME = CesHostServicesProperties.class.getName();
    private final static Logger JAVALOGGER = Logger.getLogger(THIS_CLASS_NAME);
    
    private static final String FILE_NAME = "com.elnetec.frameworks.hostservices.ces.ui.prefs";
    private static final String FILE_HEADER = 
            "Run-time properties used by Host Services for the Elnetec Enterprise Services(CES).";
    private static final String DISPLAY_NAME = "Host Services Elnetec Enterprise Services";
    
    /**
     * This is appended directly to TED_WORKSPACE_LOCATION and uses backslashes. The full path is
     * that location, then ..\.metadata\.plugins\org.eclipse.core.runtime\.settings\, then
     * FILE_NAME.
     */
    private static final String CES_PROPERTIES_WORKSPACE_LOCATION = 
            "\\..\\.metadata\\.plugins\\org.eclipse.core.runtime\\.settings\\";
    
    public CesHostServicesProperties() {
        setDefaultValues();
        loadOverrides();
    }

    /**
     * There are no defaults, so every value comes from the file. Outside a Topaz installation the
     * object stays empty.
     */
    protected void setDefaultValues() {
        // This does nothing.  This is a read-only file that already exists
    }
   
    /**
     * Will attempt to load settings from the workspace settings.
     * Nothing is loaded unless this is a Topaz installation, since other
     * installation types do not have access to this file.
     */
    @Override
    protected void loadOverrides() {
        // Only Topaz installations load the file. Elsewhere getConfigPath returns "", so the path
        // would be the bare file name.
        if (Globals.isTopazInstallation()){
            try (FileInputStream in = new FileInputStream(getPathName())) {
                load(in);
            } catch (IOException ie) {
                // A missing or unreadable file is logged, and the properties stay empty.
                JAVALOGGER.logp(Level.SEVERE, THIS_CLASS_NAME, "loadOverrides()",
                        "Property file \"" + getPathName() + "\" is missing or invalid.");
            }
        }
    }

    @Override
    public String getConfigPath() {
        if (Globals.isTopazInstallation()) {
            return Globals.TED_WORKSPACE_LOCATION
                    + CES_PROPERTIES_WORKSPACE_LOCATION;
        }
        // An empty config path makes getPathName return just FILE_NAME.
        return "";
    }
    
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
