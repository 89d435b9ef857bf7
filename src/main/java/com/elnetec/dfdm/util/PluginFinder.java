package com.elnetec.dfdm.util;

import com.elnetec.dfdm.locator.ApplicationComponentLocator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * Utility class for obtaining the location of the Plugins folder and the full names of the installed plugins.
 * 
 *
 */
public class PluginFinder implements IPluginFinder
{
    private static final String THIS_CLASS_NAME = PluginFinder.class.getName();
    private static Logger       logger          = Logger.getLogger(THIS_CLASS_NAME);

    private static final String BUNDLES_INFO_FILE             = "bundles.info";
    private static final String CONFIGURATION_DIR             = "configuration" +
                                                                    File.separator +
                                                            "org.eclipse.equinox.simpleconfigurator";
    private static final String PLUGINS_DIR_REL_PATH          = File.separator + "plugins";

    private Map<String,String> fullPluginNameMap;
    private String          pluginsDirPath;

    private File            bundlesInfo = null;
    
    // Instance object
    private static final IPluginFinder instance = new PluginFinder();

    private boolean isInitialized = false;

    private PluginFinder()
    {
    	fullPluginNameMap = new HashMap<String,String>();
        pluginsDirPath = null;
        init();
    }

    /**
     * Get the Plugins folder and locate the bundles.info file of the installation.
     * 
     */

    private void init()
    {
        try
        {
            pluginsDirPath = ApplicationComponentLocator.getFAEXInstallationLocation();
            // eclipseDir is everything before the first "/plugins" (with the platform separator),
            // so "/opt/app/plugins/x" gives "/opt/app". If the marker is absent, indexOf returns
            // -1, substring throws, and the catch below logs the failure.
            String eclipseDir = pluginsDirPath.substring(0, pluginsDirPath.indexOf(PLUGINS_DIR_REL_PATH));

            String simpleConfiguratorDir = eclipseDir + File.separator + CONFIGURATION_DIR;

            bundlesInfo = Paths.get(simpleConfiguratorDir, BUNDLES_INFO_FILE).toFile();
            if (!bundlesInfo.exists())
            {
                logger.severe("Failed to find " + BUNDLES_INFO_FILE + " in location: " + simpleConfiguratorDir);
                return;
            }
            
            if (registerArtifacts())
            {
                isInitialized = true;
            }
        }
        catch(Exception e)
        {
            // pluginsDirPath can still be null here, and Objects.toString then prints "null".
            logger.severe("Failed to initialize Plugin Finder for " + Objects.toString(pluginsDirPath));
        }
    }
    
    /**
     * Parses the bundles.info file to get the Symbolic Name and the Full Name of 
     * all Plugins and populates the map.
     */
    private boolean registerArtifacts()
    {
        if (bundlesInfo != null && bundlesInfo.exists())
        {
            BufferedReader bufferedReader = null;
            try
            {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(bundlesInfo), StandardCharsets.UTF_8));
                String line;
                while ((line = bufferedReader.readLine()) != null)
                {
                    // Each bundles.info line is comma-separated with the symbolic name first and
                    // the version second. "a.b,1.0.0,..." maps "a.b" to "a.b_1.0.0".
                    String[] parts = line.split(",");
                    // Lines with no comma, such as "#version=1", are skipped. A repeated symbolic
                    // name overwrites the earlier entry.
                    if (parts.length >= 2)
                    {
                        fullPluginNameMap.put(parts[0], parts[0] + "_" + parts[1]);
                    }
                }
                return true;
            }
            catch (IOException e)
            {
                logger.severe("Unable to open file " + bundlesInfo.getAbsolutePath());
            }
            finally
            {
                if (bufferedReader != null)
                {
                    try
                    {
                        bufferedReader.close();
                    }
                    catch (IOException e1)
                    {                        
                    }
                }
            }
            // This is reached only after a read failure, so init does not mark the finder
            // initialized.
            return false;
        }
        return false;
    }

    // ***************************************************************************
    // Public method
    // ***************************************************************************
    /**
     * 
     * @return the singleton instance
     */
    public static final IPluginFinder getInstance()
    {
        return instance;

    }

    public boolean isInitialized()
    {
        return this.isInitialized;
    }
    
    /**
     * Get the location of Plugins Directory for this Application.
     * 
     * @return the plugins directory path
     */
    public String getPluginsDirectoryPath()
    {
        return pluginsDirPath;
    }

    /**
     * Get the name of this Plug in corresponding to the context passed in as {contextSymbolicName}.
     * 
     * @param contextSymbolicName
     * @return the full plugin name
     * @throws Exception 
     */
    public String getPluginFullName(String contextSymbolicName) throws Exception
    {
        // This returns null for a symbolic name that is not in the map.
        return fullPluginNameMap.get(contextSymbolicName);
    }
    
    /**
     * Gets fullPath of the Plugin
     * 
     * @param contextSymbolicName
     * @return the full plugin path
     * @throws Exception
     */
    public String getPluginFullPath(String contextSymbolicName) throws Exception
    {
    	// For an unknown name, string concatenation turns the null into the text "null" at the end
    	// of the path.
    	return this.pluginsDirPath + File.separator + fullPluginNameMap.get(contextSymbolicName);
    }
}
