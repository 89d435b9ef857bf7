/*
 * Wraps an int comparison code from 0 to 3 as an object. The int constants give the raw codes, the
 * shared instances wrap them, parse maps a code to its shared instance, and toString maps a code
 * back to its name.
 */
package com.elnetec.dfdm.ddefcbl;

/**
* enum Compare_Type_Enum: kinds of value comparison.
*/
public final class CompareType_Enum
{	
	private int _Compare_Type_Enum;
	
    public static final int 	CaseInSensitive = 0;
    public static final int 	CaseSensitive = 1;
    public static final int 	HexValue = 2;
    public static final int 	Exact = 3;
    	
    public static final CompareType_Enum CASEINSENSITIVE = new CompareType_Enum(0);
    public static final CompareType_Enum CASESENSITIVE = new CompareType_Enum(1);
    public static final CompareType_Enum HEXVALUE = new CompareType_Enum(2);
    public static final CompareType_Enum EXACT = new CompareType_Enum(3);
   
	/**
	 * Leaves the code at 0, so a default instance reads as CaseInSensitive.
	 */
	public CompareType_Enum()
	{
		return;
	}

	public CompareType_Enum(int i)
	{
		_Compare_Type_Enum = i;
	}
	
	public int getType()
	{
		return _Compare_Type_Enum;
	}
	
	/**
	 * Returns the shared instances, so parsed values can be compared with ==, but instances built
	 * with the constructors are distinct objects.
	 */
	public static CompareType_Enum parse(int i)
	{	
		if (i == 0)
		{
			return CASEINSENSITIVE;
		}
		else if (i == 1)
		{
			return CASESENSITIVE;
		}
		else if (i == 2)
		{
			return HEXVALUE;
		}
		else if (i == 3)
		{
			return EXACT;
		}
		else
		{
			// Any code other than 0 to 3, such as 4 or -1, fails here.
			throw new IllegalArgumentException("  Value: \"" + i + "\" is not an accepted enum value." );	
		}
	}
	
	
	public String toString()
	{
		if (_Compare_Type_Enum == 0)
		{
			return new String("CaseInSensitive");		
		}
		else if (_Compare_Type_Enum == 1)
		{
			return new String("CaseSensitive");		
		}
		else if (_Compare_Type_Enum == 2)
		{
			return new String("HexValue");		
		}
		else if (_Compare_Type_Enum == 3)
		{
			return new String("Exact");		
		}
		else
		{
			// Reached only by instances built through the public int constructor with a code
			// outside 0 to 3.
			return new String("UNKNOWN");
		}
	}
}
