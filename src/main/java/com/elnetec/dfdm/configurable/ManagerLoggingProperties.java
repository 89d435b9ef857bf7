package com.elnetec.dfdm.configurable;

/**
 * Purpose
 * <P>
 * This class provides application-specific information for the filename
 * and package subdirectory name for Communication Manager.  This class
 * extends the BaseLoggingProperties class with information on what the
 * default log file name and directory name are.
 * <P>
 * Design Details
 * <P>
 * The Communication Manager log, manager.log, is defined as the default
 * log file name, and "Manager" as the default log subdirectory.
 */
public class ManagerLoggingProperties extends BaseLoggingProperties
{

	/**
	 * Generated serial UID.
	 */
	private static final long serialVersionUID = 2713224204257887120L;


	/**
	 * The base name of the external file containing complete properties for this class.
	 */
	private final String FILE_NAME = "managerLogging.properties";

	/**
	 * The comment to place in the external file containing complete properties for this class.
	 */
	private final String FILE_HEADER = "Logging properties for the Communication Manager application.";
	
	/**
	 * The display name of the properties
	 */
	private final String DISPLAY_NAME = "Communication Manager";
	
	/**
	 * The default log file name.
	 */
	private static final String LOG_FILE_NAME = "manager.log";

	/**
	 * The name of the subdirectory where the log file live.
	 */
	private static final String LOG_DIR_NAME = "Manager";

	/**
	 * Create a set of properties for invoking the communications manager envirionment.
	 * <p>
	 * Purpose:
	 * <p>
	 * Create a <code>java.util.Properties</code> based object in the
	 * state pattern such that the subclass can perform custom operations.
	 * In this particular subclass, default property values are assigned and
	 * those values are overridden if user-specific values are provided for
	 * each property.
	 * <p>
	 * Design Details:
	 * <p>
	 * After the default values are assigned for each property, the file is
	 * opened and each property and value found is inserted in place of the
	 * current value.
	 *
	 */
	public ManagerLoggingProperties()
	{
		// Defaults are set before loadOverrides so that values from managerLogging.properties
		// replace them, not the reverse.
		super();
		setDefaultValues();
		loadOverrides();
	}


	/**
	 * Returns the external file name for this application's complete
	 * set of run-time properties.  Subclasses override this method.
	 * @return the properties file name.
	 */
	public String getPropFileName()
	{
		// This final field has a literal initializer and is therefore a constant, so the name is
		// returned even if this is called while the superclass constructor is still running.
		return FILE_NAME;
	}

	/**
	 * Returns the external file header comment for this application's complete
	 * set of run-time properties.  Subclasses override this method.
	 * @return the properties file header.
	 */
	public String getPropFileHeader()
	{
		return FILE_HEADER;
	}

	/**
	 * Returns the properties display name
	 * @return the properties display name
	 */
	public String getPropDisplayName()
	{
		return DISPLAY_NAME;
	}
	
	/**
	 * Returns the default log file name.
	 * @return default log file name
	 */
	protected String getDefaultLogFileName()
	{
		// Supplies "manager.log" as the default log file name for the base class.
		return LOG_FILE_NAME;
	}
	
		/**
	 * Returns the default sub-directory containing the log file.
	 * @return default sub-directory containing the log file.
	 */	
	protected String getDefaultLogSubDirectory()
	{
		// Supplies "Manager" as the default subdirectory that holds the log file.
		return LOG_DIR_NAME;
	}
}
