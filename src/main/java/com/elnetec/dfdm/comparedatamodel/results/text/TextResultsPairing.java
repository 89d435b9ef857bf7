/*
 * Abstract pairing for text comparisons that carries its own move count next to the inherited
 * pairing counters. It derives difference totals the same way as the text results class, counting
 * moves on both the baseline and the test side. It exposes TotalMoves as an extra entry attribute
 * after the parent's.
 */
package com.elnetec.dfdm.comparedatamodel.results.text;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IMoveResults;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;

public abstract class TextResultsPairing extends ResultsPairing implements ITextResults, IMoveResults {

    /**
     * Total Number of Moves between Baseline and Test.
     */
    protected long TotalMoves;

    public TextResultsPairing() {
        super();
    }

    /**
     * Example: 4 inserts, 1 delete and 2 moves give 7 here, 3 for the baseline and 6 for the test.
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
     * Long.parseLong throws NumberFormatException on null or non-numeric input, leaving TotalMoves
     * unchanged.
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
     * Accessors are referenced by name, so these strings must track the method names.
     */
    final static EntryAttribute[] entryAttributes = {
            new EntryAttribute("TotalMoves", true, "getTotalMovesAsString", "setTotalMovesFromString"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    };
    final static EntryChild[] entryChildren = new EntryChild[] {};
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

    /**
     * Parent entries come first, then TotalMoves is appended.
     */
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
        return "TEXT_RESULTS_PAIRING";
    }

}
