/*
 * Records one trigger's text differences within a schema comparison, on top of the inherited text
 * pairing. The constructor presets the name and a fresh text filter. The object also keeps a diff
 * type, a link to its schema parent and an ID reached through two pairs of accessors. getTableName
 * picks one of two fixed names by compare type, and the entry tables add only the diff type to the
 * parent's.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

public class TriggerResultsPairing extends TextResultsPairing implements ISchemaResults
{

	/**
	 * Used as the starting name in the constructor and returned by getTableName for trigger
	 * compares.
	 */
	public static final String DEFAULT_NAME = "FACS_CompareTRDiffs_";
	/**
	 * Returned by getTableName for every compare type other than TRIGGER_COMPARE.
	 */
	public static final String SCHEMA_NAME = "FACS_CmpSchTRDiffs_";
	
	
	/**
	 * Set only from outside through setSchemaParentTable; nothing in this class assigns it on its
	 * own.
	 */
	private SchemaResultsPairing schemaParentTable;

	
	private DiffType_ENUM DiffType;
	/**
	 * Backs both getTriggerPairingID and getThePairingID, so setting it through either pair
	 * changes what both getters read.
	 */
	private long TriggerPairingID;

    /**
     * Constructs a TriggerResultsPairing.
     */

    public TriggerResultsPairing()
    {
    	super();
    	// Runs after super(), so any name or filter the parent constructor set is replaced.
    	this.setName(DEFAULT_NAME);
    	this.setDiffFilter(new TextDiffFilter());
    }


	public long getTriggerPairingID()
	{

		return(this.TriggerPairingID);
	}


	public void setTriggerPairingID(long TriggerPairingID)
	{

		this.TriggerPairingID = TriggerPairingID;
	}

	@Override
	public DiffType_ENUM getDiffType()
	{

		return(this.DiffType);
	}


	@Override
	public void setDiffType(DiffType_ENUM DiffType)
	{

		this.DiffType = DiffType;
	}


	@Override
	public SchemaResultsPairing getSchemaParentTable()
	{

		return(this.schemaParentTable);
	}

	@Override
	public void setSchemaParentTable(SchemaResultsPairing parentTablePairing)
	{

		this.schemaParentTable = parentTablePairing;
	}

	/**
	 * DiffType is read back through the parse method of DiffType_ENUM that is named here.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute("DiffType",false, DiffType_ENUM.class, "parse",EntryPropertyType_ENUM.NON_DISPLAYABLE),
	};


	/**
	 * Empty, so getEntryChildren yields only the parent's children.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{

	};


	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{};




	@Override
	public EntryAttribute[] getEntryAttributes()
	{

		return concat(
				super.getEntryAttributes(),
				entryAttributes);
	}

	@Override
	public EntryChild[] getEntryChildren()
	{

		return concat(
				super.getEntryChildren(),
				entryChildren);
	}

	@Override
	public ObsoleteValue[] getObsoleteValues()
	{

		return concat(
				super.getObsoleteValues(),
				obsoleteValues);
	}

	@Override
	public String getElementTag()
	{

		return ("SCHEMA_TRIGGER_RESULTS_PAIRING");
	}

	@Override
	public long getThePairingID()
	{
		return(this.TriggerPairingID);
	}

	@Override
	public void setThePairingID(long thePairingID)
	{
		this.TriggerPairingID = thePairingID;
		
	}


	@Override
	public String getTableName(CompareType_ENUM type)
    {
		// Since there are two types of trigger comparisons we have
		// two table names.
		if (type == CompareType_ENUM.TRIGGER_COMPARE)
		{
			// Any other type, including null, goes to SCHEMA_NAME. The object's own name is never
			// consulted, even after setName.
			return(DEFAULT_NAME);
		}
		else
		{
			return(SCHEMA_NAME);
		}
    }
}
