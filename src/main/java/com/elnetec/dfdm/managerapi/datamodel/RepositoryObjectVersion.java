/*
 * Holds a two-part repository object version, major and minor, either of which may be null, built
 * from integers or parsed from a "major.minor" string. Equality, hashing and ordering all rest on
 * that same pair of values. compareTo orders by major and then by minor, and the
 * isNewer/isOlder/isSame/isNotNewer/isNotOlder checks only test its sign. A part that does not
 * parse is logged as a warning and stored as null instead of being thrown.
 */
package com.elnetec.dfdm.managerapi.datamodel;

import java.util.Objects;
import java.util.logging.Logger;

public class RepositoryObjectVersion implements Comparable<RepositoryObjectVersion>
{
	private Integer majorVersion;
	private Integer minorVersion;

    private static final String THIS_CLASS_NAME = RepositoryObjectVersion.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    public RepositoryObjectVersion()
    {
        // The cast selects the Integer constructor over the String one, which a bare null would
        // make ambiguous; both parts end up null.
        this((Integer) null);
    }

    public RepositoryObjectVersion(Integer majorVersion)
    {
        this(majorVersion, null);
    }

    public RepositoryObjectVersion(Integer majorVersion, Integer minorVersion)
    {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public RepositoryObjectVersion(String strVer)
    {
    	if ((strVer == null) || (strVer.isEmpty()))
    	{
    		this.majorVersion = null;
    		this.minorVersion = null;
    	}
    	else
    	{
	    	// Only the first dot splits the string: "1.2.3" gives major 1 and a minor text of
	    	// "2.3", which fails to parse and becomes null.
	    	int dotPos = strVer.indexOf('.', 0);
	    	if (dotPos == -1)
	    	{
	    		try
	    		{
	    			this.majorVersion = Integer.valueOf(strVer);
	    		}
	    		catch (NumberFormatException nfe)
	    		{
	        	    _javaLogger.warning("Invalid Repository Object Version: " + strVer);
	        	    this.majorVersion = null;
	    		}
	    		// A string without a dot is a whole major version, so "3" becomes 3.0; minor is
	    		// set to 0 even when the major failed to parse.
	    		this.minorVersion = 0;
	    	}
	    	else
	    	{
	    		try
	    		{
	    			// An empty major part, as in ".5", fails to parse and leaves major null while
	    			// minor still becomes 5.
	    			this.majorVersion = Integer.valueOf(strVer.substring(0, dotPos));
	    		}
	    		catch (NumberFormatException nfe)
	    		{
	        	    _javaLogger.warning("Invalid Major Version for Repository Object Version: " + strVer);
	        	    this.majorVersion = null;
	    		}
	    	    try
	    		{
	    	        this.minorVersion = Integer.valueOf(strVer.substring(dotPos + 1));
	    		}
	    		catch (NumberFormatException nfe)
	    		{
	        	    _javaLogger.warning("Invalid Repository Object Version: " + strVer);
	        	    this.minorVersion = null;
	    		}
	    	}
    	}
    }

    public Integer getMajor()
    {
		return this.majorVersion;
	}

	public Integer getMinor()
	{
		return this.minorVersion;
	}

    private String getMajorAsString()
    {
    	return (this.majorVersion != null) ? this.majorVersion.toString() : "";
    }

    private String getMinorAsString()
    {
    	return (this.minorVersion != null) ? this.minorVersion.toString() : "";
    }

	@Override
	public String toString()
	{
	    // Null parts print as empty text, so a null minor gives "1." and two null parts give ".".
	    return getMajorAsString() + '.' + getMinorAsString();
	}

	@Override
	public int hashCode()
	{
		// Equal major and minor values always produce the same text, so hashing the text form
		// stays consistent with equals.
		return this.toString().hashCode();
	}

	@Override
	public boolean equals(Object o)
	{
	    if(o instanceof RepositoryObjectVersion == false)
	    {
	        return false;
	    }

	    RepositoryObjectVersion other = (RepositoryObjectVersion)o;

	    if((!Objects.equals(this.getMajor(), other.getMajor())) ||
	            (!Objects.equals(this.getMinor(),other.getMinor())))
	    {
	        return false;
	    }

	    return true;
	}

	// Null is always considered to be the lowest version
    private final static int compareIntegersWithNulls(Integer v1, Integer v2)
	{
	    if((v1 == null) && (v2 == null))
	    {
	    	return 0;
	    }
	    else if(v1 == null)
	    {
	    	return -1;
	    }
	    else if(v2 == null)
	    {
	    	return 1;
	    }
	    else
	    {
            return v1.compareTo(v2);
	    }
	}

	@Override
	public int compareTo(RepositoryObjectVersion other)
	{
	    // Major decides first and minor only breaks ties, so 2.0 is newer than 1.9; a null other
	    // throws NullPointerException here.
	    int majorComp = compareIntegersWithNulls(getMajor(), other.getMajor());
	    if(majorComp != 0)
	    {
	        return majorComp;
	    }

        return compareIntegersWithNulls(getMinor(), other.getMinor());
	}

	public boolean isNewer(RepositoryObjectVersion other)
    {
        if(this.compareTo(other) > 0)
        {
            return true;
        }
        return false;
    }

    public boolean isOlder(RepositoryObjectVersion other)
    {
        if(this.compareTo(other) < 0)
        {
            return true;
        }
        return false;
    }

    public boolean isSame(RepositoryObjectVersion other)
    {
        if(this.compareTo(other) == 0)
        {
            return true;
        }
        return false;
    }

	/**
	 * Inclusive counterpart of isOlder: also true when both versions compare equal.
	 */
	public boolean isNotNewer(RepositoryObjectVersion other)
    {
        if(this.compareTo(other) <= 0)
        {
            return true;
        }
        return false;
    }

    public boolean isNotOlder(RepositoryObjectVersion other)
    {
        if(this.compareTo(other) >= 0)
        {
            return true;
        }
        return false;
    }
}
