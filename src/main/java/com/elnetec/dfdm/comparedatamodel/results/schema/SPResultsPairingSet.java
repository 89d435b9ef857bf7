package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Object for Stored Procedure Results Pairing Set.
 * 
 */
public class SPResultsPairingSet extends DataModelBaseWithXML
{
    /**
     * A raw list that keeps insertion order and allows duplicates.
     */
    private List SPResultsPairingList;
    
    /**
     * Constructor for the SPResultsPairingSet
     */
    public SPResultsPairingSet()
    {
        super();
        
        SPResultsPairingList = new ArrayList();
    }
    
    /**
     * Returns the list of {@link SPResultsPairing}
     * 
     * @return - List of SPResultsPairing
     */
    public List getSPResultsPairingList()
    {
        return SPResultsPairingList;
    }

    /**
     * Sets the list of {@link SPResultsPairing}
     * 
     * @param SPResultsPairingList
     *            - List of SPResultsPairing
     */
    public void setSPResultsPairingList(List SPResultsPairingList)
    {
        // Stored without copying. A null list makes addSPResultsPairing throw
        // NullPointerException.
        this.SPResultsPairingList = SPResultsPairingList;
    }

    /**
     * Adds an {@link SPResultsPairing} to the set
     * 
     * @param spResultsPairing
     *            - an SPResultsPairing to be added to the set
     */
    public void addSPResultsPairing(SPResultsPairing spResultsPairing)
    {
        // Appends to whatever list the getter returns, so a replaced list receives the new entry.
        this.getSPResultsPairingList().add(spResultsPairing);
    }

    /**
    * This defines the XML tag name used for this element.
    * 
    */
    public String getElementTag()
    {
        return "SCHEMA_SP_RESULTS_PAIRING_SET"; //$NON-NLS-1$
    }

    /**
     * Defines an array of entry attributes
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[]
    { new EntryAttribute("OID", true) }; //$NON-NLS-1$

    /**
     * Defines a generated array of entry children for SPResultsPairingSet
     */
    static final EntryChild[] entryChildren = new EntryChild[]
    { new EntryChild(SPResultsPairing.class, "getSPResultsPairingList", "setSPResultsPairingList",
            "addSPResultsPairing", true, EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    /**
     * Defines any obsolete values 
     */
    static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[]
    {};


    /**
     * Returns only this class's arrays. Unlike the other classes here, nothing from the superclass
     * is concatenated in.
     */
    public EntryAttribute[] getEntryAttributes()
    {
        return entryAttributes;
    }

    public EntryChild[] getEntryChildren()
    {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues()
    {
        return obsoleteValues;
    }
}
