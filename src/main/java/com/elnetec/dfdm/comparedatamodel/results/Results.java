package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Represents compare result headers. The results inherit compare information
 * 
 * 
 */
abstract public class Results extends BaseResults
{
    /**
     * Each pairing added through addPairing points back at this Results as its parent table.
     */
    private List<ResultsPairing> Pairings = new ArrayList<ResultsPairing>();

    /**
     * Get the object instance of pairings.
     * 
     * @return the object instance of pairings.
     */
    public List<ResultsPairing> getPairings()
    {
        return Pairings;
    }

    /**
     * Delete a list of pairings.
     */

    public void deletePairings()
    {
        // Leaves the list null. getPairings, addPairing and validate then have no list to work
        // with until setPairings or emptyPairings supplies one.
        Pairings = null;
    }

    /**
     * Removes all pairing from the pairings list
     */
    public void emptyPairings()
    {
        // Swaps in a new list. Pairings in the old list keep their parent reference.
        Pairings = new ArrayList<ResultsPairing>();
    }

    /**
     * Set the object instance of pairings.
     * 
     * @param pairings
     */
    public void setPairings(List<ResultsPairing> pairings)
    {
        Pairings = pairings;
    }

    /**
     * Add a pairing instance to the comprehensive pairings
     * 
     * @param pairing
     */
    public void addPairing(ResultsPairing pairing)
    {
        // Sets the back-reference before adding. A null pairing throws here, before the list is
        // touched.
        pairing.setParentTable(this);
        // Adds the pairing as is, so one pairing can appear in the list more than once.
        getPairings().add(pairing);
    }

    static final EntryAttribute entryAttributes[] = {};

    static final EntryChild entryChildren[] = { new EntryChild(ResultsPairing.class,
        "getPairings",
        "setPairings",
        "addPairing",
        true,
        EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    static final ObsoleteValue obsoleteValues[] = {};

    /**
     * Overrides JConcept implementation.
     */
    public EntryAttribute[] getEntryAttributes()
    {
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

    /**
     * Validation checks that determine if the object is valid.
     */

    public boolean validate()
    {
        // Results with no pairings are invalid.
        List<ResultsPairing> pairings = getPairings();
        if (pairings.size() <= 0)
        {
            valid = false;
            return valid;
        }
        // Checks each pairing's stored validity and stops at the first invalid one. It does not
        // call the pairing's validate, so pairings must be validated first.
        for (Iterator iter = pairings.iterator(); iter.hasNext();)
        {
            ResultsPairing resultsPairing = (ResultsPairing) iter.next();
            if (!resultsPairing.isValid())
            {
                valid = false;
                return valid;
            }
        }

        // valid is never set to true here. A false set earlier stays in place.
        return isValid();
    }
}
