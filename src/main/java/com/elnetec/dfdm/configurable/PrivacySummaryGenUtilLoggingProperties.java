package com.elnetec.dfdm.configurable;

/**
 * This class provides application-specific information for the filename
 * and package subdirectory name for the Privacy Summary Generation Utility.
 * This class extends the BaseLoggingProperties class with information
 * on what the default log file name and directory name are.
 * <P>
 * <b><u>Design Details</u></b>
 * <p>
 * The Privacy Summary Generation Utility log, privacyReportUtil.log, is defined as the default
 * log file name, and "PrivacyReportUtil" as the default log subdirectory.
 */
public class PrivacySummaryGenUtilLoggingProperties extends BaseLoggingProperties
{

	/**
	 * Generated serial UID.
	 */
	private static final long serialVersionUID = -6104942107966165586L;


	/**
	 * The base name of the external file containing complete properties for this class.
	 */
	private final String FILE_NAME = "privacySummaryGenUtilLogging.properties";

	/**
	 * The comment to place in the external file containing complete properties for this class.
	 */
	private final String FILE_HEADER = "Logging properties for the Privacy Summary Generation Utility user interface.";
	
	/**
	 * The display name of the properties
	 */
	private final String DISPLAY_NAME = "Privacy Summary Generator Utility";
	
	/**
	 * The default log file name.
	 */
	private static final String LOG_FILE_NAME = "privacyReportUtil.log";

	/**
	 * The name of the subdirectory where the log file live.
	 */
	private static final String LOG_DIR_NAME = "PrivacyReportUtil";


	/**
	 * Create a set properties used by the Privacy Summary Generation Utility.
	 * Create a <code>java.util.Properties</code> based object in the
	 * state pattern such that the subclass can perform custom operations.
	 * In this particular subclass, default property values are assigned and
	 * those values are overridden if user-specific values are provided for
	 * each property.
	 */
	public PrivacySummaryGenUtilLoggingProperties()
	{
		// Defaults are set before loadOverrides so that values from
		// privacySummaryGenUtilLogging.properties replace them, not the reverse.
		super();
		setDefaultValues();
		loadOverrides();
	}
	
	/**
	 * Queries for the external file name for this application's complete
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
	 * Queries for the external file header comment for this application's complete
	 * set of run-time properties.  Subclasses override this method.
	 * @return the properties file header.
	 */
	public String getPropFileHeader()
	{
		return FILE_HEADER;
	}
	
	/**
	 * Queries for the properties display name.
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
		// Supplies "privacyReportUtil.log" as the default log file name for the base class.
		return LOG_FILE_NAME;
	}
	
		/**
	 * Returns the default sub-directory containing the log file.
	 * @return default sub-directory containing the log file.
	 */	
	protected String getDefaultLogSubDirectory()
	{
		// Supplies "PrivacyReportUtil" as the default subdirectory that holds the log file.
		return LOG_DIR_NAME;
	}
	
}
