package com.elnetec.dfdm.configurable;

import java.util.List;
import java.util.Vector;

/**
 * Purpose
 * <P>
 * This class provides utility methods that aid in the construction of
 * vectors or strings containing the following information:
 *		- system properties
 *		- runtime properties
 *		- build information
 * <P>
 * Design Details
 * <P>
 * This class uses the ConfigurableHelper class to retrieve the
 * BuildInfoProperties object.  Using this class, static methods are
 * used by the client to retrieve Strings or a Vector.
 * <P>
 * This class simply returns a vector/string and doesn't perform any
 * output.  Any body desiring this information determines what should
 * have this information generated.  For example, a client interested
 * in getting the header information in a vector, adding that vector to
 * other information it has gathered, and then producing some kind
 * of output could do so.    If only the header information were 
 * desired, a call to the method getHeaderString may be made.
 *
 */
public class HeaderInformation
{
    /**
     * This array sets the order of the system lines in the header. A key the running JVM does not
     * define, such as sun.arch.data.model on some JVMs, prints as "name: null".
     */
    static String [] propertyNames = 
        {
                "os.name",
                "os.arch",
				"sun.arch.data.model",
                "os.version",
                "user.name",
                "user.home",
                "user.dir",
                "user.language",
                "java.version",
                "java.vendor",
                "java.vendor.url",
                "java.class.path",
                "java.library.path"
        };


	/**
	 * Fixed once at class initialization (13 entries). The loop below uses this count rather than
	 * the array's current length, so the two must stay in step.
	 */
	private static int numProperties = propertyNames.length;
		
	/**
	 * Purpose:
	 * <p>
	 * Set of utility methods used to build a vector or string
	 * that contains important information about those
	 * environment-type properties found in both the
	 * system and runtime context.
	 */
	
	/**
	 * Private method that adds system properties to
	 * the vector passed as a parameter.
	 * @param props Vector of Strings to which properties are added
	 */
	private static void addSystemPropertiesToPropsList( List<String> props )
	{
		for ( int i = 0; i < numProperties; i++ )
	    {
			props.add( propertyNames[i] + ": " + System.getProperty(propertyNames[i]) );
	    }
	}

	/**
	 * Private method to retrieve runtime information and add those to 
	 * the vector passed as a parameter
	 * @param props Vector of Strings to which runtime properties are added
	 */
	private static void addRuntimePropertiesToPropsList( List<String> props )
	{
		//	print out runtime memory information
        Runtime rt = Runtime.getRuntime();
        
        // Memory figures are bytes as reported by Runtime; maxMemory reports Long.MAX_VALUE when
        // the JVM has no limit.
        props.add("JVM Free Memory: " + String.valueOf(rt.freeMemory()));
        props.add("JVM Maximum Memory: " + String.valueOf(rt.maxMemory()));
        props.add("JVM Total Memory: " + String.valueOf(rt.totalMemory()));
        props.add("JVM Available Processors: " + String.valueOf(rt.availableProcessors()));
	}

	/**
	 * Private method to retrieve build properties and add those to 
	 * the vector passed as a parameter
	 * @param props Vector of Strings to which build properties are added
	 */
	private static void addBuildPropertiesToPropsList( List<String> props )
	{
        BuildInfoProperties buildInfoProps= ConfigurableHelper.instance().getBuildInfoProperties();

        props.add("File-AID/EX Version: " + buildInfoProps.getCompleteVersionInfo());
        props.add("File-AID/EX Build Number: " + buildInfoProps.getBuildNumber());
        props.add("File-AID/EX Build Date: " + buildInfoProps.getProperty("build.date") );
	}
	
	/**
	 * Retrieves a Vector of String objects that contain information
	 * related to the Java environment and the installation type.
	 * No execution server version is included.
	 * @return a Vector of String objects that contain various
	 *	pieces of useful environment information.
	 */
	public static Vector<String> getHeaderVector()
	{
		return getHeaderVector(null);
	}
	
	/**
	 * Retrieves a Vector of String objects that contain information
	 * related to the Java environment and the installation type.
	 * @param cdeVer the FARE version of the default execution server, or null to omit it.
	 * @return a Vector of String objects that contain various
	 *	pieces of useful environment information.
	 */
	public static Vector<String> getHeaderVector(String cdeVer)
	{
		Vector<String> props = new Vector<String>();
		
		// Lines always come in this order: build information, the optional FARE version, runtime
		// figures, then system properties.
		addBuildPropertiesToPropsList( props );

		// A null version omits the line entirely instead of printing "null".
		if ( cdeVer != null )
			props.add("Default Execution Server's FARE Version: " + cdeVer);
		
		addRuntimePropertiesToPropsList( props );
		
		addSystemPropertiesToPropsList( props );
		
		return props;
	}
	
	/**
	 * Retrieves a String object that contains information
	 * related to the Java environment and the installation type.
	 * This method should be called if you simply would output
	 * the information found in the output to the log or other
	 * place like that.   The returned string is nothing more
	 * than the vector containing the information with the carriage
	 * return line feed appended to the end of each line.
	 *
	 * @return a String that contains various
	 *	pieces of useful environment infomation.
	 *
	 */
	public static String getHeaderString()
	{
		// Always uses the no-version form, so the FARE version line never appears in this string.
		List<String> props = getHeaderVector();
		StringBuffer buf = new StringBuffer();
		
		// Each entry becomes one tab-indented, CRLF-terminated line after the heading. For
		// example, entries A and B give "\r\nApplication Environment...\r\n\tA\r\n\tB\r\n".
		buf.append("\r\nApplication Environment...\r\n");
		
		for ( int i = 0; i < props.size(); i++ )
		{
			buf.append("\t");
			buf.append(props.get(i));
			buf.append("\r\n");
		}
		return buf.toString();
	}
	
}
