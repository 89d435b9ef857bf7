package com.elnetec.dfdm.comparedatamodel.results;

/**
 * Delete-count accessors. The string pair is named as the XML get and set methods by BaseResults.
 */
public interface IDeleteResults {

	/**
	 * Gets the TotalDeletes as a string.
	 * @return the TotalDeletes as a string.
	 */
	public String getTotalDeletesAsString();
	
	/**
	 * Gets the TotalDeletes.
	 * @return the TotalDeletes.
	 */
	public long getTotalDeletes();
	/**
	 * Sets the TotalDeletes from a string.
	 * @param value the TotalDeletes from a string.
	 */
	public void setTotalDeletesFromString(final String value);
	
	/**
	 * Sets the TotalDeletes.
	 * @param value the TotalDeletes.
	 */
	public void setTotalDeletes(final long value);

}
