/*
 * Holds a sample list of data records along with a separate count of all records; nothing ties the
 * count to the list size. The static entry tables describe both to the XML base class:
 * TotalRecordsCount as an attribute and each BaseDataRecord as a child, under the
 * SAMPLED_DATA_RECORDS_CONTAINER tag.
 */
package com.elnetec.dfdm.comparedatamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataRecord;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * This represents an container of sampled data record entries, including total # records count attribute.
 */
public class SampledDataRecordsContainer extends DataModelBaseWithXML {

    private long _TotalRecordsCount = 0;    // Total # records
    /**
     * Starts empty, so addDataRecord works before any setter call.
     */
    private List<BaseDataRecord> _DataRecordList = new ArrayList<BaseDataRecord>();    //Data Records sample list

    public long getTotalRecordsCount() {
        return _TotalRecordsCount;
    }

    public String getTotalRecordsCountAsString() {
        return String.valueOf(_TotalRecordsCount);
    }

    public void setTotalRecordsCount(long totalRecordsCount) {
        this._TotalRecordsCount = totalRecordsCount;
    }

    public void setTotalRecordsCount(String totalRecordsCountString) {
        // Long.parseLong throws NumberFormatException for null or non-numeric text such as "12a",
        // and then the count is left unchanged.
        this._TotalRecordsCount = Long.parseLong(totalRecordsCountString);
    }

    public List<BaseDataRecord> getDataRecordList() {
        return _DataRecordList;
    }

    public void setDataRecordList(List<BaseDataRecord> dataRecords) {
        // Stores the given list itself, so later addDataRecord calls append to the caller's list,
        // and a null here makes addDataRecord throw.
        _DataRecordList = dataRecords;
    }

    public void addDataRecord(BaseDataRecord dataRecord) {
        _DataRecordList.add(dataRecord);
    }

    /**
     * The method names in these strings must stay in step with the methods above if any of them is
     * renamed.
     */
    static final EntryAttribute[] entryAttributes = { new EntryAttribute("TotalRecordsCount", true, "getTotalRecordsCount", "setTotalRecordsCount") };
    static final EntryChild[] entryChildren = { new EntryChild(BaseDataRecord.class, "getDataRecordList", "setDataRecordList", "addDataRecord") };
    static final ObsoleteValue[] obsoleteValues = {};

    @Override
    public EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    @Override
    public EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        return "SAMPLED_DATA_RECORDS_CONTAINER";
    }
}
