package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

abstract public class ReportMetaData extends AbstractReportMetaData
{
    /**
     * Holds at most one Report. It is null until setReport is called.
     */
    private Report _Report;

    /**
     * Get a Report object reference.
     * 
     * @return Report object.
     */
    public Report getReport()
    {
        return _Report;
    }

    /**
     * Set a Report object reference.
     * 
     * @param report
     *            A Report object.
     */
    public void setReport(Report report)
    {
        // Stores the given reference without copying it, so later changes to the Report show
        // through here.
        _Report = report;
    }

    /**
     * Name of the DTD element that is represented by this class.
     */
    abstract public String getElementTag();

    /** ******************************** Jconcept Stuff ******************************** */
    static final EntryAttribute entryAttributes[] = {};

    /**
     * A single child with no add method, unlike the list-valued entries. The names must match
     * getReport and setReport.
     */
    static final EntryChild entryChildren[] = { new EntryChild(Report.class,
        "getReport",
        "setReport",
        false,
        EntryPropertyType_ENUM.NON_EDITABLE) };

    static final ObsoleteValue obsoleteValues[] = {};

    /**
     * Overrides JConcept implementation.
     */
    public EntryAttribute[] getEntryAttributes()
    {
        // Joins the inherited entries with this class's own. Both arrays declared here are empty
        // except for the Report child.
        return concat(super.getEntryAttributes(),
            entryAttributes);
    }

    /**
     * Overrides JConcept implementation.
     */
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    /**
     * Overrides JConcept implementation.
     */
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(),
            obsoleteValues);
    }
}
