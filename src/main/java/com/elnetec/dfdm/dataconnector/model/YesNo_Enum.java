package com.elnetec.dfdm.dataconnector.model;

/**
	An Enum definition for Yes/No values.
*/
public class YesNo_Enum{

	private String _YesNo_Enum;

	/**
     Yes Enum
     */
	public static final YesNo_Enum YES = new YesNo_Enum("Yes");
	
	/**
     No Enum
     */
	public static final YesNo_Enum NO = new YesNo_Enum("No");
	
	/**
     Constructor.
     @param value The String literal representation of the value.
     */
	private YesNo_Enum(String value) {
		_YesNo_Enum = value;
	}
	
	/**
     Parses the String literal into an Enum
     @param value The String literal enum constant.
     @return The Enum.
     */

	public static YesNo_Enum parse(String value) { 
		// "Yes" and "No" must match case exactly, while "true" and "false" match in any case. Any
		// other text throws IllegalArgumentException, and null throws NullPointerException.
		if (value.equals("No") || value.equalsIgnoreCase("false"))
			return NO;
		else if (value.equals("Yes") || value.equalsIgnoreCase("true"))
			return YES;
		else throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted YesNo_Enum value.");

	}
	
	public static YesNo_Enum parseUsingBooleanValue(boolean bValue ) {
		if (bValue == false)
			return NO;
		else if (bValue == true)
			return YES;
		else throw new IllegalArgumentException("  Illegal boolean value.");

	}
	
	public boolean toBoolean(){
		// Only the YES instance returns true.
		if(_YesNo_Enum.equals(YES.toString()))
			return true;
		else
			return false;
	}
	/**
     Returns the Enum as a String.
     */
	public String toString() {
		return _YesNo_Enum;
	}
}
