package com.elnetec.dfdm.configurable;

/**
 * Run-time properties for the ConverterPro user interface.
 */
public class ConverterProProperties extends BaseProperties
{

   private static final long serialVersionUID = -2051809171715620252L;

   // Default file name for the property file
   private final String FILE_NAME = "converterpro.properties";

   // Default header text for the property file.
   private final String FILE_HEADER = "Run-time properties for the ConverterPro user interface.";

   // Default display name text for the property file.
   private final String DISPLAY_NAME = "ConverterPro";

   /**
    * Constructor. Initialize then load from file.
    */
   protected ConverterProProperties()
   {
      // setDefaultValues adds nothing here, so every entry comes from the file.
      setDefaultValues();
      loadOverrides();
   }

   /**
    * Get the property file name
    * 
    * @return string containing the name of the properties file
    */
   @Override
   public String getPropFileName()
   {
      return FILE_NAME;
   }

   /**
    * Get the property file header (supplied at the start of the properties file)
    * 
    * @return string containing the properties file header
    */
   public String getPropFileHeader()
   {
      return FILE_HEADER;
   }

   /**
    * Get the property display name
    * 
    * @return string containing the properties Display Name
    */
   public String getPropDisplayName()
   {
      return DISPLAY_NAME;
   }

   /**
    * The definitive method for setting default values for all properties. These properties have no defaults.
    */
   protected void setDefaultValues()
   {
   }
}
