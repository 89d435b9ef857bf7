package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

//-----------------------------------------------------------------------
/**
 * Metadata of one set result, with its reports and result items.
 */
public class SetResultsMetaData
extends AbstractResultsMetaData
{
    /**
     * Both lists start empty, so addReport and addSetResultsItem work right after the default
     * constructor.
     */
    private List _Reports = new ArrayList();

    private List _SetResultsItems = new ArrayList();

    /**
     * default constructor
     */
    public SetResultsMetaData()
    {
        
    }

    /**
     * Constructor
     * @param setRepObjId
     * @param repName
     * @param resName
     * @param setName
     * @param createDate
     * @param status
     * @param reportList
     */
    public SetResultsMetaData(int setRepObjId, String repName, String resName,
        String setName, int createDate, 
        ResultsStatus_ENUM status, List reportList)
    {
        // Argument mapping: resName goes to setName, while the setName argument goes to
        // setSpecName.
        setRepositoryName(repName);
        setRepositoryID(setRepObjId);
        setName(resName);
        setCreateDate(createDate);
        setResultsStatus(status);
        // reportList is stored as given. A null list leaves getReports returning null, so
        // addReport then throws.
        setReports(reportList);
        setSpecName(setName);
    }

    /**
     * @return Returns the reports.
     */
    public List getReports()
    {
        return _Reports;
    }

    /**
     * Sets the reports to null.
     */
    public void deleteReports()
    {
        // After this, getReports returns null and both addReport and size() calls throw.
        // emptyReports keeps a usable list.
        _Reports = null;
    }

    /**
     * Replaces the reports with an empty list.
     */
    public void emptyReports()
    {
        _Reports = new ArrayList();
    }

    /**
     * @param list The reports to set.
     */
    public void setReports(List list)
    {
        _Reports = list;
    }

    /**
     * @param report The report to add.
     */
    public void addReport(SetReportMetaData report)
    {
        getReports().add(report);
    }

    /**
     * @return Returns the set results items.
     */
    public List getSetResultsItems()
    {
        return _SetResultsItems;
    }

    /**
     * Sets the set results items to null.
     */
    public void deleteSetResultsItems()
    {
        // After this, getSetResultsItems returns null and addSetResultsItem throws. Use
        // emptySetResultsItems to keep a usable list.
        _SetResultsItems = null;
    }

    /**
     * Replaces the set results items with an empty list.
     */
    public void emptySetResultsItems()
    {
        _SetResultsItems = new ArrayList();
    }

    /**
     * @param results The set results items to set.
     */
    public void setSetResultsItems(List results)
    {
        _SetResultsItems = results;
    }

    /**
     * @param results The set results item to add.
     */
    public void addSetResultsItem(ResultsMetaData results)
    {
        getSetResultsItems().add(results);
    }

    //----------------------------------------------------------------------------
    // Member variables for the data model

    final static EntryAttribute[] entryAttributes =
    {
    };

    /**
     * Adder names must match addReport and addSetResultsItem exactly, because they are given by
     * name.
     */
    final static EntryChild[] entryChildren = 
    {
            new EntryChild(SetReportMetaData.class, "getReports", "setReports", "addReport", true, 
                    EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryChild(ResultsMetaData.class, "getSetResultsItems", "setSetResultsItems", "addSetResultsItem", 
                    true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
   };
    
    /**
     * This method returns a List of the EntryAttributes for this class
     *
     * @return The List of the EntryAttributes for this class
     */
    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    /**
     * This method returns a List of the EntryChildren for this class
     *
     * @return The List of the EntryChildren for this class
     */
    @Override
    public EntryChild[] getEntryChildren()
    {
        // Superclass children are combined with the reports and result-item list children through
        // concat.
        return concat(super.getEntryChildren(), entryChildren);
    }
    
    /**
     * Returns the list of obsolete values, including those of the superclass.
     */
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
       return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag() 
    {
        return "SET_RESULTS_METADATA";
    }

    
}
