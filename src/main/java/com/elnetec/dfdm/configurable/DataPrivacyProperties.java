package com.elnetec.dfdm.configurable;

/**
 * Run-time properties for Data Privacy. It holds two keys that default to empty strings.
 */
public class DataPrivacyProperties extends BaseProperties
{

   private static final long serialVersionUID = 1L;

   // Default file name for the property file
   private final String FILE_NAME = "dataPrivacy.properties";

   // Default header text for the property file.
   private final String FILE_HEADER = "Run-time properties for the Dynamic Data Privacy.";
   
   // Default display name text for the property file.
   private final String DISPLAY_NAME = "Data Privacy";
   
   /**
    * The key is mixed case and lookups are case-sensitive, so the file must spell it exactly this
    * way.
    */
   public static final String SERVER_IP_ADDRESS = "Server_IP_Address";
   
   public static final String SERVER_PORT = "Server_Port";

   /**
    * Constructor. Initialize then load from file.
    */
   protected DataPrivacyProperties()
   {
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
    * The definitive method for setting default values for all properties. This method is called BEFORE any external
    * configurable file is loaded.
    */
   protected void setDefaultValues()
   {
      // With empty defaults, getProperty returns "" rather than no value when the file omits these
      // keys.
      super.setProperty(SERVER_IP_ADDRESS, "");
      super.setProperty(SERVER_PORT, "");
      
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.util.Hashtable#put(java.lang.Object, java.lang.Object)
    */
   @Override
   public Object put(Object key, Object value)
   {
      String keyStr = key.toString();
      String valueStr = null;
      
      if (value == null)
      {
         valueStr = null;
      }
      else
      {
    	  // Values are trimmed but not validated, so a port such as " 8080 " is stored as "8080"
    	  // whether or not it is numeric.
    	  valueStr = value.toString().trim();
      }
      return super.put(keyStr, valueStr);
   }
}
