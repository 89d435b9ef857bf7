/*
 * Table comparison results that track updates on top of the inherited insert and delete counters.
 * The constructor zeroes all counters and sets pass to true. The addTo methods accumulate into the
 * fields, the difference getters derive totals from them, and the entry arrays expose TotalUpdates
 * alongside the parent's attributes.
 */
package com.elnetec.dfdm.comparedatamodel.results.table;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IUpdateResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;

public class TableResults extends Results implements ITableResults, IUpdateResults {

    public static final String DEFAULT_NAME = "DefaultTableResults"; //$NON-NLS-1$

    /**
     * Total Number of Updates between Baseline and Test.
     */
    protected long TotalUpdates;

    public TableResults() {
        super();
        setDMVersion(getCurrentDMVersion());
        setResultsID(0);
        setResultObjectID(0);
        setName(DEFAULT_NAME);
        setCreateDate(0);
        setExecutionTime(0);
        setTotalBaselineComparisons(0);
        setTotalTestComparisons(0);
        setTotalComparableObjects(0);
        setTotalIdenticalObjects(0);
        setTotalContrastedObjects(0);
        setPass(true);
        setTotalInserts(0);
        setTotalDeletes(0);
        setTotalUpdates(0);
    }

    /**
     * Accumulates directly into the inherited field with no bound check. The other addTo methods
     * behave alike, so negative values reduce totals.
     */
    public void addToBaseLine(long value) {
        TotalBaselineComparisons = TotalBaselineComparisons + value;
    }

    public void addToTest(long value) {
        TotalTestComparisons = TotalTestComparisons + value;
    }

    public void addToInserts(long value) {
        TotalInserts = TotalInserts + value;
    }

    public void addToDeletes(long value) {
        TotalDeletes = TotalDeletes + value;
    }

    public void addToUpdates(long value) {
        TotalUpdates = TotalUpdates + value;
    }

    public void addToComparable(long value) {
        TotalComparableObjects = TotalComparableObjects + value;
    }

    public void addToIdentical(long value) {
        TotalIdenticalObjects = TotalIdenticalObjects + value;
    }

    public void addToContrasted(long value) {
        TotalContrastedObjects = TotalContrastedObjects + value;
    }

    /**
     * An update counts as a difference on both sides. With 2 inserts, 3 deletes and 4 updates this
     * returns 9, the baseline total is 7 and the test total is 6.
     */
    @Override
    public long getTotalDifferences() {
        return getTotalInserts() + getTotalDeletes() + getTotalUpdates();
    }

    @Override
    public long getTotalBaselineDifferences() {
        return getTotalDeletes() + getTotalUpdates();
    }

    @Override
    public long getTotalTestDifferences() {
        return getTotalInserts() + getTotalUpdates();
    }

    @Override
    public String getTotalUpdatesAsString() {
        return String.valueOf(TotalUpdates);
    }

    @Override
    public long getTotalUpdates() {
        return TotalUpdates;
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text, leaving the
     * previous value in place.
     */
    @Override
    public void setTotalUpdatesFromString(String value) {
        setTotalUpdates(Long.parseLong(value));
    }

    @Override
    public void setTotalUpdates(long value) {
        TotalUpdates = value;
    }

    /**
     * The attribute names its getter and setter by string, so renaming those accessor methods
     * means updating these strings too.
     */
    final static EntryAttribute[] entryAttributes = {
            new EntryAttribute("TotalUpdates", true, "getTotalUpdatesAsString", "setTotalUpdatesFromString") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    };
    final static EntryChild[] entryChildren = new EntryChild[] {};
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

    @Override
    public EntryAttribute[] getEntryAttributes() {
        // Parent entries come first and this class's entries are appended, so subclasses can
        // extend the list the same way.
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

    /**
     * Overrides the inherited tag so this record is identified as TABLE_RESULTS.
     */
    @Override
    public String getElementTag() {
        return "TABLE_RESULTS";
    }

}
