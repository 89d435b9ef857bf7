/*
 * Diff filter settings for text comparisons: whether moves are filtered, whether identical lines
 * are hidden, and an optional selection criteria child. Each flag has a primitive accessor pair
 * and a Boolean pair. The entry arrays register the Boolean pairs and the criteria child after the
 * parent's entries, and clear resets everything to defaults after the parent's own reset.
 */
package com.elnetec.dfdm.comparedatamodel.results.text;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.specification.SelectionCriteria;

public abstract class TextDiffFilter extends DiffFilter {

    /**
     * Filter Moves
     */
    private boolean FilterMoves;

    /**
     * Hide Identical Lines
     */
    private boolean _HideIdenticalLines;

    /**
     * Selection criteria used to filter the differences.
     */
    private SelectionCriteria FilterCriteria;

    public Boolean getFilterMovesAsBoolean() {
        return FilterMoves;
    }

    public boolean getFilterMoves() {
        return FilterMoves;
    }

    /**
     * The argument must not be null, because unboxing a null Boolean throws NullPointerException.
     * The same holds for setHideIdenticalLinesFromBoolean.
     */
    public void setFilterMovesFromBoolean(Boolean value) {
        setFilterMoves((value).booleanValue());
    }

    public void setFilterMoves(boolean value) {
        FilterMoves = value;
    }

    public Boolean getHideIdenticalLinesAsBoolean() {
        return _HideIdenticalLines;
    }

    public boolean getHideIdenticalLines() {
        return _HideIdenticalLines;
    }

    public void setHideIdenticalLinesFromBoolean(Boolean value) {
        setHideIdenticalLines((value).booleanValue());
    }

    public void setHideIdenticalLines(boolean value) {
        _HideIdenticalLines = value;
    }

    /**
     * Returns null before any criteria is set and after clear.
     */
    public SelectionCriteria getFilterCriteria() {
        return FilterCriteria;
    }

    public void setFilterCriteria(SelectionCriteria filterCriteria) {
        FilterCriteria = filterCriteria;
    }

    /**
     * Both flags are registered through their Boolean accessors, each paired with Boolean.class
     * and its valueOf method.
     */
    final static EntryAttribute[] entryAttributes = {
            new EntryAttribute("HideIdenticalLines", true, "getHideIdenticalLinesAsBoolean", "setHideIdenticalLinesFromBoolean", Boolean.class, "valueOf"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$ //$NON-NLS-6$
            new EntryAttribute("FilterMoves", true, "getFilterMovesAsBoolean", "setFilterMovesFromBoolean", Boolean.class, "valueOf") //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$   //$NON-NLS-5$ //$NON-NLS-6$
    };
    /**
     * The criteria travels as a nested child entry rather than as an attribute, and is read and
     * written through getFilterCriteria and setFilterCriteria.
     */
    final static EntryChild[] entryChildren = new EntryChild[] { new EntryChild(SelectionCriteria.class,
            "getFilterCriteria", "setFilterCriteria", true) }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
        return "TEXT_DIFF_FILTER";
    }

    /**
     * The parent reset runs first. This level then returns both flags to false and drops the
     * criteria reference.
     */
    @Override
    public void clear() {
        super.clear();
        setFilterMoves(false);
        setHideIdenticalLines(false);
        setFilterCriteria(null);
    }

}
