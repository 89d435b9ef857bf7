/*
 * Manages a file of per-connection password overrides, keyed by lowercased "connect string|user
 * id", kept in static fields shared by every instance and by the static getPassword. The
 * constructor reads the file path and on/off switch from engine properties; load then fills the
 * map with decrypted passwords when overriding is on. saveConnectionInfo instead reloads the map
 * with the still-encrypted values, adds or replaces one entry, rewrites the whole file, then
 * reloads decrypted values or empties the map. getPassword therefore only returns a usable
 * password after a decrypting load.
 */
package com.elnetec.dfdm.util.passwordoverride;

import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.configurable.EngineProperties;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class PasswordOverrideUtil {
    public final static String CLASS_NAME = PasswordOverrideUtil.class.getName();
	/**
	 * Holds encrypted values after loadPasswordOverrideEntries(false) and decrypted ones after
	 * loadPasswordOverrideEntries(true); keys are always lowercase.
	 */
	public static HashMap<String, String> _passwordOverrideMapping = new HashMap<String,String>();
	public static boolean _passwordOverride = false;
	public static String  _passwordOverrideFile =  null;
	
    // Standard / single value return codes
    public static final int SUCCESS = 0;
    public static final int FAILURE = -2;
    public static final int CANCEL = -1;
 
	private static Logger _javaLogger = LogHelper.getRootLogger();
	private EngineProperties engProp = null;
	public PasswordOverrideUtil() {
		engProp = getEngineProperties();
		_passwordOverrideFile = engProp.getProperty("PasswordOverrideFile");
		String passwordOverride = engProp.getProperty("PasswordOverride");
		if ( passwordOverride != null ){
			// Only a case-insensitive "true" enables overriding; if the property is absent, the
			// static flag keeps whatever value an earlier instance left.
			_passwordOverride = Boolean.valueOf(passwordOverride);
		}
	}
	
	/** saves the database connectivity information to the password override file.
	 * 
	 * @param jdbcConnectStr
	 * @param userid
	 * @param pwd
	 */
	public void saveConnectionInfo(String jdbcConnectStr,
								   String userid,
								   String pwd) {
		loadPasswordOverrideEntries(false);
		int status = CANCEL;
		String message = null;
		int overrideEntry = CANCEL;
		String identifier = jdbcConnectStr
						  + "|"
						  + userid; 
		identifier = identifier.toLowerCase();
		
		// The key wraps the identifier's first eight characters in fixed text, so
		// "jdbc:oracle:thin:@h:1521:x|scott" uses "jdbc:ora"; an identifier shorter than eight
		// characters makes substring throw here.
		String key = "faexxeaf" + identifier.substring(0, 8) + "xeaffaex";
		
		//Encryption logic
		String encryptedPassword = Crypt.encrypt(pwd, key);
		// The map was just loaded without decryption, so an existing value here is the encrypted
		// one read from the file.
		if (_passwordOverrideMapping.get(identifier) != null){
		message = "Duplicate entry found in file: " + _passwordOverrideFile;
		message = message + ". \r\n Do you wish to override the existing entry?";
		overrideEntry = CWOptionPane.showConfirmDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
				   message, "Warning", JOptionPane.OK_CANCEL_OPTION);
		// The dialog offers OK and Cancel; OK returns 0, the same value as YES_OPTION, so OK means
		// replace. On Cancel the status stays CANCEL and no message is shown.
		if ( overrideEntry == JOptionPane.YES_OPTION ){
			_passwordOverrideMapping.put(identifier, encryptedPassword);
			status = writeToFile();
		}
		}else{
			_passwordOverrideMapping.put(identifier, encryptedPassword);
			status = writeToFile();			
		}
		
		if ( status == SUCCESS ){
			// In the non-duplicate path overrideEntry stays CANCEL (-1), which selects the "added"
			// message.
			if ( overrideEntry == JOptionPane.YES_OPTION ){
				message = "Entry successfully replaced in File";	
			}else{
				message = "Entry successfully added to File";
			}
			CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
					message + "\r\n" + _passwordOverrideFile,
					"INFORMATION",
					JOptionPane.INFORMATION_MESSAGE);
		}else if ( status == FAILURE ){
			CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
					"Error encountered while writing to file\r\n" + _passwordOverrideFile + "." + "\r\n" + "Please ensure that the directory exists and is accessible",
					"ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
		// Restores the shared map to the state getPassword expects: decrypted entries when
		// overriding is on, otherwise nothing at all.
		if ( _passwordOverride ){
			loadPasswordOverrideEntries(true);
		}else{
			_passwordOverrideMapping.clear();
		}
	}

	/**
	 * Writes the current password override mapping to the override file.
	 *
	 * @return SUCCESS, or FAILURE if the file could not be written
	 */
	private int writeToFile() {
		// The file is overwritten, not appended to: a header line first, then one
		// "identifier|value" line per map entry, in HashMap iteration order.
		File file = new File(_passwordOverrideFile);
		int status = SUCCESS;
		// Write the mapping to the file
		BufferedWriter bufferedWriter = null;
		try {
			bufferedWriter =
				new BufferedWriter(new FileWriter(file, false));
			Iterator<Map.Entry<String, String>> passwordIterator = _passwordOverrideMapping.entrySet().iterator();
			bufferedWriter.write("# JDBC STRING|USERID|PASSWORD");
			bufferedWriter.newLine();
			while (passwordIterator.hasNext()) {
				Map.Entry<String, String> entry =
					passwordIterator.next();
				bufferedWriter.write(entry.getKey() + "|" + entry.getValue());
				bufferedWriter.newLine();
			}

			bufferedWriter.flush();
		} catch (IOException ex) {
			_javaLogger.logp(Level.WARNING, CLASS_NAME, "writeToFile()", ex.toString(), ex);
			status = FAILURE;
		} finally {
			try {
				if (bufferedWriter != null)
					bufferedWriter.close();
			} catch (Throwable t) {
			}
		}
		return status;
	}

	private EngineProperties getEngineProperties(){
		return (EngineProperties) ConfigurableHelper.instance().getEngineProperties();
	}
	
	/**
	 * With overrideFlag true, values are decrypted with the same derived key used when saving;
	 * with false they are stored exactly as read from the file.
	 */
	public void loadPasswordOverrideEntries(boolean overrideFlag){
		File file = new File(_passwordOverrideFile);
		// The map is cleared before the file is checked, so a missing or unreadable file leaves it
		// empty.
		_passwordOverrideMapping.clear();
		if(file.exists()){
			//  File exists load the data and process
			LineNumberReader passwordFileReader = null;
			try{
				passwordFileReader = new LineNumberReader(new FileReader(file));
				String line = null;
				while ((line = passwordFileReader.readLine()) != null){
					String dbIdentifier = null;
					line = line.trim();
					if (line.length() > 0 && !line.startsWith("#")) {
						try {
							// The split is at the last pipe, so a connect string that itself
							// contains '|' stays whole in the identifier; a line with no pipe
							// makes substring(0, -1) throw, which is logged with its line number
							// and skipped.
							int lastPipeIndex = line.lastIndexOf("|");
							dbIdentifier = line.substring(0, lastPipeIndex);
							dbIdentifier = dbIdentifier.toLowerCase();
							String encryptedPassword = line.substring(lastPipeIndex + 1, line.length());
							if(overrideFlag){
								// The first eight characters are taken after lowercasing, matching
								// saveConnectionInfo, which lowercases the identifier before
								// building its key.
								String key = "faexxeaf" + dbIdentifier.substring(0, 8) + "xeaffaex";
								
								//Decryption logic
								String decryptedPassword = Crypt.decrypt(encryptedPassword, key);
								_passwordOverrideMapping.put(dbIdentifier, decryptedPassword);
							}else{
								_passwordOverrideMapping.put(dbIdentifier, encryptedPassword);								
							}
						} catch (Exception ex) {
							//  Should not break the load for any reason so catch it and log it
							_javaLogger.logp(Level.WARNING, CLASS_NAME, "loadPasswordOverrideEntries()",
										" Error encountered in reading Password override entry number: " + passwordFileReader.getLineNumber(), ex);
						}
					}
				}
			}catch(Exception ex){
				_javaLogger.logp(Level.WARNING, CLASS_NAME, "loadPasswordOverrideEntries()",
							"Error encountered while generating Password override entries", ex);
			}finally{
				try{
					if ( passwordFileReader != null )
						passwordFileReader.close();
				}catch(Throwable t){
				}
			}
		}else if(overrideFlag){
			_javaLogger.logp(Level.WARNING, CLASS_NAME, "loadPasswordOverrideEntries()",
					"Password override file " + _passwordOverrideFile + " does not exist. ");
			// A missing file turns overriding off for the whole process, since the flag is static
			// and isOverriding and load both read it.
			_passwordOverride = false;
		}
	}
	
	public void load() {
		if(_passwordOverride){
			// The flag is true here, so entries are loaded decrypted.
			loadPasswordOverrideEntries(_passwordOverride);
			if(_passwordOverrideMapping.size() > 0){
				_javaLogger.logp(Level.INFO, CLASS_NAME, "load()", "Password override entries loaded successfully.");
			}
		}else{
			_javaLogger.logp(Level.INFO, CLASS_NAME, "load()", "Password override is disabled ");
		}
	}
	
	/** isOverriding determines whether password overriding is turned on or off
	 * 
	 * @return boolean based on whether overriding  is turned on or off
	 */
	public static boolean isOverriding() {
		return _passwordOverride;
	}

	/**
	 * 	getPassword returns the supplied password or the password found in the
	 *  password override mapping based on the passed in name values.
	 *
	 * @param connectString
	 * @param userId
	 * @param password
	 * @return the overriding password if one is mapped, otherwise the supplied password
	 */
	public static String getPassword( String connectString,
                           String userId, String password ) {
        
		// A null connect string or user id skips the lookup, and the supplied password is returned
		// unchanged.
		if ( connectString != null && userId != null ){
			String passwordMappingKey = connectString + "|" + userId;
			passwordMappingKey = passwordMappingKey.toLowerCase();
			// For example "JDBC:X|Scott" is looked up as "jdbc:x|scott", matching the lowercased
			// keys the file loader stores.
			if ( _passwordOverrideMapping.get(passwordMappingKey) != null ){
				password = _passwordOverrideMapping.get(passwordMappingKey);
			}
		}
		return password;
	}
}
