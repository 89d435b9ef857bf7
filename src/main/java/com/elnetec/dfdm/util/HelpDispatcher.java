package com.elnetec.dfdm.util;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.HelpEvent;
import com.elnetec.dfdm.datamodel.IHelpListener;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.managerapi.ManagerAPI;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is implemented as a singleton which manages the current help file name and the list of help
 * listeners, and contains helper methods to log on to the manager and to show help files and web pages.
 * 
 */
public class HelpDispatcher
{
    private static final String THIS_CLASS_NAME = HelpDispatcher.class.getName();

    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
    /**
     * The helpFileName refers the html file associated with the window that is currently open in the
     * application.
     */
    private String helpFileName = null;

    // Singleton instance for this class.
    private static HelpDispatcher helpFactoryInstance = null;

    /**
     * This is static and shared by every caller. It stays null until setAppHelpDir is called.
     */
    private static String appHelpDir = null;

    /**
     * This list of listeners for the help events
     */
    private List<IHelpListener> helpListeners = new ArrayList<IHelpListener>();

    /**
     * This is the one and only constructor for this class. It is private so that this class will need to be built
     * using the getInstance method.
     * 
     */
    private HelpDispatcher()
    {
    }

    /**
     * This method acts as a singleton factory for this class in that it returns one and only one instance of this
     * class to be used anywhere in the current invocation of this application.
     * 
     * @return A singleton HelpDispatcher instance for the current user.
     */
    public static HelpDispatcher getInstance()
    {
        if (helpFactoryInstance == null)
        {
            // The instance is created lazily on the first call, and later calls return the same
            // object.
            helpFactoryInstance = new HelpDispatcher();
        }

        return (helpFactoryInstance);
    }

    /**
     * This method loads the ManagerAPI class and then logs on to the manager for the current user.
     * 
     */
    public static void activateLaunchOfManager() throws CWException
    {
        // Make sure the ManagerAPI class is loaded before logging on.
        try
        {
            // Class.forName loads and statically initializes ManagerAPI. If that fails, the stack
            // trace is printed and the logon is still attempted.
            Class.forName(ManagerAPI.class.getName());
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }

        logonToTheManagerForThisUser();
    }

    /**
     * This method will make the login call to the manager for the current user.
     */
    public static boolean logonToTheManagerForThisUser() throws CWException
    {
    	ManagerAPI.loginByClient();
        // This always returns true. Failures reach the caller only as a CWException.
        return true;
    }

    /**
     * This method asks the manager for its default repository. Any failure is reported through a CWException.
     */
    public static void checkExistDefaultRepository() throws CWException
    {
    	// The repository returned is discarded. Only whether the call throws matters here.
    	ManagerAPI.getDefaultRepository();
    }

    /**
     * This method returns the current Help file name that is associated with the current node in the help
     * hierarchy.
     * 
     * @return A String that contains the HTML file name portion of the help file. The path portion of the
     *         filename is NOT returned from this method.
     */
    public String getHelpFileName()
    {
        return helpFileName;
    }

    /**
     * This method is responsible for fire the Help event for a given file name. The path to these names is
     * automatically provided.
     * 
     * @param helpFileName
     *            - the String containing the filename to be used for this event.
     */
    public void setHelpFileName(String helpFileName)
    {
        this.helpFileName = helpFileName;
        // Listeners are notified on every call, including when the name is unchanged or null.
        this.fireHelp(new HelpEvent(this.helpFileName));
    }

    /**
     * This method is responsible for fire the Help event for a given class. The name of the class is used as the
     * name of the help file and the path to these names is automatically provided.
     * 
     * @param cls
     *            - the Class whose name is being used for the help event.
     */
    public void setHelpFileName(Class<?> cls)
    {
        String name = cls.getName();
        // The simple name after the last dot is used, so "a.b.FooPanel" gives "FooPanel" and a
        // nested "a.Outer$Inner" gives "Outer$Inner". A class with no package has lastIndexOf -1,
        // so its whole name is used.
        this.setHelpFileName(name.substring(name.lastIndexOf(".") + 1, name.length()));
    }

    /**
     * Add a help listener to the event.
     * 
     * @param listener
     */
    public void addHelpListener(IHelpListener listener)
    {
        this.helpListeners.add(listener);
    }

    /**
     * Remove a help listener from the event.
     * 
     * @param listener
     */
    public void removeHelpListener(IHelpListener listener)
    {
        this.helpListeners.remove(listener);
    }

    /**
     * Fire a help event.
     * 
     * @param event
     */
    public void fireHelp(HelpEvent event)
    {
        // The size is re-read on each pass, so a listener added during dispatch is also called for
        // this event.
        for (int i = 0; i < this.helpListeners.size(); i++)
        {
            IHelpListener listener = this.helpListeners.get(i);
            listener.dispatchHelp(event);
        }
    }

    /**
     * This method shows the help file whose name is currently set.
     */
    public void showHelp()
    {
        showFile(helpFileName);
    }

    /**
     * A static method used to set the application help directory location.
     * 
     * @param applicationHelpDir
     *            - the new application help directory route.
     */
    public static void setAppHelpDir(String applicationHelpDir)
    {
        appHelpDir = applicationHelpDir;
    }

    /**
     * A static accessor for the location of the application help directory.
     * 
     * @return the current application help directory
     */
    public static String getAppHelpDir()
    {
        return appHelpDir;
    }

    /**
     * Opens the given help file in the desktop browser. This is only done on Windows.
     */
    public static void showFile(String helpFileName)
    {
        String path;
        String osName;

        // The false flag selects the regular help path. showFAEXHelpFile passes true instead.
        path = ApplicationComponentLocator.buildHelpPath(helpFileName, false);
        osName = new String(System.getProperty("os.name"));
        // On any other operating system the method returns without opening anything or logging.
        if (osName.toUpperCase().startsWith("WINDOWS"))
        {
            File helpPathFile = new File(path);
            //Launch the HTML doc

            try
            {
                Desktop.getDesktop().browse(helpPathFile.toURI());
            }
            catch (Exception e)
            {
                // A failure to open the file is logged only at CONFIG level, so it is invisible at
                // default log levels.
                if (_javaLogger.isLoggable(Level.CONFIG))
                {
                    _javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void showFile(String helpFileName)",
                                     "Error processing file " + path);
                }
            }
        }
    }
    
    /**
     * Opens the given FAEX help file in the desktop browser. This is only done on Windows.
     * 
     * @param helpFileName
     */
    public static void showFAEXHelpFile(String helpFileName)
    {
        String path;
        String osName;

        path = ApplicationComponentLocator.buildHelpPath(helpFileName, true);
        osName = new String(System.getProperty("os.name"));
        if (osName.toUpperCase().startsWith("WINDOWS"))
        {
            File helpPathFile = new File(path);
            //Launch the HTML doc

            try
            {
                Desktop.getDesktop().browse(helpPathFile.toURI());
            }
            catch (Exception e)
            {
                if (_javaLogger.isLoggable(Level.CONFIG))
                {
                    _javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "void showFile(String helpFileName)",
                                     "Error processing file " + path);
                }
            }
        }
    }

    public static void showPageInBrowser(final String url)
    {

        String cmd = "rundll32 url.dll,FileProtocolHandler ";
        if ((url.startsWith("https:") != true) && (url.startsWith("http:") != true))
        {
            cmd += "http://" + url;
        }
        else
        {
            cmd += url;
        }

        try
        {
            // Runtime.exec(String) splits the command on whitespace, so a URL containing spaces is
            // passed as several arguments. The command relies on rundll32 and does not check the
            // operating system.
            Runtime.getRuntime().exec(cmd);
        }
        catch (IOException x)
        {
            // This failure goes to standard error rather than to the class logger.
            System.err.println("Could not invoke browser, command=" + cmd);
            System.err.println("Caught: " + x);
        }
    }

}
