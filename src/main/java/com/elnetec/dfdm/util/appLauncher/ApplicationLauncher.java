package com.elnetec.dfdm.util.appLauncher;

import com.elnetec.dfdm.ces.CesGlobalSettings;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.managerapi.Globals;
import com.elnetec.dfdm.util.PluginFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Starts executables from a plugin's launch directory through cmd.exe, so launching depends on
 * Windows.
 */
public class ApplicationLauncher
{
    private static final String THIS_CLASS_NAME = ApplicationLauncher.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    private static final String LAUNCH_DIR_NAME = "launch";
    private static final String EXE_EXT = ".exe";
    private static final String QUOTES = "\"";

    /**
     * Launches the specified non-eclipse application with the passed in parameters
     * The application should exist in the launch directory
     * 
     * @param appName name of the application to launch
     * @param params parameters to pass into the application
     */
    public static boolean launch(String appName, Globals.APP_TYPE appType, List<String> params)
    {
        // This stays false if anything before starting the process throws. true means only that
        // the process started.
        boolean success = false;

        try
        {
            // first get the install directory
            // then put the application name on the end of it
            // find the full name of the directory in the plugins directory

            // get directory in the plugins directory
            String pluginBaseName = (appType == Globals.APP_TYPE.COMMUNICATION_MANAGER) ? ApplicationComponentLocator.TED_PRODUCT_PLUGIN_BASE_NAME_WITH_SUFFIX_COM_MGR :
                                        (appType == Globals.APP_TYPE.EXECUTION_SERVER) ? ApplicationComponentLocator.TED_PRODUCT_PLUGIN_BASE_NAME_EXEC_SVR :
                                            ApplicationComponentLocator.TED_PRODUCT_PLUGIN_BASE_NAME_APPS;

            // Communication manager and execution server each have their own plugin. Every other
            // type uses the apps plugin. The installed full name is looked up from the base name.
            String pluginFullName = PluginFinder.getInstance().getPluginFullName(pluginBaseName);

            // The path has the form <plugins>/<plugin>/launch. String.valueOf turns a null plugins
            // path into "null" rather than throwing.
            String launchDir = new StringBuilder(String.valueOf(PluginFinder.getInstance().getPluginsDirectoryPath())).append(
                File.separator).append(pluginFullName).append(File.separator).append(LAUNCH_DIR_NAME).toString();

            // build the full path
            String exeFullPath = new StringBuilder(launchDir).append(File.separator).append(appName).append(
                EXE_EXT).toString();

            // get the working directory were running from
            String workdir = ApplicationComponentLocator.getStandaloneWorkingDir();

            // store the command
            // use the start with a title, which somewhat helps the flash client to find the windows
            // otherwise it would raise the cmd.exe window, which is undesirable
            List<String> commandItems = new ArrayList<String>(
                Arrays.asList("cmd.exe", "/c", "start", "/D", workdir, new StringBuilder(QUOTES).append(appName).append(
                    QUOTES).toString(), exeFullPath));

            // add parameters on to list
            if(params != null)
            {
                // Parameters follow the executable path. start takes its first quoted argument as
                // the window title and passes everything after the program to the program.
                commandItems.addAll(params);
            }
            
            // Create the process with multiple commands
            ProcessBuilder processBuilder = new ProcessBuilder(commandItems);

            // Setup environment variables that we may want to pass into the application
            Map<String, String> env = processBuilder.environment();

            // These variables reach only the child, which also inherits the rest of this process's
            // environment. Null values are skipped because the environment map rejects nulls.
            String workspaceLocation = Globals.TED_WORKSPACE_LOCATION;
            if(workspaceLocation != null)
            {
                env.put("ted_workspace", workspaceLocation);
            }

            String cesUrl = CesGlobalSettings.CES_URL;
            if(cesUrl != null)
            {
                env.put("hostservices.ces.url", cesUrl);
            }
            String cesCloudUrl = CesGlobalSettings.CES_CLOUD_URL;
            if(cesCloudUrl != null)
            {
                env.put("ces.cloud.url", cesCloudUrl);
            }
            String cesCustomerNumber = CesGlobalSettings.CES_CUSTOMER_NUMBER;
            if(cesCustomerNumber != null)
            {
                env.put("customerinfo.customernumber", cesCustomerNumber);
            }
            String cesSiteId = CesGlobalSettings.CES_SITE_ID;
            if(cesSiteId != null)
            {
                env.put("customerinfo.siteid", cesSiteId);
            }
            // This is always set, as "true" or "false".
            env.put("ces.usecloud", Boolean.toString(CesGlobalSettings.CES_USE_CLOUD));

            // The process started is cmd.exe, which ends once start has launched the application.
            // proc does not track the application itself.
            Process proc = processBuilder.start();

            // Output to console - Regular output and Error
            StreamGobbler errorGobbler = new StreamGobbler(proc.getErrorStream(), "ERROR");
            // Reading both pipes keeps the child from blocking once a pipe buffer fills.
            StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream(), "OUTPUT");
            // start reading both streams
            errorGobbler.start();
            outputGobbler.start();

            success = true;
        }
        catch(Exception e)
        {
            _javaLogger.logp(Level.SEVERE, THIS_CLASS_NAME, "executeCommand(String command)", new StringBuilder("Failed to Launch: ").append(appName).toString());
            // The caller learns of the failure only through the false return value.
            _javaLogger.log(Level.SEVERE, THIS_CLASS_NAME, e);
        }
        return success;
    }

    /**
     * Launches the specified non-eclipse application with the passed in parameters
     * The application should exist in the launch directory
     * 
     * @param appName name of the application to launch
     * @param params parameters to pass into the application
     */
    public static boolean launch(String appName, Globals.APP_TYPE appType, String... params)
    {
        // A call with no varargs gives an empty list, so nothing is appended after the executable.
        return launch(appName, appType, Arrays.asList(params));
    }
    
    /**
     * 
     * Launches an app for a spec, with additional parameters 
     * 
     * @param appName - name of the application to launch
     * @param appType - application type
     * @param repository - repository
     * @param specName - spec to open on launch
     * @param additionalParams - additional parameters to add to the command line
     * 
     * @return true if the application was successfully launched, false otherwise
     */
    public static boolean launchForSpec(String appName, Globals.APP_TYPE appType, String repository, String specName, List<String> additionalParams)
    {
        // Order is additional parameters, then repository, then spec name. Null entries are
        // skipped, so later ones move forward.
        List<String> params = new ArrayList<String>();
        if(additionalParams != null)
        {
            params.addAll(additionalParams);
        }
        if(repository != null)
        {
            params.add(repository);
        }
        if(specName != null)
        {
            params.add(specName);
        }
        // after the other parameters
        return ApplicationLauncher.launch(appName, appType, params);      
    }
    
    /**
     * 
     * Launches an app for a spec, with no additional parameters 
     * 
     * @param appName - name of the application to launch
     * @param appType - application type
     * @param repository - repository
     * @param specName - spec to open on launch
     * 
     * @return true if the application was successfully launched, false otherwise
     */
    public static boolean launchForSpec(String appName, Globals.APP_TYPE appType, String repository, String specName)
    {
        // The cast selects the single-String overload; a null additional parameter adds nothing.
        return launchForSpec(appName, appType, repository, specName, (String)null);
    }
    
    /**
     * 
     * Launches an app for a spec, with an additional parameter 
     * 
     * @param appName - name of the application to launch
     * @param appType - application type
     * @param repository - repository
     * @param specName - spec to open on launch
     * @param additionalParam - additional parameter to add to the command line
     * 
     * @return true if the application was successfully launched, false otherwise
     */
    public static boolean launchForSpec(String appName, Globals.APP_TYPE appType, String repository, String specName, String additionalParam)
    {
        // Same order as the list overload: the extra parameter comes first.
        List<String> params = new ArrayList<String>();
        if(additionalParam != null)
        {
            params.add(additionalParam);
        }
        if(repository != null)
        {
            params.add(repository);
        }
        if(specName != null)
        {
            params.add(specName);
        }
        // after the other parameters
        return ApplicationLauncher.launch(appName, appType, params);      
    }
}
