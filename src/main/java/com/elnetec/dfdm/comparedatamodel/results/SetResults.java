package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;

import java.util.ArrayList;
import java.util.List;

//-----------------------------------------------------------------------
/**
 * This is the class modeling the set results
 */
public class SetResults
extends AbstractResults
{
    /**
     * Starts empty so that addResults works on a new instance. setResults and emptyResults replace
     * the list instead of clearing it.
     */
    private List<Results> results;

    /**
     * default constructor
     */
    public SetResults()
    {
        results = new ArrayList<Results>();
    }

    /**
     * @return the results
     */
    public List<Results> getResults()
    {
        return results;
    }

    /**
     * @param results the results to set
     */
    public void setResults(List<Results> results)
    {
        // Stored as given; a null list makes addResults throw.
        this.results = results;
    }

    /**
     * Named in entryChildren as the adder for Results children.
     */
    public void addResults(Results results)
    {
        getResults().add(results);
    }

    public void emptyResults()
    {
        results = new ArrayList<Results>();
    }

    //----------------------------------------------------------------------------
    // Member variables for the data model

    final static EntryChild[] entryChildren = 
    {
            new EntryChild(Results.class, "getResults", "setResults", "addResults", true, 
                    EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };
    
    /**
     * This method returns a List of the EntryChildren for this class
     *
     * @return The List of the EntryChildren for this class
     */
    @Override
    public EntryChild[] getEntryChildren()
    {
        // Superclass children are combined with the Results list child through concat.
        return concat(super.getEntryChildren(), entryChildren);
    }
    
    @Override
    public String getElementTag() {
        return "SET_RESULTS";
    }
    
}
