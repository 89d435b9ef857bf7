package com.elnetec.dfdm.configurable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;

/**
 * Run-time properties for the specification generation utility. Unlike the other property classes
 * here, the file name comes from the caller at construction rather than being fixed in the class.
 */
public class ConProSpecGenProperties extends BaseProperties
{
   private static final long serialVersionUID = 1L;

   // File name for the property file
   private String m_fileName = "";

   // Default header text for the property file.
   private final String BASE_FILE_HEADER = "Run-time properties for the ConverterPro Specification Generation Utility.";

   // Default display name text for the property file.
   private final String DISPLAY_NAME = " ConverterPro Specification Generation Utility";

   // Brief explanation as to how this property is used by this application: Folder for the XML Specifications.
   public static final String BASE_DIRECTORY = "BASE_DIRECTORY";
   
   // Brief explanation as to how this property is used by this application: Source Database Connection String.
   public static final String SOURCE_JDBC_CONNECT_STRING = "SOURCE_JDBC_CONNECT_STRING";
   // Brief explanation as to how this property is used by this application: User Id to connect to the Source Database.
   public static final String SOURCE_USERID = "SOURCE_USERID";
   // Brief explanation as to how this property is used by this application: Password for the User Id to connect to the Source Database.
   public static final String SOURCE_PASSWD = "SOURCE_PASSWD";
   // Brief explanation as to how this property is used by this application: Schema for the Source Database.
   public static final String SOURCE_SCHEMA = "SOURCE_SCHEMA";
   
   // Brief explanation as to how this property is used by this application: Target Database Connection String.
   public static final String TARGET_JDBC_CONNECT_STRING = "TARGET_JDBC_CONNECT_STRING";
   // Brief explanation as to how this property is used by this application: User Id to connect to the Target Database.
   public static final String TARGET_USERID = "TARGET_USERID";
   // Brief explanation as to how this property is used by this application: Schema for the Target Database.
   public static final String TARGET_SCHEMA = "TARGET_SCHEMA";
   // Brief explanation as to how this property is used by this application: Password for the User Id to connect to the Target Database.
   public static final String TARGET_PASSWD = "TARGET_PASSWD";
   
   // Brief explanation as to how this property is used by this application: Input File Directory for Source Data.
   public static final String SOURCE_FILES_DIR = "SOURCE_FILES_DIR";
   // Brief explanation as to how this property is used by this application: Output Folder for the Target Data.
   public static final String TARGET_FILES_DIR = "TARGET_FILES_DIR";
   
   // Brief explanation as to how this property is used by this application: Source Tables List File Name.
   public static final String SOURCE_TABLES_LIST = "SOURCE_TABLES_LIST";

   // Brief explanation as to how this property is used by this application: Data Privacy Project id.
   public static final String DP_PROJECT_ID = "DP_PROJECT_ID";
   // Brief explanation as to how this property is used by this application: Data Privacy Project Name.
   public static final String DP_PROJECT_NAME = "DP_PROJECT_NAME";
   // Brief explanation as to how this property is used by this application: Data Privacy Repository Name.
   public static final String DP_REPOSITORYNAME = "DP_REPOSITORYNAME";

   // Brief explanation as to how this property is used by this application: Record Delimiter for the Delimited Files.
   public static final String RECORD_DELIMITER = "RECORD_DELIMITER";
   // Brief explanation as to how this property is used by this application: Field Separator for the Delimited Files.
   public static final String FIELD_SEPARATOR = "FIELD_SEPARATOR";
   // Brief explanation as to how this property is used by this application: File Header for the Delimited Files.
   public static final String FILE_HEADER = "FILE_HEADER";

   // Brief explanation as to how this property is used by this application: To Enable data Privacy for Database to Delimited 
   public static final String DP_DB2DL = "DP_DB2DL";
   // Brief explanation as to how this property is used by this application: To Enable data Privacy for Delimited to Database
   public static final String DP_DL2DB = "DP_DL2DB";
   // Brief explanation as to how this property is used by this application: To Enable data Privacy for Delimited to Delimited
   public static final String DP_DL2DL = "DP_DL2DL";
   // Brief explanation as to how this property is used by this application: To Enable data Privacy for Database to Database
   public static final String DP_DB2DB = "DP_DB2DB";

   // Brief explanation as to how this property is used by this application: Strip leading spaces
   public static final String STRIP_LEADING_SPACES = "STRIP_LEADING_SPACES";
   // Brief explanation as to how this property is used by this application: Strip trailing spaces
   public static final String STRIP_TRAILING_SPACES = "STRIP_TRAILING_SPACES";

   /**
    * Constructor. Initialize, load from file, then remember the file name.
    */
   protected ConProSpecGenProperties(String fileName)
   {
      // Defaults go in first so that entries read from the file replace them. Keys the file does
      // not mention keep these values.
      setDefaultValues();
      // A missing or unreadable file is only logged, so the object still ends up holding the
      // defaults.
      loadOverrides(fileName);
      // The name is recorded even when loading failed, so getPropFileName reports the requested
      // file whether or not it was read.
      setPropFileName(fileName);
   }

   /**
    * Get the property file name
    * 
    * @return string containing the name of the properties file
    */
   @Override
   public String getPropFileName()
   {
      // Returns the name given to the constructor. This is an empty string when the object was
      // made by the helper's no-argument getter.
      return m_fileName;
   }

   /**
    * Set the property file name
    * 
    * @param name name of the properties file
    */
   public void setPropFileName(String name)
   {
      m_fileName = name;
   }

   /**
    * Get the property file header
    * 
    * @return string containing the properties file header
    */
   public String getPropFileHeader()
   {
      return BASE_FILE_HEADER;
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

      // Default for Folder containing the Input/Output Files for the Data Mapping Specifications
      // <property description="Folder for the XML Specifications to be created under (BASE_DIRECTORY)"/>
      super.setProperty(BASE_DIRECTORY, "");

      // Default for Connection String for the Source Database
      // <property description="Connection String for the Source Database (SOURCE_JDBC_CONNECT_STRING)"/>
      super.setProperty(SOURCE_JDBC_CONNECT_STRING, "");
      // Default user ID for the Source Database
      // <property description="USER ID for the Source Database (SOURCE_USERID)"/>
      super.setProperty(SOURCE_USERID, "");
      // Default password for the Source Database
      // <property description="Password for the user's ID for the Source Database (SOURCE_PASSWD)"/>
      super.setProperty(SOURCE_PASSWD, "");
      // Default for Schema for the Source Database
      // <property description="Schema for the Source Database  (SOURCE_SCHEMA)"/>
      super.setProperty(SOURCE_SCHEMA, "");
      
      // Default for Connection String for the Target Database
      // <property description="Connection String for the Target Database (TARGET_JDBC_CONNECT_STRING) "/>
      super.setProperty(TARGET_JDBC_CONNECT_STRING, "");
      // Default user ID for the Target Database
      // <property description="User ID for the Target Database (TARGET_USERID)"/>
      super.setProperty(TARGET_USERID, "");
      // propert value for Target Database Schema
      // <property description="Schema for the Target Database  (TARGET_SCHEMA)"/>
      super.setProperty(TARGET_SCHEMA, "");
      // Default password for the Target Database
      // <property description="Password for the user's ID for the Target Database (TARGET_PASSWD)"/>
      super.setProperty(TARGET_PASSWD, "");
      
      // Set the property value for list of File of Source Database Tables List
      // <property description="File containing list of Source Database Tables (SOURCE_TABLES_LIST)"/>
      super.setProperty(SOURCE_TABLES_LIST, "");
      
      // Set the property value for Input Files Directory Name for Source Delimited Files
      // <property description="Folder for the Source Delimited Files  (SOURCE_FILES_DIR)"/>
      super.setProperty(SOURCE_FILES_DIR, "");
      
      // Set the property value for Output File Directory Name for Target Delimited Files
      // <property description="Folder for the Target Delimited Files (TARGET_FILES_DIR)"/>
      super.setProperty(TARGET_FILES_DIR, "");
      
      // Set the property to process DP for Database to Delimited
      // <property description="Enable DataPrivacy for Database to Delimited Specification  (DP_DB2DL)"/>
      super.setProperty(DP_DB2DL, "FALSE");
      // Set the property to process DP for Delimited to Database
      // <property description="Enable DataPrivacy for Delimited to Database Specification  (DP_DL2DB)"/>
      super.setProperty(DP_DL2DB, "FALSE");
      // Set the property to process DP for Delimited to Delimited
      // <property description="Enable DataPrivacy for Delimited to Delimited Specification (DP_DL2DL)"/>
      super.setProperty(DP_DL2DL, "FALSE");
      // Set the property to process DP for Database to Database
      // <property description="Enable DataPrivacy for Database to Database Specification   (DP_DB2DB)"/>
      super.setProperty(DP_DB2DB, "FALSE");
      
      // Default value for DP project ID
      // <property description="DataPrivacy Project ID (DP_PROJECT_ID)"/>
      super.setProperty(DP_PROJECT_ID, "");
      // Default value for DP project Name
      // <property description="DataPrivacy Project Name (DP_PROJECT_NAME)"/>
      super.setProperty(DP_PROJECT_NAME, "");
      // Default value for Respository Name
      // <property description="DataPrivacy Repository Name  (DP_REPOSITORYNAME)"/>
      super.setProperty(DP_REPOSITORYNAME, "");
      
      // Default value for Record Delimiter for the Target Delimited Fiiles
      // <property description="Record Delimiter for the Delimited Files  (RECORD_DELIMITER)"/>
      super.setProperty(RECORD_DELIMITER, "\\r\\n");
      // Default value for Field Separator for the Target Delimited Fiiles
      // <property description="Field Separator for the Delimited Files  (FIELD_SEPARATOR)"/>
      super.setProperty(FIELD_SEPARATOR, ",");
      // Default value for File Header for the Target Delimited Fiiles
      // <property description="Generate Header for the Delimited File  (FILE_HEADER)"/>
      super.setProperty(FILE_HEADER, "TRUE");

      // Default value for Strip Leading Spaces for the Target Delimited Files
      // <property description="Strip Leading Spaces for the Delimited File  (STRIP_LEADING_SPACES)"/>
      super.setProperty(STRIP_LEADING_SPACES, "TRUE");
      // Default value for Strip Trailing Spaces for the Target Delimited Files
      // <property description="Strip Trailing Spaces for the Delimited File  (STRIP_TRAILING_SPACES)"/>
      super.setProperty(STRIP_TRAILING_SPACES, "TRUE");
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.util.Hashtable#put(java.lang.Object, java.lang.Object)
    */
   @Override
   public Object put(Object key, Object value)
   {
      // A null key throws NullPointerException here. Keys are stored by their toString(), so every
      // stored key is a String.
      String keyStr = key.toString();
      String valueStr;
      if (value == null)
      {
         valueStr = null;
      }
      else
      {
         // Values are trimmed before they are checked and stored, so " TRUE " is kept as "TRUE",
         // except that a whitespace-only field separator or record delimiter is kept as given.
         // Properties.load and setProperty both go through put, so file entries and defaults are
         // trimmed too.
         valueStr = value.toString().trim();
         if (valueStr.isEmpty()
               && (FIELD_SEPARATOR.equalsIgnoreCase(keyStr) || RECORD_DELIMITER.equalsIgnoreCase(keyStr)))
         {
            valueStr = value.toString();
         }
      }

      // The key match is case-insensitive for the check, but the entry is stored under the key
      // exactly as given. So "dp_db2dl" is checked as a boolean yet kept as a separate entry from
      // DP_DB2DL.
      if (DP_DB2DL.equalsIgnoreCase(keyStr))
      {
         // When validBoolean rejects the value, the existing entry is left as it was, so a bad
         // file value keeps its default. The boolean defaults pass through this same check, so
         // they must be values validBoolean accepts, or the key gets no entry at all.
         if (!validBoolean(valueStr))
         {
            // Reports the current value as if it were the replaced one, without storing anything.
            return this.get(keyStr);
         }
      }
      else if (DP_DL2DB.equalsIgnoreCase(keyStr))
      {
         if (!validBoolean(valueStr))
         {
            return this.get(keyStr);
         }
      }
      else if (DP_DL2DL.equalsIgnoreCase(keyStr))
      {
         if (!validBoolean(valueStr))
         {
            return this.get(keyStr);
         }
      }
      else if (DP_DB2DB.equalsIgnoreCase(keyStr))
      {
         if (!validBoolean(valueStr))
         {
            return this.get(keyStr);
         }
      }
      else if (FILE_HEADER.equalsIgnoreCase(keyStr))
      {
         if (!validBoolean(valueStr))
         {
            return this.get(keyStr);
         }
      }
      else if (STRIP_LEADING_SPACES.equalsIgnoreCase(keyStr))
      {
         if (!validBoolean(valueStr))
         {
            return this.get(keyStr);
         }
      }
      else if (STRIP_TRAILING_SPACES.equalsIgnoreCase(keyStr))
      {
      	if (!validBoolean(valueStr))
         {
            return this.get(keyStr);
         }
      }
      // Keys with no rule, and accepted boolean values, are stored here. A null value reaches
      // super.put unchanged.
      return super.put(keyStr, valueStr);
   }

   /**
    * Load properties overrides from the properties file
    */
   private void loadOverrides(String fileName)
   {
      // An empty name, as the helper's no-argument getter passes, cannot be opened and ends in the
      // not-found branch, leaving only the defaults. A null name throws NullPointerException,
      // which neither catch block handles.
      try (FileInputStream in = new FileInputStream(fileName))
      {
         // Properties.load stores each entry through put as it is read, so the trimming and
         // boolean checks in put apply to every file value.
         this.load(in);
      }
      catch (FileNotFoundException e)
      {
         getLogger().log(Level.INFO, "Unable to locate external property file");
      }
      catch (IOException e)
      {
         // An I/O error partway through leaves the entries read before it in place. It is logged
         // with the same message as a missing file.
         getLogger().log(Level.INFO, "Unable to locate external property file");
      }
   }

   /**
    * Build a message listing the properties of interest in this object.
    * 
    * @return the formatted property listing
    */
   public String logProperties()
   {

      StringBuffer msgBuf = new StringBuffer();

      // Each entry ends with CRLF and starts with a tab, so the result is one multi-line log
      // message. The two password properties are never part of this listing.
      msgBuf.append("\r\n\t  ************** Properties for : " + getPropFileName() + "  ************** \r\n");
      msgBuf.append("\r\n\t Folder for the XML Specifications to be created under (BASE_DIRECTORY) : "
            + this.getProperty(BASE_DIRECTORY) + "\r\n");
      msgBuf.append("\t Connection String for the Source Database (SOURCE_JDBC_CONNECT_STRING) : "
            + this.getProperty(SOURCE_JDBC_CONNECT_STRING) + "\r\n");
      msgBuf.append("\t USER ID for the Source Database (SOURCE_USERID)                        : "
            + this.getProperty(SOURCE_USERID) + "\r\n");
      msgBuf.append("\t SCHEMA for the Source Database  (SOURCE_SCHEMA)                        : "
            + this.getProperty(SOURCE_SCHEMA) + "\r\n");
      msgBuf.append("\t File containing list of Source Database Tables (SOURCE_TABLES_LIST)    : "
            + this.getProperty(SOURCE_TABLES_LIST) + "\r\n");
      msgBuf.append("\t Folder for the Source Delimited Files  (SOURCE_FILES_DIR)              : "
            + this.getProperty(SOURCE_FILES_DIR) + "\r\n");
      msgBuf.append("\t Folder for the Target Delimited Files  (TARGET_FILES_DIR)              : "
            + this.getProperty(TARGET_FILES_DIR) + "\r\n");
      // The default value is the four characters backslash, r, backslash, n rather than a carriage
      // return and line feed, and it is shown here in that form.
      msgBuf.append("\t Record Delimiter for the Delimited Files  (RECORD_DELIMITER)           : "
            + this.getProperty(RECORD_DELIMITER) + "\r\n");
      msgBuf.append("\t Field Separator for the Delimited Files  (FIELD_SEPARATOR)             : "
            + this.getProperty(FIELD_SEPARATOR) + "\r\n");         
      msgBuf.append("\t Connection String for Target Database (TARGET_JDBC_CONNECT_STRING)     : "
            + this.getProperty(TARGET_JDBC_CONNECT_STRING) + "\r\n");
      msgBuf.append("\t USER ID for the Target Database (TARGET_USERID)                        : "
            + this.getProperty(TARGET_USERID) + "\r\n");
      msgBuf.append("\t SCHEMA for the Target Database  (TARGET_SCHEMA)                        : "
            + this.getProperty(TARGET_SCHEMA) + "\r\n");

      msgBuf.append("\t Enable DataPrivacy for Database to Delimited Specification  (DP_DB2DL) : "
            + this.getProperty(DP_DB2DL) + "\r\n");
      msgBuf.append("\t Enable DataPrivacy for Delimited to Database Specification  (DP_DL2DB) : "
            + this.getProperty(DP_DL2DB) + "\r\n");
      msgBuf.append("\t Enable DataPrivacy for Delimited to Delimited Specification (DP_DL2DL) : "
            + this.getProperty(DP_DL2DL) + "\r\n");
      msgBuf.append("\t Enable DataPrivacy for Database to Database Specification   (DP_DB2DB) : "
            + this.getProperty(DP_DB2DB) + "\r\n");

      msgBuf.append("\t Strip Leading Spaces for the Delimited File  (STRIP_LEADING_SPACES)    : "
            + this.getProperty(STRIP_LEADING_SPACES) + "\r\n");
      msgBuf.append("\t Strip Trailing Spaces for the Delimited File (STRIP_TRAILING_SPACES)   : "
              + this.getProperty(STRIP_TRAILING_SPACES) + "\r\n");

      msgBuf.append("\t DataPrivacy Project Name (DP_PROJECT_NAME)                             : "
            + this.getProperty(DP_PROJECT_NAME) + "\r\n");
      msgBuf.append("\t DataPrivacy Project ID (DP_PROJECT_ID)                                 : "
      		+ this.getProperty(DP_PROJECT_ID) + "\r\n");
      msgBuf.append("\t DataPrivacy Repository Name  (DP_REPOSITORYNAME)                       : "
            + this.getProperty(DP_REPOSITORYNAME) + "\r\n");
      msgBuf.append("\t Generate Header for the Delimited File  (FILE_HEADER)                  : "
            + this.getProperty(FILE_HEADER) + "\r\n");

      return msgBuf.toString();
   }
}
