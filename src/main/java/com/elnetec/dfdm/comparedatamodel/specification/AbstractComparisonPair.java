package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Holds the base and test connection names, the mapping confidence and the options for one
 * comparison.
 */
public abstract class AbstractComparisonPair extends DataModelBaseWithXML
{
	///////////////////////////////////////////////////////////////////////////
	// Helpers

	protected void init( String baseConnName, String testConnName )
	{
		// The connection names are the only fields set here. Subclasses extend this with more
		// names.
		setBaseConnectionName( baseConnName );
		setTestConnectionName( testConnName );
	}

	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	public Float getMappingConfidenceLevel()
	{
		// May be null until it is set. It is serialised through Float.valueOf and marked
		// non-displayable.
		return _MappingConfidenceLevel;
	}
	public void setMappingConfidenceLevel( Float mappingConfidenceLevel )
	{
		_MappingConfidenceLevel = mappingConfidenceLevel;
	}

	/**
	 * @return Returns the baseConnectionName.
	 */
	public String getBaseConnectionName()
	{
		return _BaseConnectionName;
	}

	/**
	 * @param baseConnectionName
	 *            The baseConnectionName to set.
	 */
	public void setBaseConnectionName( String baseConnectionName )
	{
		this._BaseConnectionName = baseConnectionName;
	}

	/**
	 * @return Returns the testConnectionName.
	 */
	public String getTestConnectionName()
	{
		return _TestConnectionName;
	}

	/**
	 * @param testConnectionName
	 *            The testConnectionName to set.
	 */
	public void setTestConnectionName( String testConnectionName )
	{
		this._TestConnectionName = testConnectionName;
	}


	/**
	 * Contains the options set for this instance of an comparison pair record.<br>
	 *
	 * @return the current value of the Options property
	 */
	public AbstractBaseProcessingOptions getOptions()
	{
		return( _Options );
	}

	/**
	 * Sets the current value of the Options property.
	 *
	 * @param options
	 *            new value for the Options property
	 */
	public void setOptions( AbstractBaseProcessingOptions options )
	{
		// Options appears in neither the attribute nor the child list below, so those lists do not
		// carry it.
		this._Options = options;
	}

	///////////////////////////////////////////////////////////////////////////
	// Overridden base class functions

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Subclasses prepend this list to their own attributes. The order is OID, the connection
		// names, then the confidence level.
		return entryAttributes;
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

    public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	///////////////////////////////////////////////////////////////////////////
	// Members

	/**
	 * The confidence level for this mapping.<br>
	 */
	private Float _MappingConfidenceLevel;

	/**
	 * The name by which the corresponding base data connection is known.<br>
	 */
	private String _BaseConnectionName;

	/**
	 * The name by which the corresponding test data connection is known.<br>
	 */
	private String _TestConnectionName;

	/**
	 * Used to hold the options that have been set for this instance<br>
	 */
	private AbstractBaseProcessingOptions _Options;

	///////////////////////////////////////////////////////////////////////////
	// Entry Attributes

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
    {
			new EntryAttribute( "OID", true ),
			new EntryAttribute( "BaseConnectionName", true ),
			new EntryAttribute( "TestConnectionName", true ),
			new EntryAttribute( "MappingConfidenceLevel", true, Float.class, "valueOf",
					EntryPropertyType_ENUM.NON_DISPLAYABLE ), };

	static final EntryChild[] entryChildren = new EntryChild[]
	{
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{
	};

}
