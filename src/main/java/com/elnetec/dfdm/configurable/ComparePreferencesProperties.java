package com.elnetec.dfdm.configurable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Properties for the Compare User Interface
 */

public class ComparePreferencesProperties extends BaseProperties
{
	private static final long serialVersionUID = -3953153480784642275L;
	private final String FILE_NAME = "comparePreferences.properties";
	private final String FILE_HEADER = "Preferences properties for the Compare user interface.";
	private final String DISPLAY_NAME = "Compare";


	/**
	 * No defaults exist, so the object holds only what loadOverrides supplies.
	 */
	public ComparePreferencesProperties() {
		setDefaultValues();
		loadOverrides();
	}
	
	
	/*
	 ************************************************************************
	 * 
	 * Required getters supporting Configurable
	 * 
	 ************************************************************************
	 */

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.BaseProperties#getPropFileName()
	 */
	@Override
	public String getPropFileName() {
		return FILE_NAME;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.IConfigurable#getPropFileHeader()
	 */
	public String getPropFileHeader() {
		return FILE_HEADER;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.configurable.IConfigurable#getPropDisplayName()
	 */
	public String getPropDisplayName() {
		return DISPLAY_NAME;
	}
	
	
	/*
	 ************************************************************************
	 * 
	 * Defaults and overrides
	 * 
	 ************************************************************************
	 */

	/**
	 * No default values are set.
	 */
	public void setDefaultValues() {
	}
	
	/* (non-Javadoc)
	 * @see java.util.Hashtable#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public Object put(Object key, Object value) {
		return super.put(key, value);
	}
	
	/**
	 * Write out the properties that have been set since the default or loading.
	 */
	public void persistProperties() {
		String       thisMethodName = "persistProperties()";
		File file = new File(getPathName());
		Logger LOGGER = Logger.getLogger(BaseProperties.class.getPackage().getName());

		try {
			// createNewFile does nothing if the file exists and does not create parent
			// directories. A missing configuration folder makes it throw IOException.
			file.createNewFile();
			FileOutputStream fos;
			fos = new FileOutputStream(file);
			try {
				// store writes every entry in the table, with the header and a timestamp as comment
				// lines.
				store(fos, getPropFileHeader());
				// The dirty flag is cleared after the write, so it is reset only if the store
				// above succeeds.
				clearDirty();
			}
			finally {
				fos.close();
			}
		}
		catch (FileNotFoundException e) {
			// A FileNotFoundException from opening the stream, such as a directory or a denied
			// path, is logged at SEVERE. No failure is rethrown, so callers cannot tell that
			// nothing was saved.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(Level.SEVERE, BaseProperties.class.getPackage().getName(), thisMethodName, "Unable to locate external property file " +
						"\"" + getPathName() + "\".   Properties will not be saved." );
			}
		}
		catch (IOException ex) {
			// Other I/O failures, including a missing parent directory from createNewFile, are
			// logged at SEVERE.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(Level.SEVERE, BaseProperties.class.getPackage().getName(), thisMethodName,
						"I/O error happened when writing external property file " +
								"\"" + getPathName() + "\".  Properties will not be saved." );
			}
		}
		
	}
}
