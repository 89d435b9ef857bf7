/*
 * Holds the shared development settings as string key/value pairs. The constructor fills in
 * defaults for the five keys and then loads overrides. The getter overrides hand the base class
 * its file name, header and display name. Writes go through put, which rejects a non-boolean value
 * for the XML validation key and leaves the stored value as it was.
 */
package com.elnetec.dfdm.configurable;

/**
 * This concrete class provides support for configuring the "development
 * properties" for all applications.
 */
public class DevelopmentProperties extends BaseProperties
{
  private static final long serialVersionUID = -6096230172355610705L;
  
  private final String FILE_NAME = "development.properties";
  private final String FILE_HEADER = "Development properties for all applications.";
  private final String DISPLAY_NAME = "Development Properties";

  public static final String VALIDATE_XML = "validateXML";
  public static final String DPMANAGER_TOOLS = "DPManager.Tools";
  public static final String USE_TASK_GENERATOR = "UseTaskGenerator";
  public static final String DISABLE_DMVERSION_WARNING = "DisableDMVersionWarning";
  public static final String MODELLISTDIR = "ModelListDir";

  // ===================================================================================================================
  // DEVELOPMENT PROPERTIES CONSTRUCTOR
  // ===================================================================================================================
  /**
   * Create an instance of this class to access the development properties file.
   */
  protected DevelopmentProperties()
  {
    
    // Set the default values first, then override as necessary
    setDefaultValues();
    // Defaults are written before overrides are loaded, so any key the overrides leave out still
    // has a value when the constructor returns.
    loadOverrides();
  }

  // ===================================================================================================================
  // ABSTRACT METHOD IMPLEMENTATIONS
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

  public String getPropDisplayName()
  {
    return DISPLAY_NAME;
  }

  protected void setDefaultValues()
  {

    // Every value is stored as a string: the four flags use "false", and the model list directory
    // defaults to a Windows-style path.
    setProperty(VALIDATE_XML, "false");
    setProperty(DPMANAGER_TOOLS, "false");
    setProperty(USE_TASK_GENERATOR, "false");
    setProperty(DISABLE_DMVERSION_WARNING, "false");
    setProperty(MODELLISTDIR, "c:\\Temp");

  }
  
  // ===================================================================================================================
  // OVERRIDDEN METHODS
  // ===================================================================================================================
  @Override
  public Object put(Object key, Object value)
  {

    // The key match ignores case, so "validatexml" gets the same check; every other key is stored
    // with no check at all.
    String keyStr = key.toString();
    if (VALIDATE_XML.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(value))
      {
        // A rejected value is not stored; the current value for the key is returned instead, so
        // the call leaves the settings unchanged.
        return get(key);
      }
    }

    return super.put(key, value);
  }
  
}
