package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

//-----------------------------------------------------------------------
/**
 * This is the class modeling the set report
 */
public class SetReport
extends AbstractReport
{
    /**
     * setResultsList and emptyResultsList replace this list rather than clearing it. A reference
     * taken earlier from getResultsList keeps the old contents.
     */
    private List resultsList;

    /**
     * Constructor
     */
    public SetReport()
    {
        resultsList = new ArrayList();
    }

    /**
     * @return the results list
     */
    public List getResultsList()
    {
        return resultsList;
    }

    /**
     * @param reports the results list to set
     */
    public void setResultsList(List reports)
    {
        // Stored as given, so a null list makes addResultsList throw.
        this.resultsList = reports;
    }

    /**
     * Named in entryChildren as the adder. It appends to whichever list is current at the time.
     */
    public void addResultsList(ResultsMetaData rmd)
    {
        getResultsList().add(rmd);
    }

    public void emptyResultsList()
    {
        resultsList = new ArrayList();
    }

    //----------------------------------------------------------------------------
    // Member variables for the data model

    final static EntryAttribute[] entryAttributes =
    {
    };

    final static EntryChild[] entryChildren = 
    {
            new EntryChild(ResultsMetaData.class, "getResultsList", "setResultsList","addResultsList", true, 
                    EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };
    
    /**
     * This method returns a List of the EntryAttributes for this class
     *
     * @return The List of the EntryAttributes for this class
     */
    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        // Superclass attributes are combined with this class's through concat. This class's own
        // array is empty, so only the superclass entries remain.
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
        // Superclass children are combined with the ResultsMetaData list child through concat.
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
        return "SET_REPORT";
    }
}
