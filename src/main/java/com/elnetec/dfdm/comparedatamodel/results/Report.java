package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Report element whose only child entries are result pairings. It adds no attributes or obsolete
 * values of its own.
 */
abstract public class Report extends AbstractReport
{
    private List Pairings = new ArrayList();

    /**
     * @return Returns the object instance of pairings.
     */
    public List getPairings()
    {
        return Pairings;
    }

    /**
     * Set the object instance of pairings.
     * 
     * @param pairings
     */
    public void setPairings(List pairings)
    {
        Pairings = pairings;
    }

    /**
     * Adds pairing to the pairing list
     * 
     * @param pairing
     */
    public void addPairing(Object pairing)
    {
        getPairings().add(pairing);
    }

    /**
     * Empty the pairing list
     */
    public void emptyPairings()
    {
        // Swaps in a new list instead of clearing the old one, so a list already returned by
        // getPairings keeps its contents.
        Pairings = new ArrayList();
    }

    static final EntryAttribute entryAttributes[] = {};

    /**
     * The pairing list is bound by accessor names given as strings. They must match getPairings,
     * setPairings and addPairing exactly.
     */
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
        // Joins the inherited entries with this class's own, so the subclass adds to the schema
        // and does not replace it.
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
     * Name of the DTD element that is represented by this class.
     */
    public String getElementTag()
    {
        return "COMPARE_REPORT";
    }
}
