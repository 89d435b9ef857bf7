/*
 * Adds three text-matching flags (ignore leading spaces, trailing spaces and case) to the detect
 * and persist flags of AbstractResultsProcessingOptions. Each flag has a boolean setter for code,
 * plus a String getter and String setter named in the entry attribute table so it can travel as
 * text. init fills all nine flags in one call, and the entry arrays chain through concat up to the
 * empty root arrays.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class AbstractProcessingOptions extends AbstractResultsProcessingOptions
{
	///////////////////////////////////////////////////////////////////////////
	// Helpers

	protected void init( boolean ignoreLeadingSpaces,
							boolean ignoreTrailingSpaces,
							boolean ignoreCaseSensitive,
							boolean detectInserts,
							boolean detectDeletes,
							boolean detectUpdates,
							boolean detectMoves,
							boolean persistDifferenceData,
							boolean persistIdenticalData )
	{
		// The parent init receives the six detect and persist flags, which come last in this
		// signature, and the three ignore flags, which come first, are set after it. For example,
		// init(true, false, false, true, true, true, true, true, false) ignores only leading
		// spaces and turns off persisting identical data.
		super.init( detectInserts, detectDeletes, detectUpdates, detectMoves, persistDifferenceData, persistIdenticalData );
		setIgnoreLeadingSpaces( ignoreLeadingSpaces );
		setIgnoreTrailingSpaces( ignoreTrailingSpaces );
		setIgnoreCaseSensitive( ignoreCaseSensitive );
	}

	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	public boolean isIgnoreCaseSensitive()
	{
		return ignoreCaseSensitive;
	}

	public void setIgnoreCaseSensitive( boolean ignoreCaseSensitive )
	{
		this.ignoreCaseSensitive = ignoreCaseSensitive;
	}

	/**
	 * This is the text form used by the IgnoreCaseSensitive entry attribute, which names this
	 * getter and the String overload of setIgnoreCaseSensitive.
	 */
	public String getIgnoreCaseSensitiveAsString()
	{
		return Boolean.toString( ignoreCaseSensitive );
	}

	public void setIgnoreCaseSensitive( String val )
	{
		// new Boolean(String) yields true only for "true" in any letter case. Null, empty or any
		// other text yields false, so malformed input clears the flag rather than failing.
		ignoreCaseSensitive = new Boolean( val ).booleanValue();
	}


	public boolean isIgnoreTrailingSpaces()
	{
		return ignoreTrailingSpaces;
	}

	public void setIgnoreTrailingSpaces( boolean ignoreTrailingSpaces )
	{
		this.ignoreTrailingSpaces = ignoreTrailingSpaces;
	}

	public String getIgnoreTrailingSpacesAsString()
	{
		return Boolean.toString( ignoreTrailingSpaces );
	}

	public void setIgnoreTrailingSpaces( String val )
	{
		ignoreTrailingSpaces = new Boolean( val ).booleanValue();
	}


	public boolean isIgnoreLeadingSpaces()
	{
		return ignoreLeadingSpaces;
	}

	public void setIgnoreLeadingSpaces( boolean stripLeadingSpaces )
	{
		this.ignoreLeadingSpaces = stripLeadingSpaces;
	}

	public String getIgnoreLeadingSpacesAsString()
	{
		return Boolean.toString( ignoreLeadingSpaces );
	}

	public void setIgnoreLeadingSpaces( String val )
	{
		ignoreLeadingSpaces = new Boolean( val ).booleanValue();
	}


	@Override
	public abstract String getElementTag();

	///////////////////////////////////////////////////////////////////////////
	// Overridden base class functions

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Hands the inherited attribute list and this class's three flag attributes to concat, so
		// the six detect and persist attributes from the parent are kept.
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
	 * Indicates whether the compare process should ignore leading spaces
	 * or not.
	 */
	private boolean ignoreLeadingSpaces = false;

	/**
	 * Indicates whether the compare process should ignore trailing spaces
	 * or not.
	 */
	private boolean ignoreTrailingSpaces = false;

	/**
	 * Indicates whether the compare process should ignore case sensitive data
	 * or not.
	 */
	private boolean ignoreCaseSensitive = false;

	///////////////////////////////////////////////////////////////////////////
	// Entry Attributes

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
			new EntryAttribute( "IgnoreLeadingSpaces", true,
					"getIgnoreLeadingSpacesAsString", "setIgnoreLeadingSpaces" ),
			new EntryAttribute( "IgnoreTrailingSpaces", true,
					"getIgnoreTrailingSpacesAsString", "setIgnoreTrailingSpaces" ),
			new EntryAttribute( "IgnoreCaseSensitive", true,
					"getIgnoreCaseSensitiveAsString", "setIgnoreCaseSensitive" )
	};

	static final EntryChild[] entryChildren = new EntryChild[]
	{
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{
	};

}
