package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.CompareSet;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//-----------------------------------------------------------------------
/**
 * Metadata of a compare set and its results.
 */
public abstract class SetMetaData
extends DataModelBaseWithXML
implements IMetaData
{
    /**
     * Starts at 0 (the int default), while _ReferenceRepId starts at -1, so an unset repository id
     * reads back as "0" and an unset reference id as "-1".
     */
    private int _RepositoryID;
    
    private String _SetRepName = null;

    /**
     * Stays -1 until a setter runs, so getReferenceRepIDAsString gives "-1" for an unset
     * reference.
     */
    private int _ReferenceRepId = -1;
    
    private String _ReferenceRepName = null;

    private String _SetName;

    private CompareSet _CompareSet;

    private SetResultsMetaDataSet _SetResultsMetaDataSet;

    private CompareSetReference _CompareSetReference;

    /**
     * Rebuilt from scratch on every getObjIDList call. The list returned by an earlier call is not
     * updated by later calls.
     */
    private List _objIds = null;

    /**
     * @return Returns the repositoryID.
     */
    public String getRepositoryIDAsString()
    {
        return String.valueOf(_RepositoryID);
    }
    
    /**
     * @return Returns the repositoryID.
     */
    public int getRepositoryID()
    {
        return _RepositoryID;
    }

    /**
     * @param value The repositoryID to set.
     */
    public void setRepositoryIDFromString(String value)
    {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text such as
        // "12a", and the id then keeps its old value.
        setRepositoryID(Integer.parseInt(value));    
    }
    
    /**
     * @param value The repositoryID to set.
     */
    public void setRepositoryID(int value)
    {
        _RepositoryID = value;
    }

    /**
     * @return Returns the compareSet.
     */
    public CompareSet getCompareSet()
    {
        return _CompareSet;
    }

    /**
     * @param set The compareSet to set.
     */
    public void setCompareSet(CompareSet set)
    {
        _CompareSet = set;
    }

    /**
     * @return Returns the setName.
     */
    public String getSetName()
    {
        return _SetName;
    }

    /**
     * @param setName The setName to set.
     */
    public void setSetName(String setName)
    {
        _SetName = setName;
    }

    /**
     * @return Returns the compareSetReference.
     */
    public CompareSetReference getCompareSetReference()
    {
        return _CompareSetReference;
    }

    /**
     * @param setReference The compareSetReference to set.
     */
    public void setCompareSetReference(CompareSetReference setReference)
    {
        _CompareSetReference = setReference;
    }

    /**
     * @return Returns the setResultsMetaDataSet.
     */
    public SetResultsMetaDataSet getSetResultsMetaDataSet()
    {
        return _SetResultsMetaDataSet;
    }

    /**
     * @param set The setResultsMetaDataSet to set.
     */
    public void setSetResultsMetaDataSet(SetResultsMetaDataSet set)
    {
        _SetResultsMetaDataSet = set;
    }
    
    /**
     * @return the name of the set repository
     */
    public String getSetRepName() {
        return _SetRepName;
    }

    /**
     * @param setRepName the name of the set repository to set
     */
    public void setSetRepName(String setRepName) {
        _SetRepName = setRepName;
    }

    /**
     * @return the id of the set reference repository as a string
     */
    public String getReferenceRepIDAsString() {
        return String.valueOf(_ReferenceRepId);
    }

    /**
     * @return the id of the set reference repository
     */
    public int getReferenceRepID() {
        return _ReferenceRepId;
    }

    /**
     * @param value the id of the reference repository to set
     */
    public void setReferenceRepID(String value) {
        setReferenceRepID(Integer.parseInt(value));
    }

    /**
     * @param value the id of the set reference repository to set
     */
    public void setReferenceRepID(int value) {
        _ReferenceRepId = value;
    }

    /**
     * @return name of the set reference repository
     */
    public String getReferenceRepName() {
        return _ReferenceRepName;
    }
    
    /**
     * @param name the set reference repository name to set
     */
    public void setReferenceRepName(String name) {
        _ReferenceRepName = name;
    }

    /**
     * @see com.elnetec.dfdm.comparedatamodel.results.IMetaData#getObjIDList()
     */
    @Override
    public List getObjIDList() {
        //iterate the results of this set and add reports
        _objIds = new ArrayList();

        // set results metadata
        List setResultMetaDataLst = _SetResultsMetaDataSet.getSetResultsMetaData();
        // Ids come in this order: for each set result, its own id, then its reports' ids, then its
        // result items' ids. For example, one result with 2 reports and 1 item gives 4 entries.
        // _SetResultsMetaDataSet and each list must be non-null here, because size() is called on
        // each one.
        if (setResultMetaDataLst.size() > 0) {
            Iterator setResMetaDataLstItr = setResultMetaDataLst.iterator();
            while (setResMetaDataLstItr.hasNext()) {
                // Every element must be a SetResultsMetaData; any other type throws
                // ClassCastException at this cast.
                SetResultsMetaData srmd = (SetResultsMetaData) setResMetaDataLstItr.next();
                _objIds.add(srmd.getRepositoryIDAsString());

                // set report metadata
                List setReportLst = srmd.getReports();
                // After deleteReports the list is null, and this size() call throws.
                if (setReportLst.size() > 0) {
                    Iterator setReportLstIter = setReportLst.iterator();
                    while (setReportLstIter.hasNext()) {
                        SetReportMetaData srepmd = (SetReportMetaData) setReportLstIter.next();
                        _objIds.add(srepmd.getRepositoryIDAsString());
                    }
                }

                // results metadata
                List setResultsItemsLst = srmd.getSetResultsItems();
                if (setResultsItemsLst.size() > 0) {
                    Iterator setResultsItemsLstItr = setResultsItemsLst.iterator();
                    while (setResultsItemsLstItr.hasNext()) {
                        ResultsMetaData rmd = (ResultsMetaData) setResultsItemsLstItr.next();
                        _objIds.add(rmd.getRepositoryIDAsString());
                    }
                }
            }
        }
        // Duplicate ids are kept, once for each place they occur.
        return _objIds;
    }

    //----------------------------------------------------------------------------
    // Entry list tag

    /**
     * The list of entry attributes of this class
     */
    final static EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("SetName", true),
            new EntryAttribute ("RepositoryID", true, "getRepositoryIDAsString", "setRepositoryIDFromString"),
            new EntryAttribute("SetRepName", true, "getSetRepName", "setSetRepName"),
            new EntryAttribute ("ReferenceRepID", true, "getReferenceRepIDAsString", "setReferenceRepID"),
            new EntryAttribute ("ReferenceRepName", true, "getReferenceRepName", "setReferenceRepName")
    };

    /**
     * Only CompareSetReference is passed false here; the other two children are passed true.
     */
    final static EntryChild[] entryChildren = 
    {
            new EntryChild(CompareSet.class, "getCompareSet", "setCompareSet", true, 
                    EntryPropertyType_ENUM.NON_EDITABLE),
            new EntryChild(CompareSetReference.class, "getCompareSetReference", "setCompareSetReference", false, 
                    EntryPropertyType_ENUM.NON_EDITABLE),
            new EntryChild(SetResultsMetaDataSet.class, "getSetResultsMetaDataSet", "setSetResultsMetaDataSet", true, 
                    EntryPropertyType_ENUM.NON_EDITABLE)
    };
    
    /**
     * This method returns a List of the EntryAttributes for this class
     *
     * @return The List of the EntryAttributes for this class
     */
    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        return entryAttributes;
    }

    /**
     * This method returns a List of the EntryChildren for this class
     *
     * @return The List of the EntryChildren for this class
     */
    @Override
    public EntryChild[] getEntryChildren()
    {
        return entryChildren;
    }
    
    /**
     * Returns the list of obsolete values.
     */
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
    public ObsoleteValue[] getObsoleteValues()
    {
       return obsoleteValues;
    }

    /**
     * Each concrete subclass supplies its own XML element tag.
     */
    @Override
    public abstract String getElementTag();
}
