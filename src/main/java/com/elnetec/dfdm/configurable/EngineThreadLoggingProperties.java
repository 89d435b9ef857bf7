package com.elnetec.dfdm.configurable;

import java.io.File;

/**
 * This concrete class provides support for configuring logging for the Engine Process Thread
 */
public class EngineThreadLoggingProperties extends BaseLoggingProperties
{
  private static final long serialVersionUID = 6834565752491750284L;

  /** File Name Constants */
  private final String FILE_NAME = "engineThreadLogging.properties";
  private final String FILE_HEADER = "Logging properties for the Execution Server's Engine Thread log.";
  private final String DISPLAY_NAME = "Execution";

  /** File Name Prefix Constants */
  private static final String SUMMARY_FILE_NAME_PREFIX = "sum";
  private static final String DETAIL_FILE_NAME_PREFIX = "dtl";

  /** File Location Constants */
  private static final String ENGINE_DIR_NAME = "Engine";
  private static final String SUMMARY_DIR_NAME = "SumLog";
  private static final String DETAIL_DIR_NAME = "DtlLog";

  /** Logging Enabled Properties Constants */
  public static final String TRUNCATION_LOGGING_ENABLED = "truncationLoggingEnabled";

  /** The summary log file directory path as defined by the logging settings. */
  private String summaryLogDirectoryPath = null;

  /** The detail log file directory path as defined by the logging settings. */
  private String detailLogDirectoryPath = null;

  // ===================================================================================================================
  // CONSTRUCTOR
  // ===================================================================================================================
  public EngineThreadLoggingProperties()
  {
    super();
    // Set the default values first, then override as necessary
    setDefaultValues();
    loadOverrides();

    // Computed once, after the overrides are loaded; later changes to the logging settings do not
    // update these cached paths.
    summaryLogDirectoryPath = getLogDirectoryPath(SUMMARY_DIR_NAME);
    detailLogDirectoryPath = getLogDirectoryPath(DETAIL_DIR_NAME);
  }

  // ===================================================================================================================
  // ABSTRACT AND OVERRIDDEN METHOD IMPLEMENTATIONS
  // ===================================================================================================================
  @Override
  public String getPropFileName()
  {
    return FILE_NAME;
  }

  public String getPropFileHeader()
  {
    return FILE_HEADER;
  }

  @Override
  public String getPropDisplayName()
  {
    return DISPLAY_NAME;
  }

  // ===================================================================================================================
  // CREATE FILE NAME METHODS
  // ===================================================================================================================
  /**
   * Create the fully qualified file name for the summary log where the summary run information should be written.
   */
  public String createSummaryFileName(String executionId)
  {
    StringBuilder fileName = new StringBuilder();
    // Relies on the cached directory ending with a separator. An executionId of "42" gives
    // "<summary dir>sum42.log", and a null id is appended as the text "null".
    fileName.append(getSummaryLogDirectoryPath());
    fileName.append(SUMMARY_FILE_NAME_PREFIX);
    fileName.append(executionId);
    fileName.append(".log");
    return fileName.toString();
  }

  /**
   * Create the fully qualified file name for the detail log where the detail run information should be written.
   */
  public String createDetailFileName(String executionId)
  {
    StringBuilder fileName = new StringBuilder();
    // Same layout as the summary name, using the "dtl" prefix in the detail directory.
    fileName.append(getDetailLogDirectoryPath());
    fileName.append(DETAIL_FILE_NAME_PREFIX);
    fileName.append(executionId);
    fileName.append(".log");
    return fileName.toString();
  }

  @Override
  protected String getDefaultLogFileName()
  {
    return "";
  }

  @Override
  protected String getDefaultLogSubDirectory()
  {
    return ENGINE_DIR_NAME;
  }

  /**
   * The summary log file directory path as defined by the logging configured settings. This path will end with a file
   * separator.
   */
  public String getSummaryLogDirectoryPath()
  {
    return summaryLogDirectoryPath;
  }

  /**
   * The detail log file directory path as defined by the logging configured settings. This path will end with a file
   * separator.
   */
  public String getDetailLogDirectoryPath()
  {
    return detailLogDirectoryPath;
  }

  /**
   * The summary or detail log file directory path as defined by the logging settings. This path will end with
   * a file separator.
   */
  private String getLogDirectoryPath(String subDirName)
  {
    // The configured log file name is treated as a base directory. An empty value makes charAt(-1)
    // throw StringIndexOutOfBoundsException.
    StringBuilder dirName = new StringBuilder(getLogFileName());
    // Appends a separator only when it is missing, so "/logs" and "/logs/" both give
    // "/logs/SumLog/" when '/' is the separator.
    if (dirName.charAt(dirName.length() - 1) != File.separatorChar)
    {
      dirName.append(File.separator);
    }
    dirName.append(subDirName);
    dirName.append(File.separator);

    return dirName.toString();
  }
}
