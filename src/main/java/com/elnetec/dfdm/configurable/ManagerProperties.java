package com.elnetec.dfdm.configurable;

/**
 * Purpose:
 * <p>
 * This class represents the application properties associated with invoking
 * Communication Manager.  This class loads the properties associated with
 * invoking Communication Manager from "manager.properties".
 * <p>
 * <b><u>Design Details:</u></b>
 * <p>
 * In the properties file, the user has the option of specifying a binary,
 * Comm Manager-specific FARE protocol port, port ranges used by nested
 * execution engines launched by the Communications Manager, a timeout value,
 * and information on whether a Communications Manager window or local engine
 * window should be displayed if one is launched.
 * <p>
 * The Communications Manager parameters are stored with the following keys:
 * <ul>
 *		<li>port - the number of the Comm Manager binary protocol port
 *		<li>portRangeStart - the first number in the nested engine port range
 *		<li>portRangeEnd - the last number in the nested engine port range
 *		<li>timeout - the timeout value
 *		<li>runManagerWithWindow - boolean indicating if a Comm Manager window should be displayed
 *		<li>runLocalEngineWithWindow - boolean indicating if a local engine window should be displayed
 * </ul>
 */
public class ManagerProperties extends BaseProperties
{

	/**
	 * Generated serial UID.
	 */
	private static final long serialVersionUID = -7058424839209555225L;


	/**
	 * The base name of the external file containing complete
	 * properties for this class.
	 */
	private final String FILE_NAME = "manager.properties";

	/**
	 * The comment to place in the external file containing complete
	 * properties for this class.
	 */
	private final String FILE_HEADER = "Run-time properties for the Communication Manager application.";
	
	/**
	 * The display name of the properties
	 */
	private final String DISPLAY_NAME = "Communcation Manager";

	//----------  CONSTANTS

	public final static String DUMP_INTERMEDIATE_FILE = "dumpIntermediateFile";
	public final static String DUMP_CONVERTED_FILE = "dumpConvertedXMLFile";
	public final static String PERSISTENCE = "managerPersistence";
	/**
	 * In put, PORT, PORT_RANGE_START, PORT_RANGE_END and COS_PUBLISHING_PORT are checked with
	 * validPort. TIMEOUT, STARTUP_TIMEOUT and JDBC_LOGIN_TIMEOUT are checked with validInteger,
	 * and USE_IPC_FOR_LOCAL_COMM with validBoolean. All other keys are stored without a check.
	 */
	public final static String USE_IPC_FOR_LOCAL_COMM = "useIPCforLocal";
	public final static String PORT = "port";
	public final static String PORT_RANGE_START = "portRangeStart";
	public final static String PORT_RANGE_END = "portRangeEnd";
	public final static String RUN_MANAGER_IN_WINDOW = "runManagerWithWindow";
	public final static String RUN_ENGINE_IN_WINDOW = "runLocalEngineWithWindow";
	public final static String TIMEOUT = "timeout";
	public final static String STARTUP_TIMEOUT = "StartUpTimeout";
	public final static String COS_PUBLISHING_PORT = "COS.publishing.port";
	public final static String JDBC_LOGIN_TIMEOUT = "JDBCLoginTimeout";
	public final static String FULLJDBCORACLETNSSTRING = "FullJdbcOracleTNSString";
	public final static String FACS_TEMP_DIR = "FACS_TEMP_DIR";
	public final static String SAVE_ALL_OBJECTS_AS_PUBLIC = "Repository.SaveOptions.AllPublic";
	/**
	 * Create a set of properties for invoking the communications manager envirionment.
	 * <p>
	 * Purpose:
	 * <p>
	 * Create a <code>java.util.Properties</code> based object in the
	 * state pattern such that the subclass can perform custom operations.
	 * In this particular subclass, default property values are assigned and
	 * those values are overridden if user-specific values are provided for
	 * each property.
	 * <p>
	 * Design Details:
	 * <p>
	 * After the default values are assigned for each property, the file is
	 * opened and each property and value found is inserted in place of the
	 * current value.
	 *
	 */
	protected ManagerProperties()
	{
		// Protected, so only this package or subclasses create instances. Defaults are set before
		// loadOverrides so that values from manager.properties replace them.
		super();
		setDefaultValues();
		loadOverrides();
	}


	/**
	 * Returns the external file name for this application's complete
	 * set of run-time properties.  Subclasses override this method.
	 * @return the properties file name.
	 */
	public String getPropFileName()
	{
		return FILE_NAME;
	}

	/**
	 * Returns the external file header comment for this application's complete
	 * set of run-time properties.  Subclasses override this method.
	 * @return the properties file header.
	 */
	public String getPropFileHeader()
	{
		return FILE_HEADER;
	}

	/**
	 * Returns the properties display name
	 * @return the properties display name
	 */
	public String getPropDisplayName()
	{
		return DISPLAY_NAME;
	}
	
	/**
	 * Establishes the default values for this application's run-time properties.
	 */
	protected void setDefaultValues()
	{
		this.setProperty(DUMP_INTERMEDIATE_FILE,"false");
		this.setProperty(DUMP_CONVERTED_FILE,"false");
		this.setProperty(PERSISTENCE,"true");

		// The manager port defaults to 4901, the same number as the start of the nested engine
		// range. The range 4901 to 4932 spans 32 ports.
		setProperty( PORT, "4901" );
		setProperty( USE_IPC_FOR_LOCAL_COMM, "true" );
		setProperty( PORT_RANGE_START, "4901" );
		setProperty( PORT_RANGE_END, "4932" );

		setProperty( RUN_ENGINE_IN_WINDOW, "false" );
		setProperty( RUN_MANAGER_IN_WINDOW, "false" );
		
		setProperty( TIMEOUT, "500" );

		setProperty( STARTUP_TIMEOUT, "60" );
				
		setProperty( COS_PUBLISHING_PORT, "11090" );

		setProperty( JDBC_LOGIN_TIMEOUT, "60" );
		
		// Defaults to the JVM's temporary directory.
		setProperty( FACS_TEMP_DIR, System.getProperty("java.io.tmpdir") );
		
		setProperty( SAVE_ALL_OBJECTS_AS_PUBLIC, "false");

	}

	/**
	 * Inserts the key and value into the properties represented by this
	 * object.  The value is trimmed and returned.
	 * <P>
	 * Design Details
	 * <P>
	 * If the key represents the service port, then the value is tested
	 * against the expected range for a port.  If the value is not valid,
	 * no PUT to the properties object is done; the current value is returned.
	 * <P>
	 * If the key represents the port range start or end, then the value is tested
	 * against the expected range for a port.  If the value is not valid,
	 * no PUT to the properties object is done; the current value is returned.
	 *
	 * @param key String key of value
	 * @param value corresponding String value
	 * @return the current value if the provided key is an exiting key/value pair;
	 *          the updated value if the provided key & value pass editing or
	 *          value is null; the new value.
	 */
	public Object put(Object key, Object value)
	{
		// A null key throws NullPointerException here. Values are trimmed, so " 4901 " is checked
		// and stored as "4901"; a null value stays null.
		String keyStr = key.toString();
		String valueStr = ( value == null ) ? null   :   value.toString().trim();

		// Keys are matched ignoring case for the checks, but the entry is stored under the key
		// exactly as given, so "PORT" and "port" become separate entries.
		if ( PORT.equalsIgnoreCase( keyStr ) )					//	check to see if port represents a port
		{
			//	now that we have a valid key, test the value in the bound context
			if ( ! validPort( valueStr ) )
			{
				// A rejected value leaves the existing entry untouched and returns its current
				// value, which is null if the key has none. No error is reported.
				return get(keyStr);
			}
		}
		else if ( PORT_RANGE_START.equalsIgnoreCase( keyStr ) )  //	check to see if port represents a port
		{
			if ( ! validPort( valueStr )  )
			{
				return get( keyStr );
			}
		}
		else if ( PORT_RANGE_END.equalsIgnoreCase( keyStr ) )  //	check to see if port represents a port
		{
			if ( ! validPort( valueStr ) )
			{
				return get( keyStr );
			}
		}
		else if ( TIMEOUT.equalsIgnoreCase( keyStr ) )  //	check to see if the value is an integer
		{
			if ( ! validInteger( valueStr ) )
			{
				return get( keyStr );
			}
		}
		else if ( STARTUP_TIMEOUT.equalsIgnoreCase( keyStr ) )  //	check to see if the value is an integer
		{
			if ( ! validInteger( valueStr ) )
			{
				return get( keyStr );
			}
		}
		else if ( COS_PUBLISHING_PORT.equalsIgnoreCase( keyStr ) )  //	check to see if port represents a port
		{
			if ( ! validPort( valueStr ) )
			{
				return get( keyStr );
			}
		}
		else if ( JDBC_LOGIN_TIMEOUT.equalsIgnoreCase( keyStr ) )  //	check to see if the value is an integer
		{
			if ( ! validInteger( valueStr ) )
			{
				return get( keyStr );
			}
		}
		else if ( USE_IPC_FOR_LOCAL_COMM.equalsIgnoreCase( keyStr ) )  //	check to see if the value is boolean
		{
			if ( ! validBoolean( valueStr ) )
			{
				return get( keyStr );
			}
		}
		// Reached by keys with no check and by values that passed; the trimmed value is stored.
		return super.put(keyStr, valueStr);
	}
}
