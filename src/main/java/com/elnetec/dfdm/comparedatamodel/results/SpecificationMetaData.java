package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.CompareSpecification;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Metadata of a compare specification and its results.
 */
public abstract class SpecificationMetaData 
extends DataModelBaseWithXML 
implements IMetaData
{
	
    /**
     * Stays -1 until set, so an unset specification id reads back as "-1".
     */
    private int _SpecificationRepID = -1;
    
    private String _SpecificationRepName = null;
    
    /**
     * Stays -1 until set, so an unset reference id reads back as "-1".
     */
    private int _ReferenceRepId = -1;
    
    private String _ReferenceRepName = null;
    
    private String _SpecificationName = null;
    
    private CompareSpecification _CompareSpecification;

    private CompareReference _CompareReference;

    private ResultsMetaDataSet _Results;

    private CompareType_ENUM _CompareType;
    
    private List _objIds = null;

    /**
     * @return Returns the _SpecificationRepName.
     */
    public String getSpecificationRepName()
    {
        return _SpecificationRepName;
    }
    /**
     * @param specificationRepName The _SpecificationRepName to set.
     */
    public void setSpecificationRepName(String specificationRepName)
    {
        _SpecificationRepName = specificationRepName;
    }
    
    /**
     * @return Returns the _SpecificationName.
     */
    public String getSpecificationName()
    {
        return _SpecificationName;
    }
    /**
     * @param specificationName The _SpecificationName to set.
     */
    public void setSpecificationName(String specificationName)
    {
        _SpecificationName = specificationName;
    }
    
    public String getReferenceRepName() {
        return _ReferenceRepName;
    }
    /**
     * @param referenceRepName
     */
    public void setReferenceRepName(String referenceRepName) {
        _ReferenceRepName = referenceRepName;
    }
    /**
     * @return
     */
    public String getReferenceRepIDAsString() {
        return String.valueOf(_ReferenceRepId);
    }
    /**
     * @return
     */
    public int getReferenceRepID() {
        return _ReferenceRepId;
    }
    /**
     * @param value
     */
    public void setReferenceRepID(String value) {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, and
        // the id then stays unchanged.
        setReferenceRepID(Integer.parseInt(value));
    }
    /**
     * @param value
     */
    public void setReferenceRepID(int value) {
        _ReferenceRepId = value;
    }
    
    public String getSpecificationRepIDAsString() {
        return String.valueOf(_SpecificationRepID);
    }
    /**
     * @return
     */
    public int getSpecificationRepID() {
        return _SpecificationRepID;
    }
    /**
     * @param value
     */
    public void setSpecificationRepID(String value) {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, and
        // the id then stays unchanged.
        setSpecificationRepID(Integer.parseInt(value));
    }
    /**
     * @param value
     */
    public void setSpecificationRepID(int value) {
        _SpecificationRepID = value;
    }
    /**
     * @return Returns the compareSpecification.
     */
    public CompareSpecification getCompareSpecification()
    {
        return _CompareSpecification;
    }

    /**
     * @param spec The compareSpecification to set.
     */
    public void setCompareSpecification(CompareSpecification spec)
    {
        _CompareSpecification = spec;
    }

    /**
     * @return Returns the compareReference.
     */
    public CompareReference getCompareReference()
    {
        return _CompareReference;
    }

    /**
     * @param compareReference The compareReference to set.
     */
    public void setCompareReference(CompareReference compareReference)
    {
        _CompareReference = compareReference;
    }

    /**
     * @return Returns the results.
     */
    public ResultsMetaDataSet getResults()
    {
        return _Results;
    }

    /**
     * @param results The results to set.
     */
    public void setResults(ResultsMetaDataSet results)
    {
        _Results = results;
    }
    

    public CompareType_ENUM getCompareType() {
        return _CompareType;
    }

    public void setCompareType(CompareType_ENUM compareType) {
        _CompareType = compareType;
    }

    /**
     * Returns list of object id's associated with this spec meta data.
     * @see com.elnetec.dfdm.comparedatamodel.results.IMetaData#getObjIDList()
     */
    @Override
    public List getObjIDList()
    {
        // Replaces any list stored through setObjIdList. The previous list is not cleared.
        _objIds = new ArrayList();
        ResultsMetaData resMetaData = null;
        ReportMetaData repMetaData = null;
        // results
        List resLst = _Results.getResults();
        // Null result and report lists are skipped here, but _Results itself must be non-null.
        if(resLst != null){
            for(Iterator itr = resLst.iterator(); itr.hasNext();){
                resMetaData = (ResultsMetaData)itr.next();
                // Each result's id is added first, followed by its reports' ids. For example, 2
                // results with 3 and 0 reports give 5 entries.
                _objIds.add(resMetaData.getRepositoryIDAsString());
                // reports
                List repLst = resMetaData.getReports();
                if(repLst != null){
                    for(Iterator repItr = repLst.iterator(); repItr.hasNext();){
                        repMetaData = (ReportMetaData)repItr.next();
                        // The report id is an int turned into decimal text with String.valueOf,
                        // for example 42 becomes "42".
                        _objIds.add(String.valueOf(repMetaData.getRepositoryID()));
                    }
                }
            }
        }
        // Duplicate ids are kept, once for each place they occur.
        return _objIds;
    }
    
    /**
     * @param objIds
     */
    public void setObjIdList(List objIds)
    {
        // Stored as given, but the next getObjIDList call replaces it.
        _objIds = objIds;
    }


    //----------------------------------------------------------------------------
    // Entry list tag

    /**
     * The list of entry attributes of this class
     */
    final static EntryAttribute[] entryAttributes =
    {
            new EntryAttribute ("SpecificationName", true),
            new EntryAttribute ("ReferenceRepID", true, "getReferenceRepIDAsString", "setReferenceRepID"),
            new EntryAttribute ("ReferenceRepName", true, "getReferenceRepName", "setReferenceRepName"),
            new EntryAttribute ("SpecificationRepID", true, "getSpecificationRepIDAsString", "setSpecificationRepID"),
            new EntryAttribute ("SpecificationRepName", true, "getSpecificationRepName", "setSpecificationRepName")
    };

    /**
     * Only the ResultsMetaDataSet child is passed true; the specification and reference children
     * are passed false.
     */
    final static EntryChild[] entryChildren = 
    {
            new EntryChild(CompareSpecification.class, "getCompareSpecification", 
                    "setCompareSpecification", false, EntryPropertyType_ENUM.NON_EDITABLE),
            new EntryChild(CompareReference.class, "getCompareReference", 
                    "setCompareReference", false, EntryPropertyType_ENUM.NON_EDITABLE),
            new EntryChild(ResultsMetaDataSet.class, "getResults", 
                    "setResults", true, EntryPropertyType_ENUM.NON_EDITABLE)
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
