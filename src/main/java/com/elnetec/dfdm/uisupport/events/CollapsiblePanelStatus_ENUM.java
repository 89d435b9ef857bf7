package com.elnetec.dfdm.uisupport.events;

/**
 * Private constructor, so only these three instances exist and they compare with ==.
 */
public final class CollapsiblePanelStatus_ENUM 
{
	public final static CollapsiblePanelStatus_ENUM EXPANDING = new CollapsiblePanelStatus_ENUM("EXPANDING");

	public final static CollapsiblePanelStatus_ENUM EXPAND = new CollapsiblePanelStatus_ENUM("EXPAND");


	public final static CollapsiblePanelStatus_ENUM UNKNOWN = new CollapsiblePanelStatus_ENUM("UNKNOWN");

	private String collapsiblePanelStatus_ENUM = null;

	private CollapsiblePanelStatus_ENUM(String s)
	{
		collapsiblePanelStatus_ENUM = s;
	}


	/**
	 * This is a utility method which allows conversion of the given string
	 * into an instance of this class
	 * 
	 * @param s the given string
	 * @return an instance of this class if the string is valid;
	 *         otherwise an IllegalArgumentException is thrown.
	 */
	public static CollapsiblePanelStatus_ENUM parse(String s)
	{
		// Exact, case sensitive match. "UNKNOWN", "expand" and null all throw
		// IllegalArgumentException.
		if ("EXPANDING".equals(s))
		{
			return EXPANDING;
		}
		else if ("EXPAND".equals(s))
		{
			return EXPAND;
		}
		
		throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted CollapsiblePanelStatus_ENUM value.");
	}

	/**
	 * Returns the constructor name, so parse(toString()) round-trips only for EXPANDING and
	 * EXPAND.
	 */
	public String toString()
	{
		return collapsiblePanelStatus_ENUM;
	}
}
