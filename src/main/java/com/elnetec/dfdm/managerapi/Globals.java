/*
 * Holds process-wide constants and works out, once at class initialisation, what kind of
 * application this JVM is and how it was deployed. Install and workspace locations come from
 * system properties and environment variables. The application type comes from which marker
 * classes are on the classpath. The deployment type comes from the workspace property or the
 * launch command. The boolean predicates only compare against these two frozen values.
 */
package com.elnetec.dfdm.managerapi;

public class Globals
{
	/**
	 * Sizes in bytes: 640 * 1024 = 655360 and 64 * 1024 = 65536.
	 */
	public static final int		_STRING_THRESHOLD_SIZE	= 640 * 1024;	// 640K
	public static final String	_FILE_NAME_PREFIX		= "file://";
	public static final int		_BLOCK_SIZE				= 64 * 1024;	// 64K

	public static final String TED_WORKSPACE_PROPERTY = "ted_workspace";
	public static final String TED_CFG_DIR_NAME_PROPERTY = "ted_cfg_dir";
	public static final String TED_WORKSPACE_LOCATION;
	public static final String TED_ALT_CFG_DIR_NAME;

	private static final String ENVVAR_FAEX_HOME = "FAEX_HOME";
	public static final String EX_STANDALONE_INSTALL_LOCATION;

	private static final String ENVVAR_TED_DEV_HOME = "TED_DEV_HOME";
	public static final String TED_PREDEFINED_INSTALL_LOCATION;

	static {
		// Each value is null when its property or variable is unset, and it is fixed at class
		// load; later System.setProperty calls are not seen.
		TED_WORKSPACE_LOCATION = System.getProperty(TED_WORKSPACE_PROPERTY); // contains the data when started inside TED workbench
		TED_ALT_CFG_DIR_NAME = System.getProperty(TED_CFG_DIR_NAME_PROPERTY);
		EX_STANDALONE_INSTALL_LOCATION = System.getenv(ENVVAR_FAEX_HOME);
		TED_PREDEFINED_INSTALL_LOCATION = System.getenv(ENVVAR_TED_DEV_HOME);
	}

	public enum APP_TYPE { EXECUTION_SERVER, COMMUNICATION_MANAGER, CLIENT };
	public static final APP_TYPE _appType;

	public enum DEPLOY_TYPE { STANDALONE, TOPAZ };
	public static final DEPLOY_TYPE _deployType;

	static
	{
		// This static block runs after the one above, in source order.
		_appType = getAppType();
		_deployType = getDeployType();
	}

	private static final APP_TYPE getAppType()
	{
		// The first class found decides the type. The first probe, the third probe and the final
		// fallback all give CLIENT. EXECUTION_SERVER needs MainCompareApp to be absent, and
		// COMMUNICATION_MANAGER needs the first three classes to be absent. Class.forName also
		// initialises each class it finds.
		try
		{
			Class.forName("com.elnetec.compare.mainframe.MainCompareApp");
			return APP_TYPE.CLIENT;
		}
		catch (ClassNotFoundException e)
		{
			try
			{
				Class.forName("com.elnetec.Engine.Main");
				return APP_TYPE.EXECUTION_SERVER;
			}
			catch (ClassNotFoundException e1)
			{
				try
				{
					Class.forName("com.elnetec.dfdm.facsapi.ManagerConnection");
					return APP_TYPE.CLIENT;
				}
				catch (ClassNotFoundException e2)
				{
					try
					{
						Class.forName("com.elnetec.Manager.CentralMgr.Manager");
						return APP_TYPE.COMMUNICATION_MANAGER;
					}
					catch (ClassNotFoundException e3)
					{
						return APP_TYPE.CLIENT;
					}
				}
			}
		}
	}

	private static final DEPLOY_TYPE getDeployType()
	{
		// An empty workspace property is treated like a missing one and falls through to the
		// launcher check.
		String wp = System.getProperty(TED_WORKSPACE_PROPERTY);
		if (wp != null && !wp.isEmpty())
		{
			return DEPLOY_TYPE.TOPAZ;
		}

		// check whether the process was started by the Equinox launcher
		wp = System.getProperty("sun.java.command");
		// This property holds the main class and arguments as launched, for example
		// "org.eclipse.equinox.launcher.Main -data ws", which gives TOPAZ. The null check covers
		// JVMs that do not set the property.
		if (wp != null && wp.contains("org.eclipse.equinox.launcher"))
			return DEPLOY_TYPE.TOPAZ;

		return DEPLOY_TYPE.STANDALONE;
	}

	public static final boolean isExecutionServer()
	{
		if (APP_TYPE.EXECUTION_SERVER == _appType)
			return true;
		else
			return false;
	}

	public static final boolean isCommunicationManager()
	{
		if (APP_TYPE.COMMUNICATION_MANAGER == _appType)
			return true;
		else
			return false;
	}

	public static final boolean isClient()
	{
		if (APP_TYPE.CLIENT == _appType)
			return true;
		else
			return false;
	}

	public static final boolean isTopazInstallation()
	{
		if (DEPLOY_TYPE.TOPAZ == _deployType)
			return true;
		else
			return false;
	}

	public static final boolean isStandaloneInstallation()
	{
		if (DEPLOY_TYPE.STANDALONE == _deployType)
			return true;
		else
			return false;
	}
}
