package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Java class to represent an interval day to second meta field.
 */
public class IntervalDSMetaField extends BaseTimestampMetaField
{

    /**
     * holds the interval day precision of a day to second interval.
     */
    private int _DayPrecision = 0;

    /**
     * returns the interval day precision of a day to second interval.
     */
    public int getDayPrecision()
    {
        return _DayPrecision;
    }

    /**
     * sets the interval day precision of a day to second interval.
     */
    public void setDayPrecision(int dayPrecision)
    {
        this._DayPrecision = dayPrecision;
    }

    public void setDayPrecision(String dayPrecision)
    {
        try
        {
            setDayPrecision(Integer.parseInt(dayPrecision));
        }
        catch (Exception e)
        {
            setDayPrecision(0);
        }
    }

    public String getDayPrecisionAsString()
    {
        return String.valueOf(_DayPrecision);
    }

    @Override
    public byte getFieldDataType()
    {
        return INTERVAL_DAY_TO_SECOND;
    }

    @Override
    public String getFieldDataTypeAsString()
    {
        return "Interval Day To Second";
    }

    static final EntryAttribute entryAttributes[] =
    { new EntryAttribute("DayPrecision", true, "getDayPrecisionAsString", "setDayPrecision") };
    static final EntryChild entryChildren[] =
    {};
    static final ObsoleteValue obsoleteValues[] =
    {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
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
        return "INTERVAL_DS_META_FIELD";
    }
}
