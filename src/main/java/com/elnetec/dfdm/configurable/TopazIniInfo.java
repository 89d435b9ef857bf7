/*
 * Finds an ini file beside the application's plugins directory and reads the two CES URL entries
 * from it once, at construction. init tries topaz.ini first and falls back to eclipse.ini. The
 * getters return what was found, or null when no file or entry is found.
 */
package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.locator.ApplicationComponentLocator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads the CES URL values from topaz.ini, falling back to eclipse.ini.
 * 
 */
public class TopazIniInfo {
    /** Key of the CES cloud URL entry */
	public static final String CES_CLOUD_URL = "ces.cloud.url";
	/** Key of the CES URL entry */
	public static final String CES_URL = "ces.url";

	private static final String THIS_CLASS_NAME = TopazIniInfo.class.getName();
    private static final Logger JAVALOGGER = Logger.getLogger(THIS_CLASS_NAME);
	
	/**
	 * Marker cut from the installation location to get the directory that holds the ini files.
	 */
	private static final String ECLIPSE_DIR_REL_PATH = File.separator + "plugins";
    private static final String TOPAZ_INI_NAME = "topaz.ini"; //$NON-NLS-1$
    private static final String ECLIPSE_INI_NAME = "eclipse.ini"; //$NON-NLS-1$
	
	private String cesCloudUrl;
	private String cesUrl;
	
	public TopazIniInfo() {
		init();
	}
	
	private void init() {
	
		File iniFile = null;
    	BufferedReader bufferedReader = null;	    	
    	String pluginsDir = ApplicationComponentLocator.getFAEXInstallationLocation();
    	// Keeps everything before the first match of the marker, so "/opt/app/plugins/x" gives
    	// "/opt/app". The location must contain the marker: if it does not, indexOf returns -1 and
    	// substring throws before the try below.
    	String eclipseDir = pluginsDir.substring(0, pluginsDir.indexOf(ECLIPSE_DIR_REL_PATH));
    	
		//Read from topaz.ini
        iniFile = new File( eclipseDir, TOPAZ_INI_NAME );
        
    	try
        {
            if ( !iniFile.exists())
            {
            	//Read from eclipse.ini
            	iniFile = new File( eclipseDir, ECLIPSE_INI_NAME );
        		
            	if (!iniFile.exists())
                {
                    JAVALOGGER.logp(Level.SEVERE, THIS_CLASS_NAME, "init()", "Failed to find file : "+iniFile.getAbsolutePath());
    				return;
                }
            }
        	bufferedReader = new BufferedReader( new InputStreamReader(
                new FileInputStream(iniFile), StandardCharsets.UTF_8));

            String line;
            String parts[];
            while(( line = bufferedReader.readLine()) != null){
            	parts = line.split("=");
            	if(parts.length == 2){
            		if(parts[0].contains(CES_CLOUD_URL)){
            			cesCloudUrl = parts[1];
            		}
            		else if(parts[0].contains(CES_URL)){
            			cesUrl = parts[1];
            		}
            	}
            }
        }
        catch ( Exception e )
        {
        	// Values read before the failure keep what they were set to.
        	JAVALOGGER.logp(Level.SEVERE, THIS_CLASS_NAME, "init()", "Failed to initialize read from Topaz.ini", e);
        }
        finally
        {
            // The reader is null when no file was opened, as on the early return.
            if ( bufferedReader != null )
			{
				try
				{
					bufferedReader.close();
				}
				catch ( IOException e2 )
				{
					//  Eat exception, nothing can be done.
				}
			}
        }
	}

	public String getCesCloudUrl() {
		return cesCloudUrl;
	}
	
	public String getCesUrl() {
		return cesUrl;
	}
}
