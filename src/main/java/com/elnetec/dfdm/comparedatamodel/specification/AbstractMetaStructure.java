/*
 * Abstract named meta structure persisted through DataModelBaseWithXML, with OID and Name entry
 * attributes and no children or obsolete values. Subclasses call init to set the name, which is
 * the only state held here.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public abstract class AbstractMetaStructure extends DataModelBaseWithXML
{
	///////////////////////////////////////////////////////////////////////////
	// Helpers

	protected void init( String name )
	{
		// init only routes through setName, so a subclass that overrides setName also sees the
		// value passed here.
		setName( name );
	}

	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	public String getName()
	{
		return _Name;
	}

	public void setName( String name )
	{
		this._Name = name;
	}

	///////////////////////////////////////////////////////////////////////////
	// Overridden base class functions

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Returns the static array as is; no super call is made, so nothing from the parent is
		// merged in at this level.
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

	private String _Name;

	///////////////////////////////////////////////////////////////////////////
	// Entry Attributes

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
			new EntryAttribute( "OID", true ),
			new EntryAttribute( "Name", true ),
	};

	static final EntryChild[] entryChildren = new EntryChild[]
	{
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{
	};
}
