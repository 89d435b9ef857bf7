/*
 * Describes an interval-year field type, reporting INTERVAL_YEAR and the label "Interval Year".
 * Its descriptor arrays are empty, so every descriptor getter returns only the inherited entries.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Java class to represent an interval year meta field.
 */
public class IntervalYRMetaField extends BaseMetaField
{

    @Override
    public byte getFieldDataType()
    {
        return INTERVAL_YEAR;
    }

    @Override
    public String getFieldDataTypeAsString()
    {
        return "Interval Year";
    }

    static final EntryAttribute entryAttributes[] =
    {};
    static final EntryChild entryChildren[] =
    {};
    static final ObsoleteValue obsoleteValues[] =
    {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        // Combining the parent's entries with the empty local array keeps the inherited list
        // unchanged.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag()
    {
        // This tag identifies the field type in the XML form, so changing it affects how stored
        // models are read and written.
        return "INTERVAL_YR_META_FIELD";
    }

}
