package com.elnetec.dfdm.configurable;

/**
 * This class represents the logging related properties of the Homebase application.
 * This class loads the properties associated with logging from "homebaseLogging.properties".
 * <p>
 * <b><u>Design Details</u></b>
 * <p>
 * Among a set of standard logging properties, the default log file name is
 * "homebase.log".  The default subdirectory name containing the log file is "Homebase".
 */
public class HomebaseLoggingProperties extends BaseLoggingProperties
{

	/**
	 * Generated serial UID.
	 */
	private static final long serialVersionUID = 6352595544713967452L;


	/**
	 * The base name of the external file containing complete properties for this class.
	 */
	private final String FILE_NAME = "homebaseLogging.properties";

	/**
	 * The comment to place in the external file containing complete properties for this class.
	 */
	private final String FILE_HEADER = "Logging properties for the Homebase application.";
	
	/**
	 * The display name of the properties
	 */
	private final String DISPLAY_NAME = "Homebase";
	
	/**
	 * The default log file name.
	 */
	private static final String LOG_FILE_NAME = "homebase.log";

	/**
	 * The name of the subdirectory where the log file live.
	 */
	private static final String LOG_DIR_NAME = "Homebase";

	/**
	 * Create a set of properties for invoking Homebase.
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
	public HomebaseLoggingProperties()
	{
		// Defaults are set before loadOverrides so that values from homebaseLogging.properties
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
		// Supplies "homebase.log" as the default log file name for the base class.
		return LOG_FILE_NAME;
	}
	
	/**
	 * Returns the default sub-directory containing the log file.
	 * @return default sub-directory containing the log file.
	 */
	protected String getDefaultLogSubDirectory()
	{
		// Supplies "Homebase" as the default subdirectory that holds the log file.
		return LOG_DIR_NAME;
	}

}
