package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Represents a set of compare result report meta data.
 * 
 * 
 */
abstract public class ReportMetaDataSet extends DataModelBaseWithXML
{
    /**
     * Holds report metadata entries for the whole set. The list starts empty, not null.
     */
    private List _Reports = new ArrayList();

    /**
     * Get reports.
     * 
     * @return Returns the reports list.
     */
    public List getReports()
    {
        return _Reports;
    }

    /**
     * Delete the reports list.
     * 
     */
    public void deleteReports()
    {
        // Leaves the list null, not empty. getReports then returns null and addReport has no list
        // to add to until setReports or emptyReports supplies one.
        _Reports = null;
    }

    /**
     * Empty the reports list.
     * 
     */
    public void emptyReports()
    {
        // Swaps in a new list, so a list already handed out keeps its contents.
        _Reports = new ArrayList();
    }

    /**
     * Set an object instance of reports.
     * 
     * @param list
     */
    public void setReports(List list)
    {
        _Reports = list;
    }

    /**
     * Adds report to the reports list.
     * 
     * @param report
     */
    public void addReport(AbstractReportMetaData report)
    {
        // Accepts any AbstractReportMetaData, the same class the child entry declares.
        getReports().add(report);
    }

    /**
     * Name of the DTD element that is represented by this class.
     */
    abstract public String getElementTag();

    static final EntryAttribute entryAttributes[] = {};

    static final EntryChild entryChildren[] = { new EntryChild(AbstractReportMetaData.class,
        "getReports",
        "setReports",
        "addReport",
        true,
        EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    static final ObsoleteValue obsoleteValues[] = {};

    /**
     * Returns only this class's entries. Unlike the element classes, nothing here is joined with
     * the superclass's.
     */
    public EntryAttribute[] getEntryAttributes()
    {
        return entryAttributes;
    }

    public EntryChild[] getEntryChildren()
    {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues()
    {
        return obsoleteValues;
    }

}
