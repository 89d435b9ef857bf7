/*
 * Names the settings file, header and display name for the pre-execution log. It also supplies the
 * default log file name and sub-directory that the logging base class asks for through its
 * overridden hooks. The constructor runs the base constructor, fills in defaults and then loads
 * overrides, in that order.
 */
package com.elnetec.dfdm.configurable;

import java.io.File;

/**
 * This concrete class provides support for configuring logging the Engine PreProcessor Thread
 */
public class EngineLoggingProperties extends BaseLoggingProperties
{
  private static final long serialVersionUID = 9168600464335930553L;

  private final String FILE_NAME = "engineLogging.properties";
  private final String FILE_HEADER = "Logging properties for the primary Execution Server log.";
  private final String DISPLAY_NAME = "Pre-Execution";

  private static final String LOG_FILE_NAME = "dtlPreExecution.log";
  private static final String ENGINE_DIR_NAME = "Engine";
  private static final String DETAIL_DIR_NAME = "DtlLog";

  // ===================================================================================================================
  // CONSTRUCTOR
  // ===================================================================================================================
  public EngineLoggingProperties()
  {
    super();
    // Set the default values first, then override as necessary
    setDefaultValues();
    // Overrides are loaded last so that stored settings replace the defaults set just above, while
    // keys they omit keep their defaults.
    loadOverrides();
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

  @Override
  protected String getDefaultLogFileName()
  {
    return LOG_FILE_NAME;
  }

  @Override
  protected String getDefaultLogSubDirectory()
  {
    // Joins the two directory names with the platform separator, giving "Engine/DtlLog" on
    // Unix-like systems and "Engine\DtlLog" on Windows; no trailing separator is added.
    return new StringBuilder(ENGINE_DIR_NAME).append(File.separator).append(DETAIL_DIR_NAME).toString();
  }
}
