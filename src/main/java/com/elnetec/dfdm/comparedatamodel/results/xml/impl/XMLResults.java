package com.elnetec.dfdm.comparedatamodel.results.xml.impl;

/**
 * Implementation version of the XML results.
 */
public class XMLResults extends com.elnetec.dfdm.comparedatamodel.results.xml.XMLResults
{
	///////////////////////////////////////////////////////////////////////////
	// Assistant Functions

	/**
	 * Adds the given quantity to <I>TotalUpdates</I>.
	 * @param value the count to add to <I>TotalUpdates</I>
	 */
	public void addToUpdates( long value )
	{
		// No overflow check: the long wraps past its maximum, and a negative value lowers the
		// total.
		TotalUpdates = TotalUpdates + value;
	}
}
