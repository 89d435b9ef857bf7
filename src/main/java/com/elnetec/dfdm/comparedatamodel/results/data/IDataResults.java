package com.elnetec.dfdm.comparedatamodel.results.data;

import com.elnetec.dfdm.comparedatamodel.results.IResults;

/**
 * This is the base type for the results generated when performing a dataId or file comparison.
 */
public interface IDataResults
	extends IResults
{
	/**
	 * String forms pair with the long ones; the setter parses with Long.parseLong.
	 */
	public String getTotalUpdatesAsString();

	public long getTotalUpdates();

	public void setTotalUpdatesFromString(String value);

	public void setTotalUpdates(long value);

}
