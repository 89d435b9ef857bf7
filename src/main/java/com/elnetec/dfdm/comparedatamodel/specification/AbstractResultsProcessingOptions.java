/*
 * Holds six options for a comparison run: whether inserts, deletes, updates and moves are
 * detected, and whether difference and identical data are persisted. Every flag starts true and
 * can be changed through init, a boolean setter, or a String setter that parses text, and each
 * also has a String getter. The entry attribute table lists those String getters and setters by
 * name, and getEntryAttributes joins it onto the empty list of AbstractBaseProcessingOptions.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class AbstractResultsProcessingOptions extends AbstractBaseProcessingOptions
{
	///////////////////////////////////////////////////////////////////////////
	// Helpers

	protected void init( boolean detectInserts, boolean detectDeletes,
							boolean detectUpdates, boolean detectMoves,
							boolean persistDifferenceData, boolean persistIdenticalData )
	{
		// Sets all six flags by position, overriding the true defaults. For example, init(true,
		// true, false, false, true, false) keeps insert and delete detection, turns off updates
		// and moves, and persists difference data but not identical data.
		setDetectInserts( detectInserts );
		setDetectDeletes( detectDeletes );
		setDetectUpdates( detectUpdates );
		setDetectMoves( detectMoves );
		setPersistDifferenceData( persistDifferenceData );
		setPersistIdenticalData( persistIdenticalData );
	}

	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	public boolean isDetectInserts()
	{
		return _DetectInserts;
	}

	public boolean isDetectDeletes()
	{
		return _DetectDeletes;
	}

	public boolean isDetectUpdates()
	{
		return _DetectUpdates;
	}

	public boolean isDetectMoves()
	{
		return _DetectMoves;
	}

	public boolean isPersistDifferenceData()
	{
		return _PersistDifferenceData;
	}

	public boolean isPersistIdenticalData()
	{
		return _PersistIdenticalData;
	}

	/**
	 * The boolean setters store their value without checks; these are the setters init calls.
	 */
	public void setDetectInserts( boolean val )
	{
		_DetectInserts = val;
	}

	public void setDetectDeletes( boolean val )
	{
		_DetectDeletes = val;
	}

	public void setDetectUpdates( boolean val )
	{
		_DetectUpdates = val;
	}

	public void setDetectMoves( boolean val )
	{
		_DetectMoves = val;
	}

	public void setPersistDifferenceData( boolean val )
	{
		_PersistDifferenceData = val;
	}

	public void setPersistIdenticalData( boolean persistIdenticalData )
	{
		_PersistIdenticalData = persistIdenticalData;
	}

	public String getDetectInsertsAsString()
	{
		// Boolean.toString gives "true" or "false", which the matching String setter reads back to
		// the same value.
		return Boolean.toString( _DetectInserts );
	}

	public String getDetectDeletesAsString()
	{
		return Boolean.toString( _DetectDeletes );
	}

	public String getDetectUpdatesAsString()
	{
		return Boolean.toString( _DetectUpdates );
	}

	public String getDetectMovesAsString()
	{
		return Boolean.toString( _DetectMoves );
	}

	public String getPersistDifferenceDataAsString()
	{
		return Boolean.toString( _PersistDifferenceData );
	}

	public String getPersistIdenticalDataAsString()
	{
		return Boolean.toString( _PersistIdenticalData );
	}

	public void setDetectInserts( String val )
	{
		// new Boolean(String) gives true only for "true" ignoring case, so "TRUE" sets the flag
		// while null, "yes" or "1" clear it instead of throwing.
		_DetectInserts = new Boolean( val ).booleanValue();
	}

	public void setDetectDeletes( String val )
	{
		_DetectDeletes = new Boolean( val ).booleanValue();
	}

	public void setDetectUpdates( String val )
	{
		_DetectUpdates = new Boolean( val ).booleanValue();
	}

	public void setDetectMoves( String val )
	{
		_DetectMoves = new Boolean( val ).booleanValue();
	}

	public void setPersistDifferenceData( String val )
	{
		_PersistDifferenceData = new Boolean( val ).booleanValue();
	}

	public void setPersistIdenticalData( String val )
	{
		_PersistIdenticalData = new Boolean( val ).booleanValue();
	}

	/**
	 * Left abstract so that each concrete options class names its own XML element.
	 */
	@Override
	public abstract String getElementTag();

	///////////////////////////////////////////////////////////////////////////
	// Overridden base class functions

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Passes the base class's empty array and this class's six attributes to concat.
		// Subclasses such as AbstractProcessingOptions reach this through super, so their own
		// attributes are added to these six.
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

	///////////////////////////////////////////////////////////////////////////
	// Members

	/**
	 * Holds the detect inserts setting.<br>
	 */
	private boolean _DetectInserts = true;

	/**
	 * Holds the detect deletes setting.<br>
	 */
	private boolean _DetectDeletes = true;

	/**
	 * Holds the detect updates setting.<br>
	 */
	private boolean _DetectUpdates = true;

	/**
	 * Holds the detect moves setting.<br>
	 */
	private boolean _DetectMoves = true;

	/**
	 * Whether or not the data for differences should be persisted.
	 */
	private boolean _PersistDifferenceData = true;

	/**
	 * Whether or not the data for identical objects should be persisted.
	 */
	private boolean _PersistIdenticalData = true;

	///////////////////////////////////////////////////////////////////////////
	// Entry Attributes

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
			new EntryAttribute( "DetectInserts", true,
					"getDetectInsertsAsString", "setDetectInserts" ),
			new EntryAttribute( "DetectDeletes", true,
					"getDetectDeletesAsString", "setDetectDeletes" ),
			new EntryAttribute( "DetectUpdates", true,
					"getDetectUpdatesAsString", "setDetectUpdates" ),
			new EntryAttribute( "DetectMoves", true,
					"getDetectMovesAsString", "setDetectMoves" ),
			new EntryAttribute( "PersistDifferenceData", true,
					"getPersistDifferenceDataAsString", "setPersistDifferenceData" ),
			new EntryAttribute( "PersistIdenticalData", true,
					"getPersistIdenticalDataAsString", "setPersistIdenticalData" )
	};

	/**
	 * Empty, so the child and obsolete-value chains through this class add nothing to what the
	 * base class returns.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{
	};

}
