package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//-----------------------------------------------------------------------
/**
 * Holds the list of set results metadata.
 */
public class SetResultsMetaDataSet
extends DataModelBaseWithXML
{
    /**
     * Starts empty so that addSetResultsMetaData and the name lookup work after the default
     * constructor.
     */
    private List<SetResultsMetaData> _SetResultsMetaData = 
            new ArrayList<SetResultsMetaData>();

    //----------------------------------------------------------------
    /**
     * Constructor
     */
    public SetResultsMetaDataSet()
    {
        super();
    }

    //----------------------------------------------------------------
   /**
     * @param list
     */
    public SetResultsMetaDataSet(List<SetResultsMetaData> list)
    {
        super();
        // The passed list is stored itself, not copied, so later changes to it show up here.
        // Passing null leaves the list null.
        setSetResultsMetaData(list);
    }

    /**
     * @return Returns the setResultsMetaData.
     */
    public List<SetResultsMetaData> getSetResultsMetaData()
    {
        return _SetResultsMetaData;
    }

    /**
     * Sets the list to null.
     */
    public void deleteSetResultsMetaData()
    {
        // After this, getSetResultsMetaData returns null, and addSetResultsMetaData and the name
        // lookup throw.
        _SetResultsMetaData = null;
    }

    /**
     * Replaces the list with an empty one.
     */
    public void emptySetResultsMetaData()
    {
        _SetResultsMetaData = new ArrayList<SetResultsMetaData>();
    }

    /**
     * @param list The setResultsMetaData to set.
     */
    public void setSetResultsMetaData(List<SetResultsMetaData> list)
    {
        _SetResultsMetaData = list;
    }

    /**
     * @param setResultsMetaData The setResultsMetaData to add.
     */
    public void addSetResultsMetaData(SetResultsMetaData setResultsMetaData)
    {
        getSetResultsMetaData().add(setResultsMetaData);
    }

    /**
     * @param name
     * @return the first SetResultsMetaData whose name matches ignoring case, or null
     */
    public SetResultsMetaData getSetResultsMetadata(String name)
    {
        // Linear scan where the first match wins, so a later entry with the same name is never
        // returned. name must be non-null because equalsIgnoreCase is called on it. An entry with
        // a null name never matches. For example, "Run1" matches "RUN1".
        SetResultsMetaData results = null;
        // The list must be non-null here, so it fails after deleteSetResultsMetaData.
        for (Iterator<SetResultsMetaData> itr = _SetResultsMetaData.iterator();
                itr.hasNext();) {
            results = itr.next();
            if (name.equalsIgnoreCase(results.getName())) {
                return results;
            }
        }
        return null;
    }

    //----------------------------------------------------------------------------
    // Member variables for the data model

    final static EntryAttribute[] entryAttributes =
    {
    };

    final static EntryChild[] entryChildren = 
    {
            new EntryChild(SetResultsMetaData.class, "getSetResultsMetaData", "setSetResultsMetaData", "addSetResultsMetaData", 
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
    /**
     * Returns the same shared empty array on every call, with no superclass values added.
     */
    public ObsoleteValue[] getObsoleteValues()
    {
       return obsoleteValues;
    }

    @Override
    public String getElementTag() 
    {
        return "SET_RESULTS_META_DATA_SET";
    }
}
