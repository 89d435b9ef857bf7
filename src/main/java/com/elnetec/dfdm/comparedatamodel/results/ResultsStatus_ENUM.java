/*
 * Defines a fixed set of three result statuses, each holding its display text. parse maps that
 * text back to the shared constant and toString returns it, so the two round-trip and the
 * constants can be compared by reference.
 */
package com.elnetec.dfdm.comparedatamodel.results;

public class ResultsStatus_ENUM
{
    public static final ResultsStatus_ENUM NO_DIFFERENCES     = new ResultsStatus_ENUM("No Differences");
    public static final ResultsStatus_ENUM DIFFERENCES    = new ResultsStatus_ENUM("Differences");
    public static final ResultsStatus_ENUM UNKNOWN   = new ResultsStatus_ENUM("Unknown");

    private String resultsStatus_ENUM = null;
    
    private ResultsStatus_ENUM(String value)
    {
        this.resultsStatus_ENUM = value;
    }
    
    public static ResultsStatus_ENUM parse(
        String pValue)
    {
    	
        // Null, empty and "Unknown" all map to UNKNOWN. Matching is case-sensitive, so
        // "differences" falls through to the exception.
        if (pValue==null || pValue.equals("") || pValue.equals("Unknown"))
        {
            return UNKNOWN;
        } else
        if (pValue.equals("No Differences"))
        {
            return NO_DIFFERENCES;
        } else
        if (pValue.equals("Differences"))
        {
            return DIFFERENCES;
        } else
        {
			throw new IllegalArgumentException ("  Value: \"" + pValue + "\" is not an accepted ResultsStatus_ENUM value.");
		}         
    }
    
    public String toString()
	{
	    return resultsStatus_ENUM;
	}
}
