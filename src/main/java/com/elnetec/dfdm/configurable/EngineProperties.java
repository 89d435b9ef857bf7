/*
 * Holds the execution server's run-time settings as string key/value pairs and checks each write
 * against the key it targets. The constructor fills in defaults for most keys, including two paths
 * built from the configuration and security locations, then loads overrides. Writes pass through
 * put, which trims the value and matches the key case-insensitively against the keys it knows. For
 * each known key, put applies a format check; a value that fails is dropped and the current value
 * returned. The list checks for bunch quantities, break-even percentages and the decision table
 * are done by validBQ, validBE and validDecisionTable.
 */
package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.locator.ApplicationComponentLocator;

import java.io.File;

/**
 * This concrete class provides support for configuring the "engine properties"
 * specifically for targeting the "execution service"
 */
public class EngineProperties extends BaseProperties
{
  private static final long serialVersionUID = 8499552427070437188L;

  private final String FILE_NAME = "engine.properties";
  private final String FILE_HEADER = "Run-time properties for the Execution Server application.";
  private final String DISPLAY_NAME = "Execution Server";

  public static final String MAX_PERSISTED_BRIDGES = "Maximum_Number_Of_Persisted_Bridges";
  public static final String IDLE_BRIDGE_TIMEOUT = "Number_Of_Seconds_Idle_Bridge_Lives";
  public static final String IDLE_CONNECTION_TIMEOUT = "Number_Of_Seconds_Connection_Stays_Open";
  public static final String MAX_REJECTED_RECORDS = "Maximum_Number_Of_Rejected_Records";
  public static final String PORT = "port";
  public static final String USE_IPC_FOR_LOCAL_COMM = "useIPCforLocal";
  public static final String STARTUP_TIMEOUT = "StartUpTimeout";
  public static final String DEBUG = "debug";
  public static final String MEMORY_THRESHOLD = "Extract_Key_Memory_Threshold";
  public static final String MAX_EXTRACT_THREADS = "Extract_Max_Threads";
  public static final String CACHE_LOOKUP_TABLE = "CacheLookupTable";
  public static final String H2K_CACHE_BY_KEY = "HashToKeyCacheByKey";
  public static final String H2K_FAIL_MISSING_KEYS = "HashToKeyFailMissingKeys";
  public static final String UNIQUE_VALUE_THRESHOLD = "DataGeneration_UniqueValueThreshold";
  public static final String XMLREADER_FULL_DOCUMENT_PROCESSING = "XMLReader_FullDocumentProcessing";
  public static final String ENCRYPTION_VERSION = "Encryption_Version";
  public static final String BUNCH_QUANTITY = "BunchQuantity";
  public static final String BREAK_EVEN_PERC = "BreakEvenPerc";
  public static final String DECISION_TABLE = "DecisionTable";
  public static final String BLOCKING_FACTOR = "BlockingFactor";
  public static final String DBMS_CONNECTION_KEEP_ALIVE_INTERVAL="DBMSConnectionKeepAliveInterval";
  public static final String USE_PARTITIONED_HASHING = "UsePartitionedHashing";
  public static final String NUMBER_OF_PARTITIONS = "NumberOfPartitions";
  public static final String PARTITION_TEMPFILE_LOCATION = "PartitionTempFileLocation";
  public static final String MAX_DB_CHASER_THREADS = "Extract_Max_Db_Threads";
  public static final String COMPAREPRO_BATCH_SIZE = "ComparePro_Persistence_Batch_Size";
  public static final String COMPAREPRO_RESULT_XMLSTRING_SIZE = "ComparePro_XMLDetailResult_NodeValue_MAX_Size";
  public static final String COMPAREPRO_RESULT_XMLNODE_ISCLOB = "ComparePro_XMLDetailResult_NodeValue_CLOBDataType";
  /**
   * Upper bound for the XML node value size setting, 1024 cubed; together with the 255 lower bound
   * below, both ends of the range are accepted.
   */
  public static final int COMPAREPRO_RESULT_XMLSTRINGMAX_SIZE = 1073741824; // 1024*1024*1024 (1GB)
  public static final int COMPAREPRO_RESULT_XMLSTRINGMIN_SIZE = 255;
  public static final String USE_NULLSTRINGS_FOR_HASHING= "UseNullStringsForHashing";
  public static final String TURN_OFF_FIX_FOR_DP_HASHING_BIG_LOOKUP_TABLES_DTN37800= "TurnOffFixForDPHashingBigLookupTableDTN37800";
  public static final String MAPPEDMEMORY_MAXIMUM_THRESHOLD = "MappedMemory_Maximum_Threshold";
  public static final String EPSILON = "EpsilonValue";
  public static final String PASSWORD_OVERRIDE = "PasswordOverride";
  public static final String PASSWORD_OVERRIDE_FILE = "PasswordOverrideFile";
  public static final String DECIMAL_CHARACTER = "DecimalCharacter";
  public static final String SUMMARY_LOG_DIR = "SummaryLogDirectory";
  public static final String AGING_PIVOT_YEAR = "AgingPivotYear";
  public static final String FETCH_SIZE = "FetchSize";
  public static final String EXECUTE_UPDATE_COUNT = "ExecuteBatchCount";
  public static final String UVT_INPUT_CODEPAGE = "UVTInputCodePage";
  public static final String UVT_OUTPUT_CODEPAGE = "UVTOutputCodePage";
  public static final String DT_INPUT_CODEPAGE = "DTInputCodePage";
  public static final String DT_OUTPUT_CODEPAGE = "DTOutputCodePage";
  public static final String ALLOW_SYSTEM_COMMANDS = "AllowSystemCommands";
  public static final String FEAGENT_HEARTBEAT_FREQUENCY = "FEAgentHeartbeatFrequency";
  
 
  // ===================================================================================================================
  // ENGINE PROPERTIES CONSTRUCTOR
  // ===================================================================================================================
  /**
   * Create an instance of this class to access the engine properties file.
   */
  protected EngineProperties()
  {

    // Set the default values first, then override as necessary
    setDefaultValues();
    // Loading overrides after the defaults means a key absent from the overrides keeps its default
    // value.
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
    // Numeric and boolean defaults are stored as strings, in the same text form that put accepts
    // for those keys.
    setProperty(MAX_PERSISTED_BRIDGES, "100");
    setProperty(IDLE_BRIDGE_TIMEOUT, "120");
    setProperty(IDLE_CONNECTION_TIMEOUT, "600");
    setProperty(MAX_REJECTED_RECORDS, "0");
    setProperty(PORT, "4900");
    setProperty(USE_IPC_FOR_LOCAL_COMM, "true");
    setProperty(STARTUP_TIMEOUT, "60");
    setProperty(DEBUG, "false");
    setProperty(MEMORY_THRESHOLD, "80");
    setProperty(MAX_EXTRACT_THREADS, "5");
    setProperty(MAX_DB_CHASER_THREADS, "3");
    setProperty(CACHE_LOOKUP_TABLE, "true");
    setProperty(H2K_CACHE_BY_KEY, "true");
    setProperty(H2K_FAIL_MISSING_KEYS, "true");
    // The three list settings are brace-wrapped text; put checks them with validBQ, validBE and
    // validDecisionTable, and these defaults pass those checks.
    setProperty(BUNCH_QUANTITY, "{ 1, 100, 50, 20, 5, 1 }");
    setProperty(BREAK_EVEN_PERC, "{ 25, 34, 32, 30, 28, 25 }");
    // Four rows of five cells each, with a blank cell written as spaces between commas.
    setProperty(DECISION_TABLE, "{{ Y,  ,  , N, Y }, { N, N,  , Y, N }, { N, Y, Y, Y, N }, { N, Y, N, N, Y }}");
    setProperty(USE_PARTITIONED_HASHING, "false");
    setProperty(NUMBER_OF_PARTITIONS, "100");
    setProperty(PARTITION_TEMPFILE_LOCATION, "./");
    setProperty(USE_NULLSTRINGS_FOR_HASHING, "false");
    setProperty(TURN_OFF_FIX_FOR_DP_HASHING_BIG_LOOKUP_TABLES_DTN37800, "false");
    setProperty(BLOCKING_FACTOR,"1000");
    setProperty(EPSILON, "0.000000000000001");
    setProperty(DECIMAL_CHARACTER,".");
    // Derived from the configuration path at construction time, so this default follows wherever
    // getConfigPath points.
    setProperty(SUMMARY_LOG_DIR, getDefaultSummaryLogDirPath());
    setProperty(DBMS_CONNECTION_KEEP_ALIVE_INTERVAL, "90");
    setProperty(AGING_PIVOT_YEAR, "60");
    setProperty(COMPAREPRO_RESULT_XMLNODE_ISCLOB, "false");
    setProperty(COMPAREPRO_RESULT_XMLSTRING_SIZE, "4000");
    setProperty(FETCH_SIZE, "1000");
    setProperty(EXECUTE_UPDATE_COUNT, "30000");
    // default to the Cp1047 single byte code page
    setProperty(UVT_INPUT_CODEPAGE,"Cp1047");
    // The four code page keys have no branch in put, so any text is stored; whether it names a
    // real charset is not checked here.
    setProperty(UVT_OUTPUT_CODEPAGE,"Cp1047");
    setProperty(DT_INPUT_CODEPAGE,"Cp1047");
    setProperty(DT_OUTPUT_CODEPAGE,"Cp1047");
    setProperty(PASSWORD_OVERRIDE, "false");
    setProperty(PASSWORD_OVERRIDE_FILE, getDefaultPasswordOverrideFile());
    setProperty(ALLOW_SYSTEM_COMMANDS, "false");
    setProperty(FEAGENT_HEARTBEAT_FREQUENCY, "900");
}
  
  
  private String getDefaultSummaryLogDirPath()
  {
      // Builds the configuration path followed by logs, Engine and SumLog, joined with the
      // platform separator: a configuration path of "/opt/app/config" gives
      // "/opt/app/config/logs/Engine/SumLog". No trailing separator is added.
      StringBuffer dirPath = new StringBuffer();
      dirPath.append(getConfigPath());
      dirPath.append(File.separatorChar);
      dirPath.append("logs");
      dirPath.append(File.separatorChar);
      dirPath.append("Engine");
      dirPath.append(File.separatorChar);
      dirPath.append("SumLog");
      return dirPath.toString();
  }
  
  private String getDefaultPasswordOverrideFile() {
      // The file name is appended with no separator in between, so the result lies inside the
      // security location only if that location string already ends with a separator.
      StringBuilder filePath = new StringBuilder(ApplicationComponentLocator.getExecutionServerSecurityLocation());
      filePath.append("passwordoverride.properties");
      return filePath.toString();
  }
  

  // ===================================================================================================================
  // OVERRIDDEN METHODS
  // ===================================================================================================================
  @Override
  public Object put(Object key, Object value)
  {

    // The value is trimmed once here, so " 4900 " is checked and stored as "4900"; a null value
    // stays null and is passed to the checks as null.
    String keyStr = key.toString();
    String valueStr = value == null ? null : value.toString().trim();
    // Only the first matching branch runs. A key that matches none, such as the code page keys,
    // the password override file or the encryption version, skips every check and is stored as
    // given.
    if (PORT.equalsIgnoreCase(keyStr))
    {
      if (!validPort(valueStr))
      {
        // A rejected value leaves the map unchanged, and the current value is returned, just as a
        // normal put returns the previous value.
        return get(keyStr);
      }
    }
    else if (MAX_PERSISTED_BRIDGES.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (IDLE_BRIDGE_TIMEOUT.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (IDLE_CONNECTION_TIMEOUT.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (BLOCKING_FACTOR.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (MAX_REJECTED_RECORDS.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (MEMORY_THRESHOLD.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (MAX_EXTRACT_THREADS.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    } 
    else if (MAX_DB_CHASER_THREADS.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    } 
    else if (MAX_EXTRACT_THREADS.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (DEBUG.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (USE_IPC_FOR_LOCAL_COMM.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (STARTUP_TIMEOUT.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (CACHE_LOOKUP_TABLE.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (H2K_CACHE_BY_KEY.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (H2K_FAIL_MISSING_KEYS.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (BUNCH_QUANTITY.equalsIgnoreCase(keyStr))
    {
      // Each comma-separated entry in the bunch quantity list must parse as an int no greater than
      // 1000.
      if (!validBQ(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (BREAK_EVEN_PERC.equalsIgnoreCase(keyStr))
    {
      if (!validBE(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (DECISION_TABLE.equalsIgnoreCase(keyStr))
    {
      // Only the decision table's shape is checked here: four rows of five cells; the cell letters
      // themselves are not checked.
      if (!validDecisionTable(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (USE_PARTITIONED_HASHING.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (USE_NULLSTRINGS_FOR_HASHING.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (TURN_OFF_FIX_FOR_DP_HASHING_BIG_LOOKUP_TABLES_DTN37800.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (NUMBER_OF_PARTITIONS.equalsIgnoreCase(keyStr))
    {
      // The partition count uses the positive-integer check rather than validInteger, as do the
      // pivot year, fetch size, update count and heartbeat frequency below.
      if(!validPositiveInteger(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (EPSILON.equalsIgnoreCase(keyStr)) {
      // Anything Double.parseDouble accepts passes, so "1e-15" is as valid as the default's long
      // decimal form.
      if (!isDoubleOrFloat(valueStr)) {
        return get(keyStr);
      }
    }
    else if (DBMS_CONNECTION_KEEP_ALIVE_INTERVAL.equalsIgnoreCase(keyStr))
    {
      if (!validInteger(valueStr))
      {
        return get(keyStr);
      }
    }     
    else if(SUMMARY_LOG_DIR.equalsIgnoreCase(keyStr)){
    	//Do nothing; allow any value
    }
    else if(DECIMAL_CHARACTER.equalsIgnoreCase(keyStr)){
    	//Do nothing; allow any value
    }
    else if (AGING_PIVOT_YEAR.equalsIgnoreCase(keyStr)) 
    {
      if(!validPositiveInteger(valueStr)) {
        return get(keyStr);
      }
    }
    else if (COMPAREPRO_RESULT_XMLNODE_ISCLOB.equalsIgnoreCase(keyStr))
    {
      if (!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (COMPAREPRO_RESULT_XMLSTRING_SIZE.equalsIgnoreCase(keyStr))
    {
      // The value must be a positive integer from 255 to 1073741824 inclusive.
      if(!isValidCompareXMLResultNodeMAXSize(valueStr))
      {
        return get(keyStr);
      }

    }
    else if (FETCH_SIZE.equalsIgnoreCase(keyStr))
    {
      if(!validPositiveInteger(valueStr))   
      {
          return get(keyStr);
      }
    }
    else if (EXECUTE_UPDATE_COUNT.equalsIgnoreCase(keyStr))
    {
      if(!validPositiveInteger(valueStr))   
      {
          return get(keyStr);
      }
    }
    else if (PASSWORD_OVERRIDE.equalsIgnoreCase(keyStr))
    {
      if(!validBoolean(valueStr)) {
        return get(keyStr);
      }
    }    
    else if (ALLOW_SYSTEM_COMMANDS.equalsIgnoreCase(keyStr))
    {
      if(!validBoolean(valueStr))
      {
        return get(keyStr);
      }
    }
    else if (FEAGENT_HEARTBEAT_FREQUENCY.equalsIgnoreCase(keyStr))
    {
      if (!validPositiveInteger(valueStr))   
      {
        return get(keyStr);
      }
    }

    // The stored key is the caller's text, not the constant, so a differently cased key is stored
    // under that casing even though the match above ignored case.
    return super.put(keyStr, valueStr);
  }

  /**
   * Strips the braces, splits on commas and parses each trimmed piece: "{ 1, 100, 50, 20, 5, 1 }"
   * yields six ints, none above 1000, so it passes. An empty entry or a non-number throws and is
   * caught as false, and null is false. The number of entries is not checked, and there is no
   * lower bound, so negative numbers pass.
   */
  boolean validBQ(Object obj)
  {
    if (obj != null)
    {
      String bqARRstr = obj.toString();
      bqARRstr = bqARRstr.replace('{', ' ');
      bqARRstr = bqARRstr.replace('}', ' ');
      bqARRstr = bqARRstr.trim();
      try {
        String[] bqARR = bqARRstr.split(",");
        int x = bqARR.length;
        for (int i = 0; i < x; i++)
        {
          String t = bqARR[i].trim();
          int bq = Integer.parseInt(t);
          if (bq > 1000) {
            return false;
          }
        }
        return true;

      } catch (Exception e)
      {
        return false;
      }

    }
    return false;
  }

  /**
   * Uses the same parsing as validBQ, but each entry must be at most 100: the default "{ 25, 34,
   * 32, 30, 28, 25 }" passes, while "{ 25, 101 }" fails. Null, empty or non-numeric text gives
   * false.
   */
  boolean validBE(Object obj)
  {

    if (obj != null)
    {
      String beARRstr = obj.toString();
      beARRstr = beARRstr.replace('{', ' ');
      beARRstr = beARRstr.replace('}', ' ');
      beARRstr = beARRstr.trim();
      try {
        String[] beARR = beARRstr.split(",");
        int x = beARR.length;
        for (int i = 0; i < x; i++)
        {
          String t = beARR[i].trim();
          int be = Integer.parseInt(t);
          if (be > 100) {
            return false;
          }
        }

        return true;

      } catch (Exception e)
      {
        return false;
      }

    }
    return false;
  }

  boolean validDecisionTable(Object obj)
  {
    if (obj != null)
    {
      String beARRstr = obj.toString();
      try {
        // If "}}" is missing, l is -1 and substring throws, which the catch turns into false; the
        // first two characters, normally "{{", are skipped without being checked.
        int l = beARRstr.lastIndexOf("}}");
        beARRstr = beARRstr.substring(2, l);
        beARRstr = beARRstr.trim();
        String beARR[] = new String[4];
        int x = 0;
        // Rows are split at "}, {". A fifth row overflows the four-slot array, and fewer than four
        // rows leave a null slot that fails on trim; both throw inside the try and give false.
        int f = beARRstr.indexOf("}, {");
        while (f != -1)
        {
          String s = beARRstr.substring(0, f);
          beARR[x++] = s;
          beARRstr = beARRstr.substring(f + 4, beARRstr.length());
          f = beARRstr.indexOf("}, {");
        }
        beARR[x] = beARRstr;

        int z = beARR.length;

        if (beARR.length != 4)
        {
          return false;
        }
        for (int i = 0; i < z; i++)
        {
          String t = beARR[i].trim();
          // In the default first row, "Y,  ,  , N, Y" loses its four ", " pairs and becomes "Y
          // NY". That is five characters, with each blank cell kept as one space.
          t = t.replaceAll(", ", "");
          if (t.length() != 5)
          {
            return false;
          }
        }

        return true;

      } catch (Exception e)
      {
        return false;
      }
    }
    return false;
  }
	/**
	 * Accepts any text Double.parseDouble accepts, such as "0.000000000000001", "1e-15" or "NaN";
	 * other text makes parseDouble throw, which gives false.
	 */
	private boolean isDoubleOrFloat(String text) {

	    try {
	        Double.parseDouble(text);
	    }  
	     catch (NumberFormatException e) {
	        return false;		
	    }
	    return true;
	}
	/**
	 * The default "4000" lies in range and passes, while "254" is below the minimum and
	 * "2000000000" is above the maximum, so both fail; anything that is not a positive integer
	 * fails before the range is tested.
	 */
	private boolean isValidCompareXMLResultNodeMAXSize(String text)
	{
		boolean bReturn = false;
		if(validPositiveInteger(text))			
		{
			int iValue = Integer.parseInt(text);
			if (iValue > COMPAREPRO_RESULT_XMLSTRINGMAX_SIZE || iValue < COMPAREPRO_RESULT_XMLSTRINGMIN_SIZE )
			{
				bReturn = false;
			}
			else
			{
				bReturn = true;
			}
		}
		return bReturn;
		
	}
}
