package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Adds base and test structure names to a comparison pair.
 */
public abstract class AbstractSchemaComparisonPair extends AbstractComparisonPair
{
	///////////////////////////////////////////////////////////////////////////
	// Helpers

	protected void init( String baseConnectionName, String testConnectionName,
						String baseStructureName, String testStructureName )
	{
		// Connection names are set first by the parent. The structure names are then set here.
		super.init( baseConnectionName, testConnectionName );
		setBaseStructureName( baseStructureName );
		setTestStructureName( testStructureName );
	}

	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	/**
	 * @return Returns the baseStructureName.
	 */
	public String getBaseStructureName()
	{
		return _BaseStructureName;
	}

	/**
	 * @param baseStructureName
	 *            The baseStructureName to set.
	 */
	public void setBaseStructureName( String baseStructureName )
	{
		// Accepts null without a check.
		this._BaseStructureName = baseStructureName;
	}

	/**
	 * @return Returns the testStructureName.
	 */
	public String getTestStructureName()
	{
		return _TestStructureName;
	}

	/**
	 * @param testStructureName
	 *            The testStructureName to set.
	 */
	public void setTestStructureName( String testStructureName )
	{
		this._TestStructureName = testStructureName;
	}

	@Override
	public abstract String getElementTag();

	///////////////////////////////////////////////////////////////////////////
	// Overridden base class functions

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// The resulting order is OID, the base and test connection names, confidence level, then
		// the base and test structure names.
		return concat( super.getEntryAttributes(), entryAttributes );
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		// Neither this class nor its parent lists children, so the result is empty.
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
	 * The name by which the corresponding base structure is known.<br>
	 */
	private String _BaseStructureName;

	/**
	 * The name by which the corresponding test structure is known.<br>
	 */
	private String _TestStructureName;

	///////////////////////////////////////////////////////////////////////////
	// Entry Attributes

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
    {
			new EntryAttribute( "BaseStructureName", true ),
			new EntryAttribute( "TestStructureName", true )
	};

	static final EntryChild[] entryChildren = new EntryChild[]
	{
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{
	};

}
