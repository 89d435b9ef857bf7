/*
 * Names the ComparePro logging configuration for BaseLoggingProperties: the
 * compareProLogging.properties file with its header and display name, and the ComparePro log
 * subdirectory and comparePro.log file. Construction applies the shared logging defaults and then
 * loads overrides from that file.
 */
package com.elnetec.dfdm.configurable;

/**
 * Container for the logging properties.
 * 
* 
 */
public class CompareLoggingProperties extends BaseLoggingProperties
{
	private static final long serialVersionUID = 614949141837858385L;
	/**
	 * Resolved by getPathName against the configuration files location.
	 */
	private final String FILE_NAME = "compareProLogging.properties";
	private final String FILE_HEADER = "Logging properties for the ComparePro user interface.";
	private final String DISPLAY_NAME = "ComparePro";

	/**
	 * BaseLoggingProperties combines these into the default FileHandler pattern: the logs location
	 * + ComparePro + the file separator + comparePro.log.
	 */
	private static final String LOG_FILE_NAME = "comparePro.log";
	private static final String LOG_DIR_NAME = "ComparePro";

	/**
	 * Default constructor
	 */
	public CompareLoggingProperties()
	{
		// The default FileHandler pattern is built here through getDefaultLogSubDirectory and
		// getDefaultLogFileName; calling loadOverrides second lets the properties file change it.
		setDefaultValues();
		loadOverrides();
	}

	/*
	 ************************************************************************
	 * 
	 * Required getters supporting Configurable
	 * 
	 ************************************************************************
	 */

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.BaseProperties#getPropFileName()
	 */
	@Override
	public String getPropFileName() {
		return FILE_NAME;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.IConfigurable#getPropFileHeader()
	 */
	public String getPropFileHeader() {
		return FILE_HEADER;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.IConfigurable#getPropDisplayName()
	 */
	@Override
	public String getPropDisplayName() {
		return DISPLAY_NAME;
	}

	
	/*
	 ************************************************************************
	 * 
	 * Required abstracts from BaseLoggingProperties
	 * 
	 ************************************************************************
	 */

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.BaseLoggingProperties#getDefaultLogFileName()
	 */
	@Override
	protected String getDefaultLogFileName()
	{
		return LOG_FILE_NAME;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.BaseLoggingProperties#getDefaultLogSubDirectory()
	 */
	@Override
	protected String getDefaultLogSubDirectory()
	{
		return LOG_DIR_NAME;
	}
}
