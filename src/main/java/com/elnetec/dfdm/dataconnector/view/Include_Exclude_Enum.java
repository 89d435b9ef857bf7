package com.elnetec.dfdm.dataconnector.view;

public class Include_Exclude_Enum
{
	private String value;
	
    /**
     * These two constants are the only instances, because the constructor is private.
     */
    public static final Include_Exclude_Enum Include = new Include_Exclude_Enum("Include");
    public static final Include_Exclude_Enum Exclude = new Include_Exclude_Enum("Exclude"); 
  
    private Include_Exclude_Enum(String value) 
    {
        this.value = value; 
    }
    
	/**
	 * Parse string arguments matching string literals
	 * for the Include_Exclude_Enum object.
	 * @param value String value of literal parm.
	 */
	public static Include_Exclude_Enum parse(String value)
	{
        // "No", "Yes", "Exclude" and "Include" must match exactly, while "true" and "false"
        // ignore case. A null value throws NullPointerException before any check.
        if(value.equals("No")  || value.equalsIgnoreCase("false") || value.equals(Exclude.toString()))
        {
            return Include_Exclude_Enum.Exclude; 
        }
        else if(value.equals("Yes") || value.equalsIgnoreCase("true") || value.equals(Include.toString()))
        {
            return Include_Exclude_Enum.Include;
        }
        else
        {
        	// Any other string, including an empty one, is rejected.
        	throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted YesNo_Enum value.");
        }
	}

	/**
	 * Converts a boolean value to Include or Exclude.
	 * @param bValue
	 */
	public static Include_Exclude_Enum parseUsingBooleanValue(boolean bValue)
	{
        if(false == bValue)
        {
            return Include_Exclude_Enum.Exclude; 
        }
        else if(bValue)
        {
            return Include_Exclude_Enum.Include;
        }
        else
        {
        	throw new IllegalArgumentException("  Illegal boolean value.");
        }
	}
	
	/**
	 * Converts 'Include' to a 'true' boolean value.
	 * 'Exclude' yields a 'false' Boolean Value.
	 * @return true or false.
	 */
	public boolean toBoolean()
	{
        // Compares by string value, not identity, so any instance holding "Include" yields true.
        if(value.equals(Include.toString()))
        {
            return true;
        }
        else
        {
        	return false;
        }
	}
	
    /**
     * Standard toString override method.
     * @return string representation value of literal parm.
     */
    public String toString()
    {
        return this.value;
    }
}
