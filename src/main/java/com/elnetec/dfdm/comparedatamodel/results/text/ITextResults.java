/*
 * Adds a move count, in numeric and string form, to the common results contract for text
 * comparisons.
 */
package com.elnetec.dfdm.comparedatamodel.results.text;

import com.elnetec.dfdm.comparedatamodel.results.IResults;

public interface ITextResults extends IResults {

    public String getTotalMovesAsString();

    public long getTotalMoves();

    public void setTotalMovesFromString(String value);

    public void setTotalMoves(long value);

}
