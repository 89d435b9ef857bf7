package com.elnetec.dfdm.uisupport.events;

/**
 * Private constructor, so only these three instances exist and they compare with ==.
 */
public final class CollapsiblePanelGroupStatus_ENUM
{
	public final static CollapsiblePanelGroupStatus_ENUM EXPANDING = new CollapsiblePanelGroupStatus_ENUM("EXPANDING");

	public final static CollapsiblePanelGroupStatus_ENUM EXPAND = new CollapsiblePanelGroupStatus_ENUM("EXPAND");

	public final static CollapsiblePanelGroupStatus_ENUM UNKNOWN = new CollapsiblePanelGroupStatus_ENUM("UNKNOWN");

	private String collapsiblePanelGroupStatus_ENUM = null;

	private CollapsiblePanelGroupStatus_ENUM(String s)
	{
		collapsiblePanelGroupStatus_ENUM = s;
	}

	/**
	 * This is a utility method which allows conversion of the given string into an instance of CollapsiblePanelGroupStatus_ENUM
	 * 
	 * @param s
	 *            the given string
	 * @return an instance of CollapsiblePanelGroupStatus_ENUM if the string is valid; otherwise an IllegalArgumentException is thrown.
	 */
	public static CollapsiblePanelGroupStatus_ENUM parse(String s)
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

		throw new IllegalArgumentException("  Value: \"" + s + "\" is not an accepted CollapsiblePanelGroupStatus_ENUM value.");
	}

	/**
	 * Returns the constructor name, so parse(toString()) round-trips only for EXPANDING and
	 * EXPAND.
	 */
	public String toString()
	{
		return collapsiblePanelGroupStatus_ENUM;
	}
}
