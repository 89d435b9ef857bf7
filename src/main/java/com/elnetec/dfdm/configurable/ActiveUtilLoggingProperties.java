/*
 * Supplies the names that BaseLoggingProperties needs for the Active Process utility: its
 * properties file, header and display name, and the log file and subdirectory used to build the
 * FileHandler pattern. The constructor fills in the inherited logging defaults and then loads
 * overrides, so values from the properties file can replace them.
 */
package com.elnetec.dfdm.configurable;

/**
 * Container for the logging properties.
 * 
 * 
 */
public class ActiveUtilLoggingProperties extends BaseLoggingProperties
{
	private static final long serialVersionUID = -8346457503541818160L;
	/**
	 * Resolved by getPathName against the configuration files location.
	 */
	private final String FILE_NAME = "ActiveProcess.properties";
	private final String FILE_HEADER = "Logging properties for the Active Process user interface.";
	private final String DISPLAY_NAME = "Active Process Utility";

	/**
	 * BaseLoggingProperties combines these into the default FileHandler pattern: the logs
	 * location, then activeProcessutil, the file separator and activeProcessutil.log.
	 */
	private static final String LOG_FILE_NAME = "activeProcessutil.log";
	private static final String LOG_DIR_NAME = "activeProcessutil";

	/**
	 * Default constructor
	 */
	public ActiveUtilLoggingProperties()
	{
		// Defaults must come first, because the default FileHandler pattern is built here through
		// getDefaultLogSubDirectory and getDefaultLogFileName; loading overrides afterwards lets
		// the properties file replace it.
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
