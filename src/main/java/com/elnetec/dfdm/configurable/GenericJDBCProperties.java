package com.elnetec.dfdm.configurable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Purpose:
 * <p>
 * This class represents the application properties associated with opening a JDBC connection to a 
 * Generic JDBC Server instance.  This class loads the properties associated with connecting to a 
 * Generic JDBC Server instance from "genericjdbc.properties" located in the properties directory.
 * <p>
 * <b><u>Design Details:</u></b>
 * <p>
 * In the properties, the Driver class name is stored with the key "JDBC_DRIVER".
 * The Generic JDBC connection url is stored with the key "CONNECT_STRING".
 */
public class GenericJDBCProperties extends BaseProperties
{

	/**
	 * Generated serial UID.
	 */
	private static final long serialVersionUID = -4897444634538125024L;


	/**
	 * The base name of the external file containing complete properties for this class.
	 */
	private final String FILE_NAME = "genericjdbc.properties";

	/**
	 * The comment to place in the external file containing complete properties for this class.
	 */
	private final String FILE_HEADER = "Run-time properties for Generic jdbc connection.";
	
	/**
	 * The display name of the properties
	 */
	private final String DISPLAY_NAME = "Generic JDBC";


	//----------  CONSTANTS
	public static final String JDBC_DRIVER = "JDBC_DRIVER";
	public static final String CONNECT_STRING = "CONNECT_STRING";

	/**
	 * Create a set of properties for a Generic JDBC connection.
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
	public GenericJDBCProperties()
	{
		// Defaults are assigned before loadOverrides so that any value found in
		// genericjdbc.properties replaces the default; swapping these two calls would let the
		// defaults overwrite the file's values.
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
		// FILE_NAME is final with a literal initializer and is therefore a constant, so this
		// returns the name even if called while the superclass constructor is still running.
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
	 * Performs nothing as there are no default values right now
	 */
	public void setDefaultValues()
	{
	}

	/**
	 * Inserts the key and value into the properties represented by this
	 * object unchanged.
	 *
	 * @param key key of value
	 * @param value corresponding value
	 * @return the value previously stored under the key, as returned by the superclass.
	 */
	public Object put(Object key, Object value)
	{
		// Stored unchanged: JDBC_DRIVER and CONNECT_STRING get no trimming or validation.
		return super.put(key, value);
	}
	
	/**
	 * Saves the properties represented by this object to an
	 * external file.  Subclasses should override this method.
	 */
	public void persistProperties()
	{

		File propsFile = new File(getPathName());
		Logger logger = Logger.getLogger(BaseProperties.class.getPackage().getName());

		try
		{
			// createNewFile has no effect when the file already exists; the stream opened next
			// truncates it before store writes.
			propsFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(propsFile);

			// The dirty flag is cleared only after store succeeds, so it stays set if the write
			// fails.
			try
			{
				store(fos, getPropFileHeader());
				clearDirty();
			}
			finally
			{
				fos.close();
			}
		}
		catch (FileNotFoundException e)
		{
			// Failures are only logged, never thrown, so the caller gets no sign that the
			// properties were not saved.
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, BaseProperties.class.getPackage().getName(),
                        "persistProperties()", "Unable to locate external property file \"" + getPathName() +
                        "\".   Properties will not be saved.");
			}
		}
		catch (IOException e)
		{
			// I/O errors are logged at SEVERE, so they appear at the default logging level.
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, BaseProperties.class.getPackage().getName(),
                        "persistProperties()", "I/O error happened when writing external property file \"" + getPathName() +
                        "\".  Properties will not be saved.");
			}
		}
	}


}
