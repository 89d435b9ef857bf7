package com.elnetec.dfdm.comparedatamodel.results.xml;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.IMoveResults;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;

/**
 * Contains XML data that describes the results for a pairing of base and test group items.
 * <p>
 * The default name of an XML results pairing is "FACS_CompareXMLDiffs_".
 */
public class XMLResultsPairing extends ResultsPairing implements IXMLResults, IMoveResults
{
    /* Default name of an XML results pairing */
    public static final String DEFAULT_NAME = "FACS_CompareXMLDiffs_";

	///////////////////////////////////////////////////////////////////////////
	// Members

    /** Holds the total number of updates for instances of this type.<br> */
    protected long TotalUpdates;
    
    /** Holds the total number of moves for instances of this type.<br> */
    protected long TotalMoves;

	///////////////////////////////////////////////////////////////////////////
	// Constructors

    /**
	 * Creates a new XML results pairing with all counters reset.<br><br>
	 */
	public XMLResultsPairing()
	{
        // Starts with Pass set to true and every counter at zero. Only
        // calculateRemainingStatistics clears Pass.
        this.setName(DEFAULT_NAME);
        this.setPairingID(0);
        this.setResultsID(0);
        this.setBaselineName(null);
        this.setTestName(null);
        this.setTotalBaselineComparisons(0);
        this.setTotalTestComparisons(0);
        this.setTotalComparableObjects(0);
        this.setTotalIdenticalObjects(0);
        this.setTotalContrastedObjects(0);
        this.setPass(true);
        this.setTotalInserts(0);
        this.setTotalDeletes(0);
        this.setTotalUpdates(0);
        this.setTotalMoves(0);
    }

	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	public void incrementInsert()
	{
		++TotalInserts;
	}

	public void incrementDelete()
	{
		++TotalDeletes;
	}

	public void incrementMoves()
	{
		++TotalMoves;
	}

	public void incrementIdentical()
	{
		++TotalIdenticalObjects;
	}

	/**
	 * Reduces the count of identical objects.
	 */
	public void correctIdentical()
	{
		// Has no lower bound. More calls than incrementIdentical make TotalIdenticalObjects
		// negative.
		--TotalIdenticalObjects;
	}

	/**
	 * Responsible for calculating the values that only apply at the end of the
	 * compare process.
	 */
	public void calculateRemainingStatistics()
	{
        // Updates are left out of the contrasted count. For example, 2 inserts, 1 delete and 3
        // moves give 6 contrasted objects.
        setTotalContrastedObjects( TotalInserts + TotalDeletes 
							+ TotalMoves );
        
        // Pass is only cleared here and never set back to true, so a second call cannot restore
        // it.
        if ( TotalContrastedObjects > 0 ) setPass( false );
        
        // Comparable objects are derived from whichever side has more comparisons. For example,
        // baseline 10, test 12 and 3 inserts give 9.
        if (TotalBaselineComparisons < TotalTestComparisons)
        {//If we have more new objects added, then the proper way to determine comparable objects is below
            setTotalComparableObjects(TotalTestComparisons - TotalInserts);
        }
        else
        if (TotalBaselineComparisons > TotalTestComparisons)
        {//We have less new objects added, but more have been deleted
            // For example, baseline 12, test 10 and 4 deletes give 8.
            setTotalComparableObjects(TotalBaselineComparisons - TotalDeletes);
        }
        else
        {//If we have the same number of objects, then the below calculation is correct
            // With equal sides only deletes are removed from the baseline. For example, 10 and 10
            // with 2 deletes and 2 inserts give 8.
            setTotalComparableObjects(TotalBaselineComparisons - TotalDeletes);
        }
        // Marks the pairing finished once the derived totals are set. Call this only after all
        // increments are done.
        setComplete( true );
        setSendToSummary( true );
    }

    @Override
    public long getTotalDifferences()
    {
        // Matches the contrasted count. Updates are not treated as differences.
        return getTotalInserts() + getTotalDeletes() + getTotalMoves();
    }

    @Override
    public long getTotalBaselineDifferences()
    {
        // Moves count on both sides, deletes only on the baseline side and inserts only on the
        // test side.
        return getTotalDeletes() + getTotalMoves();
    }

    @Override
    public long getTotalTestDifferences()
    {
        return getTotalInserts() + getTotalMoves();
    }

	///////////////////////////////////////////////////////////////////////////
	// Interface IMoveResults

    @Override
    public String getTotalMovesAsString()
	{
		return String.valueOf( TotalMoves );
	}

	@Override
	public long getTotalMoves()
	{
		return TotalMoves;
	}

	@Override
	public void setTotalMovesFromString( String value )
	{
		// Long.parseLong throws NumberFormatException on null or non-numeric text.
		setTotalMoves( Long.parseLong( value ) );
	}

    @Override
    public void setTotalMoves( long value )
	{
		TotalMoves = value;
	}

	///////////////////////////////////////////////////////////////////////////
	// Updates

    public String getTotalUpdatesAsString()
	{
		return String.valueOf( TotalUpdates );
	}

    public long getTotalUpdates()
	{
		return TotalUpdates;
	}

    public void setTotalUpdatesFromString( String value )
	{
		setTotalUpdates( Long.parseLong( value ) );
	}

    public void setTotalUpdates( long value )
	{
		TotalUpdates = value;
	}

	///////////////////////////////////////////////////////////////////////////
	// Overriden legacy properties

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Appends TotalMoves and TotalUpdates after the inherited attributes. The accessor names
		// in the list below must match the method names in this class.
		return concat( super.getEntryAttributes(), entryAttributes );
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		return concat( super.getEntryChildren(), entryChildren );
	}

	@Override
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat( super.getObsoleteValues(), obsoleteValues );
	}

	@Override
	public String getElementTag()
	{
		return "XML_RESULTS_PAIRING";
	}

    /**
     * Full list of this codes attributes.
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[]
    {
        new EntryAttribute( "TotalMoves", true, 
                            "getTotalMovesAsString", "setTotalMovesFromString" ),
        new EntryAttribute( "TotalUpdates", true, 
                            "getTotalUpdatesAsString", "setTotalUpdatesFromString" )
    };

    /**
     * Full list of this codes children.
     */
    static final EntryChild[] entryChildren = new EntryChild[]
    {
    };

    /**
     * Full list of this codes obsolete values.
     */
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{
	};
}
