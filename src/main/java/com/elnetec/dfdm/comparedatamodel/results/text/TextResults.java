/*
 * Abstract results for text comparisons that count moves in place of updates. Difference totals
 * combine the parent's inserts and deletes with the moves field. The entry arrays add TotalMoves
 * after the parent's entries.
 */
package com.elnetec.dfdm.comparedatamodel.results.text;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IMoveResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;

/**
 * Results of a text comparison, counting moves in addition to inserts and deletes.
 */
public abstract class TextResults extends Results implements ITextResults, IMoveResults {
    /**
     * Total Number of Moves between Baseline and Test.
     */
    protected long TotalMoves;

    /**
     * Sets no counters, so TotalMoves starts at Java's default of zero; the implicit super() still
     * runs.
     */
    public TextResults() {
    }

    /**
     * A move counts as a difference on both sides. With 1 insert, 2 deletes and 3 moves this
     * returns 6, the baseline total is 5 and the test total is 4.
     */
    @Override
    public long getTotalDifferences() {
        return getTotalInserts() + getTotalDeletes() + getTotalMoves();
    }

    @Override
    public long getTotalBaselineDifferences() {
        return getTotalDeletes() + getTotalMoves();
    }

    @Override
    public long getTotalTestDifferences() {
        return getTotalInserts() + getTotalMoves();
    }

    @Override
    public String getTotalMovesAsString() {
        return String.valueOf(TotalMoves);
    }

    @Override
    public long getTotalMoves() {
        return TotalMoves;
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text.
     */
    @Override
    public void setTotalMovesFromString(String value) {
        setTotalMoves(Long.parseLong(value));
    }

    @Override
    public void setTotalMoves(long value) {
        TotalMoves = value;
    }

    /**
     * The string names must match the accessor method names above.
     */
    final static EntryAttribute[] entryAttributes = {
            new EntryAttribute("TotalMoves", true, "getTotalMovesAsString", "setTotalMovesFromString"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    };
    final static EntryChild[] entryChildren = new EntryChild[] {};
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

    @Override
    public EntryAttribute[] getEntryAttributes() {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren() {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues() {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag() {
        return "TEXT_RESULTS";
    }

}
