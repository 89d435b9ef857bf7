package com.elnetec.dfdm.configurable;

/**
 * Logging properties that are specific for the DataPrivacy Manager Utility, with their default values.
 */
public class DataPrivacyManagerLoggingProperties extends BaseLoggingProperties
{

   private static final long serialVersionUID = 8245936777341788204L;

   // The loggingProperties file of interest
   private final String FILE_NAME = "dataPrivacyManagerLogging.properties";

   // The loggingProperties file header
   private final String FILE_HEADER = "Logging properties for the Data Privacy Manager.";

   // The display name for this loggingProperties file
   private final String DISPLAY_NAME = "Data Privacy Manager";

   // Default log file name for this application
   private static final String LOG_FILE_NAME = "dataprivacymanager.log";

   // Default log subdirectory for this application
   private static final String LOG_DIR_NAME = "DataPrivacyManager";

   // Constructor. Initialize then load from file.
   public DataPrivacyManagerLoggingProperties()
   {
      // Defaults go in first so the file's values override them. Keys the file does not mention
      // keep the defaults.
      setDefaultValues();
      loadOverrides();
   }

   /**
    * Return the file name for this instance of 'DataPrivacyManagerLoggingProperties'
    * 
    * @return string containing FILE_NAME
    */
   @Override
   public String getPropFileName()
   {
      // A fixed name, so every instance uses the same logging file.
      return FILE_NAME;
   }

   /**
    * Return the header for this instance of 'DataPrivacyManagerLoggingProperties'
    * 
    * @return string containing FILE_HEADER
    */
   public String getPropFileHeader()
   {
      return FILE_HEADER;
   }

   /**
    * The display name of interest
    * 
    * @return the display name to be used for this application
    */
   @Override
   public String getPropDisplayName()
   {
      return DISPLAY_NAME;
   }

   /**
    * Return the default log file name for this instance of 'DataPrivacyManagerLoggingProperties'
    * 
    * @return string containing the default log file name
    */
   @Override
   protected String getDefaultLogFileName()
   {
      return LOG_FILE_NAME;
   }

   /**
    * Return the default log subdirectory name for this instance of 'DataPrivacyManagerLoggingProperties'
    * 
    * @return string containing the default log subdirectory name
    */
   @Override
   protected String getDefaultLogSubDirectory()
   {
      return LOG_DIR_NAME;
   }
}
