package com.elnetec.dfdm.uisupport.plaf;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.UIManager;

/**
 * This class is for capturing environment specific information for the purposes
 * of basic categorization or describing individual environment attributes /
 * peculiarities that might impact the performance,visual rendering or behavior
 * of an application.
 */
public final class Environment
{
	////////////////////////////////////////------------ ATTRIBUTES
	// Instance
	
	private final boolean m_isWindowsLookAndFeel = (UIManager.getLookAndFeel() instanceof WindowsLookAndFeel);
	/**
	 * Computed once, when the Environment is built. isWindowsXPThemedStatic() reads the desktop
	 * property again on every call, so the two can differ if the theme changes later.
	 */
	private final boolean m_isWindowsXPThemed = isWindowsXPThemedImpl();
	/**
	 * The "java.version" property is split into numeric and text parts by JavaVersion, so a value
	 * such as "1.4.2_05" compares on 1, 4, 2, 5.
	 */
	private final JavaVersion m_javaVersion = new JavaVersion( System.getProperty( "java.version" ) );
	
	
	/**
	 * Windows XP and 2000 are detected from the "os.name" property.
	 */
	private final boolean m_isWindowsXP = System.getProperty("os.name").indexOf("XP") > 0;
	private final boolean m_isWindows2000 = System.getProperty("os.name").indexOf("2000") > 0;

	/**
	 * Whether this is Windows Longhorn (Windows with an "os.version" above 5.1).
	 */
	private boolean m_isLonghorn;
	/**
	 * Whether the display uses a 24 bit pixel size.
	 */
	private final boolean m_is32bitColor = Toolkit.getDefaultToolkit().getColorModel().getPixelSize() == 24;
    
	public static final JavaVersion JAVA_1_4_0 = new JavaVersion( "1.4.0" );
	public static final JavaVersion JAVA_1_4_2 = new JavaVersion( "1.4.2" );
	public static final JavaVersion JAVA_1_5_0 = new JavaVersion( "1.5.0" );
	
	////////////////////////////////////////------------ METHODS
	// Static
	
	//////////////////////// Main
	
	public static void main( String[] args )
	{
		Environment env = new Environment();
		
		boolean bool = env.isJavaVersionAtLeast( "1.3.0" );
		System.out.println( "true? " + bool );
		
		bool = env.isJavaVersionAtLeast( "1.4.0" );
		System.out.println( "true? " + bool );
		
		bool = env.isJavaVersionAtLeast( "1.4.2" );
		System.out.println( "true? " + bool );
		
		bool = env.isJavaVersionAtLeast( "1.4.3" );
		System.out.println( "false? " + bool );
		
		bool = env.isJavaVersionAtLeast( "1.5.0" );
		System.out.println( "false? " + bool );
		
		// The two strings tokenize to [1, 5, 0, "beta"] and [1, 5, 0]. Only the trailing qualifier
		// tells them apart.
		JavaVersion v14B = new JavaVersion( "1.5.0-beta" );
		JavaVersion v15 = new JavaVersion( "1.5.0" );
		System.out.println( "[1.5.0].compareTo( [1.5.0-beta] ) = " + v15.compareTo( v14B ) );
		System.out.println( "[1.5.0-beta].compareTo( [1.5.0] ) = " + v14B.compareTo( v15 ) );
	}
	
	//////////////////////// Constructors
	
	public Environment()
	{
	    String osname = System.getProperty("os.name");
	    
	    if(osname.indexOf("Windows") >= 0) {
	        try {
				// An "os.version" of "5.1" gives false and "6.0" gives true. A missing property
				// throws NullPointerException and a value such as "5.1.2600" throws
				// NumberFormatException. Both are RuntimeExceptions, so either one leaves the flag
				// false.
				m_isLonghorn = Float.parseFloat(System.getProperty("os.version")) > 5.1f;
	        }
	        catch (RuntimeException ex) { 
	            m_isLonghorn = false;
	        }
	    }
	}
	
	////////////////////////////////////////------------ METHODS
	// Instance
	
	//////////////////////// Accessors
	
	/** Answers if the LAF in use is the Windows LAF, meant for use in conditional code */
	public boolean isWindowsLookAndFeel() {
		return m_isWindowsLookAndFeel;
	}
	/** Answers if we believe this is XP */
	public boolean isWindowsXP() {
		return m_isWindowsXP;
	}
	
	public boolean isWindows2000() {
		return m_isWindows2000;
	}
	/** Answers if we believe this is Windows Longhorn */
	public boolean isWindowsLonghorn() {
		return m_isLonghorn;
	}
	/** Answers if the java platform believes the application will be displayed in "XPChrome land" */
	public boolean isWindowsXPThemed() {
		return m_isWindowsXPThemed;
	}
	/** Answers if icons with alpha transparency can be displayed (requires the XP theme and 24 bit color) */
	public boolean isAlphaIconCapable()
	{
		// Both conditions are required. A themed desktop at any pixel size other than 24 gives
		// false.
		if ( isWindowsXPThemed() && m_is32bitColor ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * @return TRUE if the JVM version executing the application is at least
	 * as recent as the java version string passed.
	 */
	public boolean isJavaVersionAtLeast( String javaVersionAsString )
	{
		return isJavaVersionAtLeast( new JavaVersion( javaVersionAsString ) );
	}
	
	/**
	 * @return TRUE if the JVM version executing the application is at least
	 * as recent as the java version string passed.
	 */
	public boolean isJavaVersionAtLeast( JavaVersion javaVersion )
	{
		// Equal versions count as "at least", so a compareTo result of 0 returns true.
		if ( m_javaVersion.compareTo( javaVersion ) >= 0 ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * @return TRUE if the JVM version executing the application is less than
	 * the java version string passed or FALSE otherwise.
	 */
	public boolean isJavaVersionLessThan( String javaVersionAsString )
	{
		return isJavaVersionLessThan( new JavaVersion( javaVersionAsString ) );
	}
	
	/**
	 * @return TRUE if the JVM version executing the application is less than
	 * the java version string passed or FALSE otherwise.
	 */
	public boolean isJavaVersionLessThan( JavaVersion javaVersion )
	{
		if ( m_javaVersion.compareTo( javaVersion ) < 0 ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/** Answers if it's likely that Win XP chrome is going to be in use */
	public static boolean isWindowsXPThemedStatic() {
		return isWindowsXPThemedImpl();
	}
	private static boolean isWindowsXPThemedImpl()
	{
		// Desktop property reporting whether the XP theme is active
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		// The property is only reported where the toolkit knows it. Elsewhere it is null, which is
		// handled below.
		Boolean b = (Boolean)toolkit.getDesktopProperty("win.xpstyle.themeActive");
		// No theme information available
		if ( b == null ) {
			return false;
		}
		else if ( b.booleanValue() && System.getProperty("swing.noxp") == null) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * The bug number is ignored. This always answers false.
	 */
	public boolean hasBug( int sunBugNumber ) 
	{
		return false;
	}
	
    ////////////////////////////////////////------------ INNER CLASSES
    
    public static final class JavaVersion implements Comparable
    {
    	////////////////////////////////////////------------ ATTRIBUTES
    	
    	ArrayList parts = new ArrayList( 4 );

    	////////////////////////////////////////------------ METHODS
    	
    	JavaVersion( String versionString )
    	{
    		// '.', '_' and '-' all split parts and are dropped. "1.5.0-beta" becomes [1, 5, 0,
    		// "beta"], and "1.4.2_05" becomes [1, 4, 2, 5].
    		StringTokenizer tok = new StringTokenizer( versionString, "._-" );
    		
    		while( tok.hasMoreTokens() ) {
    			String token = tok.nextToken();
    			try {
    				// A token that does not parse as an int is kept as a String. The list then
    				// holds a mix of Integer and String parts.
    				int number = Integer.parseInt( token );
    				parts.add( new Integer( number ) );
    			}
    			catch ( Exception ex ) {
    				parts.add( token );
    			}
    		}
    	}
    	  	
    	/**
    	 * Parts are walked pairwise from the left. Only positions present in both lists are
    	 * compared, and a pair is skipped if either side is a String. The first non-zero numeric
    	 * difference is returned as is, so callers must test only its sign.
    	 */
    	public int compareTo(Object o)
    	{
    		JavaVersion that = (JavaVersion) o;
    		
    		int partIndex = 0;
    		for( Iterator i = parts.iterator(); i.hasNext(); ) {
    			Object thisPart = i.next();
    			if ( partIndex < that.parts.size() ) {
    				Object thatPart = that.parts.get( partIndex++ );
    				if ( !( thisPart instanceof Integer ) || !( thatPart instanceof Integer ) ) {
    					continue;
    				}
    				// Comparing "1.5.0" with "1.4.2" gives 5 - 4 = 1 at the second part.
    				int difference = ( (Integer) thisPart ).intValue() - ( (Integer) thatPart ).intValue();
    				if ( difference != 0 ) {
    					return difference;
    				}
    			}
    		}
    		
    		// A trailing qualifier (e.g. "beta") ranks below the plain release
    		Object thatLastPart = that.parts.get( that.parts.size() - 1 );
    		// A version string with no tokens yields an empty list, so get(size - 1) throws
    		// IndexOutOfBoundsException.
    		Object thisLastPart = this.parts.get( this.parts.size() - 1 );
    		// When both versions end in a qualifier, the result is 0 only if the qualifiers are
    		// equal. Otherwise the qualifiers are ordered as strings.
    		if ( thatLastPart instanceof String && thisLastPart instanceof String ) {
    			if ( thatLastPart.equals( thisLastPart ) ) {
    				return 0;
    			}
    			else {
    				return ( (String) thisLastPart ).compareTo( (String) thatLastPart ) < 0 ? -1 : 1;
    			}
    		}
    		else if ( thatLastPart instanceof String ) {
    			// Only the other version ends in a qualifier, so this one ranks higher. "1.5.0"
    			// compared with "1.5.0-beta" gives 1.
    			return 1;
    		}
    		else if ( thisLastPart instanceof String ) {
    			// Only this version ends in a qualifier, so it ranks lower.
    			return -1;
    		}
    		
    		// Reached when neither version ends in a qualifier. The longer version, such as an
    		// update release against its base release, ranks higher.
    		return parts.size() - that.parts.size();
    	}
    }
}
