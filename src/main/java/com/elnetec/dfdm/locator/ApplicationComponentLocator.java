/*
 * Resolves, once at class load, the folders and files the application uses: the installation
 * directory, the shared all-users data folder, the configuration folder, and the temp, Derby,
 * logs, batch and communication-manager paths under them. Results depend on Globals. A Topaz
 * installation keeps data in the workspace and finds components through PluginFinder; otherwise
 * Windows uses the all-users profile and other systems use the installation directory. The static
 * initializer fills the constants in dependency order, and the getters return those cached
 * strings. The DDL, help, report and working-folder lookups compute their answer on each call.
 */
package com.elnetec.dfdm.locator;

import com.elnetec.FDM.sharedClasses.util.CWSystem;
import com.elnetec.dfdm.managerapi.Globals;
import com.elnetec.dfdm.util.HelpDispatcher;
import com.elnetec.dfdm.util.IPluginFinder;
import com.elnetec.dfdm.util.PluginFinder;
import com.elnetec.dfdm.util.appLauncher.URIUtil;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplicationComponentLocator
{

	private static final String THIS_CLASS_NAME = ApplicationComponentLocator.class.getName();
	private static final Object loggerInitLock = new Object();
	private static Logger logger = null;

	/**
	 * Matches "plugins", then a forward or back slash, then later "sharedclasses",
	 * case-sensitively. The start of the match marks where the plugins folder begins in this
	 * class's code-source path.
	 */
	private static final String REGEX_EXPLUGINS_DIR_MATCHER = "plugins[\\\\/].*sharedclasses.*";
	private static final Pattern REGEX_EXPLUGINS_DIR_MATCHER_PATTERN = Pattern
			.compile(REGEX_EXPLUGINS_DIR_MATCHER);

	/** The installation directory path. */
	private static final String INSTALLATION_DIRECTORY_PATH;

	/**
	 * Assigned in the static initializer at the end of the class, in an order where each value
	 * reads only the ones already set.
	 */
	private static final boolean IS_CURRENT_SYSTEM_WINDOWS;
	private static final String WINDOWS_ALL_USERS_FOLDER_PATH;
	private static final String CURRENT_USER_FOLDER_PATH;

	private static final String FAEX_ALL_USERS_FOLDER_PATH;
	private static final String FAEX_CURRENT_USER_FOLDER_PATH;

	private static final String CONFIGURATION_PROPERTIES_DIR_NAME;
	
	private static final String CONFIGURATION_PROPERTIES_FOLDER_PATH;

	private static final String EXEC_SERVER_SECURITY_FOLDER_PATH;
	private static final String FAEX_TEMP_FOLDER_PATH;
	private static final String DERBY_LOG_FILE_PATH;
	private static final String DERBY_REPOSITORY_FOLDER_PATH;
	private static final String DEFAULT_LOGS_FOLDER_PATH;
	private static final String FAEX_BATCH_FOLDER_PATH;
	private static final String COMM_MANAGER_PREFERENCES_FILE;

	private static final String REPORTS = "reports";
	
	private static final String MSDE = "msde";
	private static final String ELNETEC = "Elnetec";
	private static final String FAEX = "FAEX";
	private static final String WORKBENCH = "Workbench";
	private static final String STANDALONE_WORK = "standalone.work";

	private static final String TED_PRODUCT_PLUGIN_BASE_NAME = "com.elnetec.fileaid.ex.standalone.product";
	
    /**
     * Picks the suffix from the VM architecture. On a 64-bit VM the apps plugin name is
     * com.elnetec.fileaid.ex.standalone.product.apps.x64. The communication manager has both a
     * plain and a suffixed name, and getRepositoryDDLLocation tries both.
     */
    private static final String TED_PRODUCT_PLUGIN_SUFFIX_NAME = CWSystem.is64bitVM == true ? ".x64" : ".x86";
    public static final String TED_PRODUCT_PLUGIN_BASE_NAME_APPS = TED_PRODUCT_PLUGIN_BASE_NAME + ".apps" + TED_PRODUCT_PLUGIN_SUFFIX_NAME;
    public static final String TED_PRODUCT_PLUGIN_BASE_NAME_EXEC_SVR = TED_PRODUCT_PLUGIN_BASE_NAME + ".executionserver" + TED_PRODUCT_PLUGIN_SUFFIX_NAME;
    public static final String TED_PRODUCT_PLUGIN_BASE_NAME_COM_MGR = TED_PRODUCT_PLUGIN_BASE_NAME + ".commgr";
    public static final String TED_PRODUCT_PLUGIN_BASE_NAME_WITH_SUFFIX_COM_MGR = TED_PRODUCT_PLUGIN_BASE_NAME_COM_MGR + TED_PRODUCT_PLUGIN_SUFFIX_NAME;
	
	private static final String appTutorialHelpDir="FACS";
    
    private static final String docDir = "doc";
    
    /**
     * Creates the logger lazily, checking once outside and once inside the lock, so callers only
     * synchronize while the logger is still unset.
     */
    private static Logger getLogger() 
    {
		if( logger == null )
		{
			synchronized ( loggerInitLock ) 
			{
				if( logger == null )
					{
					logger = Logger.getLogger( THIS_CLASS_NAME );
				}
			}
		}
		return logger;
	}    

    /**
     * Builds multi-line text of the deployment type and the resolved locations. The DDL lookup
     * throws when no communication manager plugin is found, so it is caught and reported as FAILED
     * rather than losing the whole text.
     */
    public static String logProperties()
    {
    	StringBuffer msgBuf = new StringBuffer();
    	msgBuf.append("\r\n\t  ************** Properties for : ApplicationComponentLocator  **************");
    	msgBuf.append("\r\n\t Installtion Type : " + Globals._deployType);
    	msgBuf.append("\r\n\t Application Type : " + Globals._appType);
    	if (Globals.isTopazInstallation()) {
        	msgBuf.append("\r\n\t Topaz Workspace Location : " + Globals.TED_WORKSPACE_LOCATION);    		
    	}
   		msgBuf.append("\r\n\t Install Location : " + ApplicationComponentLocator.getFAEXInstallationLocation());
   		msgBuf.append("\r\n\t Config Files Location : " + ApplicationComponentLocator.getConfigFilesLocation() );
   		msgBuf.append("\r\n\t Users Folder Location : " + ApplicationComponentLocator.getAllUsersFolderLocation() );
   		msgBuf.append("\r\n\t Derby Repositroy Location : " + ApplicationComponentLocator.getDerbyRepositoryLocation() );
   		msgBuf.append("\r\n\t Temp Folder Location : " + ApplicationComponentLocator.getFAEXTempFolderLocation());
   		try
   		{
   			msgBuf.append("\r\n\t Repository DDL Location : " + ApplicationComponentLocator.getRepositoryDDLLocation());
   		}
   		catch( Exception e )
   		{
   			msgBuf.append("\r\n\t Repository DDL Location : FAILED");    			
   		}
    	return msgBuf.toString();
    }
    
	/**
	 * True when the lower-cased os.name contains "win" anywhere, for example "Windows 10".
	 */
	private static boolean getIsWindows()
	{
		
		String os = System.getProperty( "os.name" ).toLowerCase();
		if( os.indexOf( "win" ) >= 0 )
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	/**
	 * Returns null when neither ALLUSERSPROFILE nor PROGRAMDATA is set.
	 */
	private static String getWindowsAllUsersFolderPath()
	{
		String allUsersPath;
		allUsersPath = System.getenv( "ALLUSERSPROFILE" );
		if( allUsersPath == null )
		{
			// fall back to PROGRAMDATA when ALLUSERSPROFILE is not set
			allUsersPath = System.getenv( "PROGRAMDATA" );
		}
		return allUsersPath;
	}

	private static String getCurrentUserFolderPath()
	{
		String currentUserPath;
		currentUserPath = System.getProperty( "user.home" );
		return currentUserPath;
	}

	/**
	 * Every branch ends with a separator, so callers append names directly. The result is the
	 * Topaz workspace, the Windows all-users folder plus Elnetec and FAEX (for example
	 * C:\ProgramData\Elnetec\FAEX\), or else the installation directory. It reads the Windows
	 * flag, the Windows all-users path and the installation path, so those must be set first.
	 */
	private static String getFAEXAllUsersFolderPath()
	{
		if (Globals.isTopazInstallation()) {
			return Globals.TED_WORKSPACE_LOCATION + File.separator;
		} 
		else {
			if( IS_CURRENT_SYSTEM_WINDOWS )
			{
				return WINDOWS_ALL_USERS_FOLDER_PATH + File.separator + ELNETEC
						+ File.separator + FAEX + File.separator;
			} else
			{
				return INSTALLATION_DIRECTORY_PATH + File.separator;
			}
		}
	}

	private static String getFAEXCurrentUserFolderPath()
	{
		return CURRENT_USER_FOLDER_PATH + File.separator + ELNETEC
				+ File.separator + FAEX + File.separator;
	}

	
	/**
	 * Reads Globals on every call, falling back to "cfg" for a null or empty name. The static
	 * initializer caches its result only once, so a later change to TED_ALT_CFG_DIR_NAME affects
	 * this method but not the cached configuration folder path.
	 */
	public static String getConfigurationPropertiesDirName(){

		if(Globals.TED_ALT_CFG_DIR_NAME != null && !Globals.TED_ALT_CFG_DIR_NAME.isEmpty()){
			return Globals.TED_ALT_CFG_DIR_NAME;}
		else{
			return "cfg";
		}
	}
	
	private static String getConfigurationPropertiesFolderPath()
	{
		return FAEX_ALL_USERS_FOLDER_PATH + CONFIGURATION_PROPERTIES_DIR_NAME
				+ File.separator;
	}

	/**
	 * Built on each call from the current-user location, so in a Topaz installation it lies under
	 * the workspace, not the user's home.
	 */
	public static String getCurrentUserConfigurationPropertiesFolderPath()
	{
		return getCurrentUserFAEXLocation() + CONFIGURATION_PROPERTIES_DIR_NAME
				+ File.separator;
	}

	public static String getCesUserProfilePath()
	{
		return CURRENT_USER_FOLDER_PATH + File.separator + ELNETEC
				+ File.separator + WORKBENCH + File.separator;
	}

	/**
	 * In Topaz with a predefined install location, the result is that location plus eclipse and
	 * plugins; for example D:\ted becomes D:\ted\eclipse\plugins\. Otherwise the plugins folder is
	 * cut out of this class's code-source path. Other installations use the standalone install
	 * location unchanged. A RuntimeException raised here during class initialization leaves the
	 * class unusable.
	 */
	private static String getInstallationDirectoryPath()
	{
		String instPath = null;
		try
		{
			if( Globals.isTopazInstallation() )
			{
				StringBuilder pluginsDir = new StringBuilder();
				if( ( Globals.TED_PREDEFINED_INSTALL_LOCATION != null ) && 
					( ! Globals.TED_PREDEFINED_INSTALL_LOCATION.isEmpty() ) )
				{
					pluginsDir.append( Globals.TED_PREDEFINED_INSTALL_LOCATION );
					if( ! Globals.TED_PREDEFINED_INSTALL_LOCATION.endsWith( File.separator ) )
						pluginsDir.append( File.separator );
					pluginsDir.append( "eclipse" ).append( File.separator );
				}
				else
				{
	    			String path = ApplicationComponentLocator.class 
	    						  .getProtectionDomain() 
	    						  .getCodeSource() 
	    						  .getLocation() 
	    						  .toString(); 

	    			// The code-source string passes through URIUtil.encodeSpecialCharacters first
	    			// because the URI constructor throws on illegal characters. Paths.get then
	    			// turns the file URI into a platform path.
	    			URI uri = new URI( URIUtil.encodeSpecialCharacters(path ) ); 
	    			path = Paths.get(uri).toString(); 

	    			Matcher exPluginsFolderMatcher = REGEX_EXPLUGINS_DIR_MATCHER_PATTERN.matcher( path );
	    			// Example: for C:\ide\plugins\com.elnetec.sharedclasses_1.0.jar the match
	    			// starts at "plugins", leaving C:\ide\ as the prefix. Appending plugins and a
	    			// separator then gives C:\ide\plugins\.
	    			if( exPluginsFolderMatcher.find() )
	    			{ 
	    				pluginsDir.append( path.substring( 0, exPluginsFolderMatcher.start() ) );
	    			} 
	    			else 
	    			{
	        				throw new RuntimeException("Failed to get the Installation Path from :" + path); 
	    			} 
				}
    			instPath = pluginsDir.append("plugins").append(File.separator).toString();
			}
			else
				instPath = Globals.EX_STANDALONE_INSTALL_LOCATION;
			return instPath;
		} catch( Exception e)
		{
			// Also catches the RuntimeException thrown above, so every failure reaches the caller
			// wrapped with this message.
			throw new RuntimeException("Failed to get the Installation Path", e); 
		}
	}

	public static String getConfigFilesLocation()
	{
		return CONFIGURATION_PROPERTIES_FOLDER_PATH;
	}

	public static String getDerbyRepositoryLocation()
	{
		return DERBY_REPOSITORY_FOLDER_PATH;
	}

	public static String getDefaultLogsLocation()
	{
		return DEFAULT_LOGS_FOLDER_PATH;
	}

	public static String getExecutionServerSecurityLocation()
	{
		return EXEC_SERVER_SECURITY_FOLDER_PATH;
	}

	public static String getAllUsersFolderLocation()
	{
		return FAEX_ALL_USERS_FOLDER_PATH;
	}

	public static String getBatchFolderLocation()
	{
		return FAEX_BATCH_FOLDER_PATH;
	}

	public static String getCommManagerPreferencesFile()
	{
		return COMM_MANAGER_PREFERENCES_FILE;
	}

	/**
	 * Checks the installation type on each call, unlike the cached all-users path.
	 */
	public static String getCurrentUserFAEXLocation()
	{
		if( Globals.isTopazInstallation() )
		{
			return Globals.TED_WORKSPACE_LOCATION + File.separator;
		} else
		{
			return FAEX_CURRENT_USER_FOLDER_PATH;
		}
	}

	public static String getFAEXTempFolderLocation()
	{
		return FAEX_TEMP_FOLDER_PATH;
	}

	public static String getFAEXInstallationLocation()
	{
		return INSTALLATION_DIRECTORY_PATH;
	}

	/**
	 * In Topaz, prefers the suffixed communication manager plugin, then the plain one, and returns
	 * its maint/repoddl folder; it throws if neither is found. Otherwise it returns the msde
	 * folder under the installation location when that exists, else the standalone location's msde
	 * path without checking it.
	 */
	public static String getRepositoryDDLLocation() throws Exception
	{
		if( Globals.isTopazInstallation() )
		{
			IPluginFinder pluginFinder = null;
			String pluginFullPath = null;
			pluginFinder = PluginFinder.getInstance();

			if( pluginFinder.getPluginFullName( TED_PRODUCT_PLUGIN_BASE_NAME_WITH_SUFFIX_COM_MGR ) != null )
			{
				pluginFullPath = pluginFinder.getPluginFullPath( TED_PRODUCT_PLUGIN_BASE_NAME_WITH_SUFFIX_COM_MGR );
			}
			else if( pluginFinder.getPluginFullName( TED_PRODUCT_PLUGIN_BASE_NAME_COM_MGR ) != null )
			{
				pluginFullPath = pluginFinder.getPluginFullPath( TED_PRODUCT_PLUGIN_BASE_NAME_COM_MGR );
			}
			else
			{
				throw new RuntimeException( "Failed to find the communication manager plugin: " + 
						TED_PRODUCT_PLUGIN_BASE_NAME_COM_MGR + 
						" or " +
						TED_PRODUCT_PLUGIN_BASE_NAME_WITH_SUFFIX_COM_MGR );
			}
			return pluginFullPath + File.separator + "maint" + File.separator + "repoddl";
		} 
		else
		{
			File repoSQLDir = new File( getFAEXInstallationLocation() + File.separator + MSDE );
			if( repoSQLDir.exists() ) 
			{
				return repoSQLDir.getPath();
			}

			return Globals.EX_STANDALONE_INSTALL_LOCATION + File.separatorChar + MSDE;
		}
	}

	/**
	 * The all-users location already ends with a separator, so standalone.work is appended
	 * directly.
	 */
	public static String getStandaloneWorkingDir()
	{
		if( Globals.isTopazInstallation() )
		{
			return getAllUsersFolderLocation() + STANDALONE_WORK;
		} else
		{
			return Globals.EX_STANDALONE_INSTALL_LOCATION + File.separatorChar
					+ "Dme";
		}
	}

	/**
	 * Outside Topaz, returns Dme/DGF.zip under the installation location when that file exists.
	 * Otherwise it returns the same relative path under the standalone install location without
	 * checking it.
	 */
	public static String getDGFZIPFileLocation() throws Exception
	{
		if( Globals.isTopazInstallation() )
		{
			return getStandaloneWorkingDir() + File.separatorChar + "DGF.zip";
		} 
		else
		{
			File dgfZIP = new File( getFAEXInstallationLocation()
					+ File.separatorChar + "Dme" + File.separatorChar
					+ "DGF.zip" );
			if( dgfZIP.exists() ) 
			{
				return dgfZIP.getPath();
			}

			return Globals.EX_STANDALONE_INSTALL_LOCATION 
					+ File.separatorChar 
					+ "Dme" 
					+ File.separatorChar 
					+ "DGF.zip";
		}
	}

	/**
	 * If the apps plugin lookup throws, a warning is logged and the bare installation location is
	 * returned, without reports appended.
	 */
	public static String getCompareProReportsLocation()
	{
	    StringBuilder fullFileNamePath = new StringBuilder( getFAEXInstallationLocation() );		
		if( Globals.isTopazInstallation() )
		{
			try 
			{				
				return PluginFinder.getInstance().getPluginFullPath( TED_PRODUCT_PLUGIN_BASE_NAME_APPS ) + File.separatorChar + REPORTS;
			} 
			catch (Exception e) 
			{
				getLogger().warning("Failed to locate the ComparePro reports templates");
			}
		} 
		else
		{
			fullFileNamePath.append( File.separatorChar );
			fullFileNamePath.append( REPORTS );
		}
		return fullFileNamePath.toString();
	}

	public static boolean isCurrentSystemWindows()
	{
		return IS_CURRENT_SYSTEM_WINDOWS;
	}
	
	/**
	 * Example, outside Topaz with installation /opt/fx and locale de_DE: the base is
	 * /opt/fx/doc/de_DE, or /opt/fx/doc/en_US if that folder is missing. With app help dir X,
	 * tutorial false and helpFileName intro, the result is /opt/fx/doc/en_US/X/intro.htm. Returns
	 * null when the Topaz apps plugin cannot be found. Returns only the locale folder when
	 * HelpDispatcher gives no app help dir.
	 */
	public static String buildHelpPath(String helpFileName, boolean tutorial) 
	{
		String thePath;
		StringBuilder pathBuf = new StringBuilder();		
		
		if( Globals.isTopazInstallation() )
		{
			try 
			{
				thePath = PluginFinder.getInstance().getPluginFullPath( TED_PRODUCT_PLUGIN_BASE_NAME_APPS );
			} 
			catch (Exception e) 
			{
				getLogger().warning("Failed to locate the help files.");
				return null;
			}
		} 
		else
		{
			thePath = getFAEXInstallationLocation();
		}
		
		pathBuf.append( thePath );
		if(!thePath.endsWith( File.separator ))
			pathBuf.append( File.separator );
	    pathBuf.append( docDir ).append( File.separator );
		
		String localeDocDir = pathBuf.toString() + getLangDir(); 
		if(!Files.exists(Paths.get(localeDocDir))) 
		{
			localeDocDir = pathBuf.toString() + getDefaultLangDir();
		}
		pathBuf = new StringBuilder( localeDocDir );  
		
       	if( HelpDispatcher.getAppHelpDir() != null )
       	{
	    	pathBuf.append(File.separator);
            if(tutorial) 
            	pathBuf.append( appTutorialHelpDir );
            else 
            	pathBuf.append( HelpDispatcher.getAppHelpDir() );
            	
	    	pathBuf.append(File.separator).append(helpFileName).append(".htm");    	
    	}
    	
    	return pathBuf.toString();
	}
	
	private static String getLangDir()
	{
        // Joins user.language and user.country with an underscore, for example en_US; an empty
        // country gives en_.
        return System.getProperty("user.language") + '_' + System.getProperty("user.country");
	}
	
	private static String getDefaultLangDir()
	{
        // The default doc directory needs both language and country: doc/en_US.
        return "en_US";
	}
	
	public static String getDerbyLogLocation()
	{
		return DERBY_LOG_FILE_PATH;
	}
	
	/**
	 * Runs after the earlier static field initializers, so the compiled pattern and plugin names
	 * are ready before the installation path is resolved. Moving an assignment above one it reads,
	 * such as the all-users folder above the Windows flag, would make it see null or false. An
	 * exception here fails class initialization.
	 */
	static
	{
		INSTALLATION_DIRECTORY_PATH = getInstallationDirectoryPath();

		IS_CURRENT_SYSTEM_WINDOWS = getIsWindows();
		
		WINDOWS_ALL_USERS_FOLDER_PATH = getWindowsAllUsersFolderPath();
		CURRENT_USER_FOLDER_PATH = getCurrentUserFolderPath();

		FAEX_ALL_USERS_FOLDER_PATH = getFAEXAllUsersFolderPath();
		FAEX_CURRENT_USER_FOLDER_PATH = getFAEXCurrentUserFolderPath();

		CONFIGURATION_PROPERTIES_DIR_NAME = getConfigurationPropertiesDirName();

		CONFIGURATION_PROPERTIES_FOLDER_PATH = getConfigurationPropertiesFolderPath();
		EXEC_SERVER_SECURITY_FOLDER_PATH = CONFIGURATION_PROPERTIES_FOLDER_PATH
				+ "security" + File.separator;

		FAEX_TEMP_FOLDER_PATH = FAEX_ALL_USERS_FOLDER_PATH + "temp" + File.separator;
		DERBY_LOG_FILE_PATH = FAEX_ALL_USERS_FOLDER_PATH + "Derby" + File.separator;
		DERBY_REPOSITORY_FOLDER_PATH = FAEX_ALL_USERS_FOLDER_PATH + "Derby" + File.separator + "Repository" + File.separator;
		DEFAULT_LOGS_FOLDER_PATH = FAEX_ALL_USERS_FOLDER_PATH + File.separator + "logs" + File.separator;
		FAEX_BATCH_FOLDER_PATH = FAEX_ALL_USERS_FOLDER_PATH + "batch" + File.separator;
		COMM_MANAGER_PREFERENCES_FILE = FAEX_ALL_USERS_FOLDER_PATH + File.separator + "CommunicationManagers.xml";
	}
	
	private static final String DME = "Dme";

	private static final String DGF_ZIP = "DGF.zip";

}
