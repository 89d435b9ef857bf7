package com.elnetec.dfdm.comparedatamodel.results;

/**
 * Insert-count accessors. The string pair is named as the XML get and set methods by BaseResults.
 */
public interface IInsertResults {

	/**
	 * Gets the TotalInserts as a string.
	 * @return the TotalInserts as a string.
	 */
	public String getTotalInsertsAsString();
	
	/**
	 * Gets the TotalInserts.
	 * @return the TotalInserts.
	 */
	public long getTotalInserts();
	/**
	 * Sets the TotalInserts from a string.
	 * @param value the TotalInserts from a string.
	 */
	public void setTotalInsertsFromString(final String value);
	/**
	 * Sets the TotalInserts.
	 * @param value the TotalInserts.
	 */
	public void setTotalInserts(final long value);

}
