/*
 * Abstract named data connection, persisted through DataModelBaseWithXML with two entry
 * attributes, OID and Name, and no children or obsolete values. Subclasses supply the connection
 * type and element tag. The name is the only state held here and stays null until setName is
 * called.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public abstract class AbstractDataConnection extends DataModelBaseWithXML implements IDataModelNamedEntry, IDataModelEntry
{
	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	public abstract CompareProConnectionType_ENUM getConnectionType();

	/**
	 * Satisfies the named-entry interface by returning whatever setName last stored, with no
	 * defaulting or trimming.
	 */
	@Override
	public String getName()
	{
		return _Name;
	}

	@Override
	public void setName( String name )
	{
		this._Name = name;
	}

	@Override
	public abstract String getElementTag();

	///////////////////////////////////////////////////////////////////////////
	// Overridden base class functions

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Returns the static array directly. A subclass that adds attributes must concat its own
		// onto this result to keep OID and Name.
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
