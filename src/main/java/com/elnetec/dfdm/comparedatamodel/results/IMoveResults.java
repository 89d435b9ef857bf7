package com.elnetec.dfdm.comparedatamodel.results;

/**
 * Move-count accessors, following the same string and long pairing as IInsertResults.
 */
public interface IMoveResults {

	/**
	 * Gets the TotalMoves as a string.
	 * @return the TotalMoves as a string.
	 */
	public String getTotalMovesAsString();
	
	/**
	 * Gets the TotalMoves.
	 * @return the TotalMoves.
	 */
	public long getTotalMoves();
	/**
	 * Sets the TotalMoves from a string.
	 * @param value the TotalMoves from a string.
	 */
	public void setTotalMovesFromString(final String value);
	
	/**
	 * Sets the TotalMoves.
	 * @param value the TotalMoves.
	 */
	public void setTotalMoves(final long value);

}
