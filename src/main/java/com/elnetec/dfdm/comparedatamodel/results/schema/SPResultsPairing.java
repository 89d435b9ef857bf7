package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

/**
 * Object for Stored Procedure Results Pairing.
 * 
 */
public class SPResultsPairing extends TextResultsPairing implements ISchemaResults
{
    /**
     * This prefix is used as the pairing name and as the table name for a stored procedure
     * compare.
     */
    public static final String DEFAULT_NAME = "FACS_CompareSPDiffs_";
    /**
     * This prefix is returned as the table name for every other compare type.
     */
    public static final String SCHEMA_NAME = "FACS_CmpSchSPDiffs_";
    private long SPPairingID;
    private SchemaResultsPairing schemaParentTable;
    private DiffType_ENUM DiffType;

    /**
     * Constructor for the SPResultsPairing, sets the name of the result pairing
     */
    public SPResultsPairing()
    {
        // Sets the name after super, so it replaces any name the superclass sets. The text filter
        // replaces any filter set by super.
        super();
        this.setName(DEFAULT_NAME);
        this.setDiffFilter(new TextDiffFilter());
    }

    /**
     * Get the Stored Procedure Pairing ID.
     * 
     * @return long
     */
    public long getSPPairingID()
    {
        return SPPairingID;
    }

    /**
     * Set the Stored Procedure Pairing ID.
     * 
     * @param id
     *            - Pairing ID.
     */
    public void setSPPairingID(long id)
    {
        SPPairingID = id;
    }

    /**
     * Return the Stored Procedure Difference Type.
     * 
     * @return DiffType_ENUM
     */
    public DiffType_ENUM getDiffType()
    {
        // This field is separate from any difference type kept by the superclass.
        return DiffType;
    }

    /**
     * Set the Stored Procedure differences types.
     * 
     * @param diffType
     *            - {@link DiffType_ENUM}
     */
    public void setDiffType(DiffType_ENUM diffType)
    {
        DiffType = diffType;
    }

    /**
     * Return the {@link SchemaResultsPairing}.
     * 
     * @return - {@link SchemaResultsPairing}
     */
    public SchemaResultsPairing getSchemaParentTable()
    {
        return schemaParentTable;
    }

    /**
     * Set the parent {@link SchemaResultsPairing} object.
     * 
     * @param parent
     *            - {@link SchemaResultsPairing}
     */
    public void setSchemaParentTable(SchemaResultsPairing parent)
    {
        this.schemaParentTable = parent;

    }

    /**
     * Defines an array of all the entry attributes for a SPResultsPairing object
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[]
        {
                new EntryAttribute("DiffType", false, DiffType_ENUM.class, "parse",
                                   EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    /**
     * Defines a generated array of entry children for the SPResultsPairing object
     */
    static final EntryChild[] entryChildren = new EntryChild[]
        {};

    /**
     * Defines an array of any obsolete values for the SPResultsPairing object 
     */
    static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[]
        {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag()
    {
        return "SCHEMA_STOREDPROCEDURE_RESULTS_PAIRING"; //$NON-NLS-1$
    }

    @Override
    public long getThePairingID()
    {
        // Returns the same field as getSPPairingID, so the two setters overwrite each other.
        return SPPairingID;
    }

    @Override
    public void setThePairingID(long id)
    {
        SPPairingID = id;
    }

    public String getTableName(CompareType_ENUM compareType)
    {
        // Any other value, including null, gives SCHEMA_NAME.
        if (compareType == CompareType_ENUM.STORED_PROCEDURE_COMPARE)
        {
            return DEFAULT_NAME;
        }
        return SCHEMA_NAME;
    }
}
