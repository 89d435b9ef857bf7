package com.elnetec.dfdm.comparedatamodel.results.xml;

import com.elnetec.dfdm.comparedatamodel.results.IResults;

/**
 * The string forms of the move total let attribute mapping read and write it as text. In
 * XMLResults a non-numeric value throws NumberFormatException.
 */
public interface IXMLResults extends IResults
{

	/**
	 *  Returns the total number of move difference stored in the object. This method is pulled in for XML
	 *  Files so that the XML Results can work in a generic fashion.
	 *
	 *  @return  The total number of moves, as a string.
	 */
	public abstract String getTotalMovesAsString();

	/**
	 *  Returns the total number of move difference stored in the object.
	 *
	 *  @return  The total number of move comparisons.
	 */
	public abstract long getTotalMoves();

	/**
	 *  Sets the number of total move difference stored in the object. This method is pulled in for XML
	 *  Files so that the XML Results can work in a generic fashion.
	 *
	 *  @param  value    The number of move difference to set, as a string.
	 */
	public abstract void setTotalMovesFromString(String value);

	/**
	 *  Sets the number of total move difference stored in the object.
	 *
	 *  @param  value    The number of move difference to set.
	 */
	public abstract void setTotalMoves(long value);
}
