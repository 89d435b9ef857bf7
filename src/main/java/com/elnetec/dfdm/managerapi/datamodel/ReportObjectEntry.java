package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.ResultsStatus_ENUM;

/**
 * @brief A POJO representing a report object entry, which adds the name and id of its
 *        results to a ResultsObjectEntry.
 */
public class ReportObjectEntry extends ResultsObjectEntry {
    private String _ResultsName;
    private int _ResultsId;

    public ReportObjectEntry() {
    }

    public ReportObjectEntry(final String name, final String type, final String owner, final int objUniqueId, final int crDate,
            final String descr, final String resultsName, final int resultsId, final String specName, final int specId,
            final ResultsStatus_ENUM resultsStatus) {
        // The parent takes the specification name and id before the results status, and the
        // results fields are set after it.
        super(name, type, owner, objUniqueId, crDate, descr, specName, specId, resultsStatus);
        setResultsName(resultsName);
        setResultsId(resultsId);
    }

    /**
     * Getter for property ResultsName
     * 
     * @return Value of property ResultsName
     */
    public String getResultsName() {
        return _ResultsName;
    }

    /**
     * Setter for property ResultsName (Storage type is String)
     * 
     * @param resultsName
     *            New value of property ResultsName
     */
    public void setResultsName(String resultsName) {
        _ResultsName = resultsName;
    }

    /**
     * Getter for property ResultsId
     * 
     * @return Value of property ResultsId
     */
    public int getResultsId() {
        return _ResultsId;
    }

    /**
     * The String form used as the XML getter for ResultsId (see entryAttributes).
     */
    public String getResultsIdAsString() {
        return String.valueOf(_ResultsId);
    }

    /**
     * Setter for property ResultsId (Storage type is int)
     * 
     * @param resultsId
     *            New value of property ResultsId
     */
    public void setResultsId(int resultsId) {
        _ResultsId = resultsId;
    }

    /**
     * Used as the XML setter. Text that does not parse, including null, leaves _ResultsId
     * unchanged. For example, "12a" and " 7" both keep the old value, because parseInt does not
     * trim.
     */
    public void setResultsId(String resultsId) {
        try {
            setResultsId(Integer.parseInt(resultsId));

        } catch ( Exception ex ) {

        }
    }

    /**
     * Explicit accessor names send ResultsId through its String forms, because the XML attribute
     * is text.
     */
    static final EntryAttribute[] entryAttributes = {
            new EntryAttribute("ResultsName", true, "getResultsName", "setResultsName"),
            new EntryAttribute("ResultsId", true, "getResultsIdAsString", "setResultsId"),
    };

    static final EntryChild[] entryChildren = {};

    static final ObsoleteValue[] obsoleteValues = {};

    @Override
    public EntryAttribute[] getEntryAttributes() {
        // The parent's arrays come first and this class's entries are appended after them.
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
        return "REPORT_OBJECT_ENTRY";
    }

}
