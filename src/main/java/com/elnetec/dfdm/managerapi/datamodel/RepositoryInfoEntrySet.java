/*
 * Holds a list of RepositoryInfoEntry objects and describes it to DataModelBaseWithXML under the
 * element tag REPOSITORY_INFO_ENTRY_SET. entryChildren names the list's getter, setter and adder
 * as strings and marks it NON_DISPLAYABLE. Renaming any of those three methods therefore means
 * updating the strings too.
 */
package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the repository info entries exposed as one child list under REPOSITORY_INFO_ENTRY_SET.
 */
public class RepositoryInfoEntrySet extends DataModelBaseWithXML
{
	private List<RepositoryInfoEntry> _RepositoryInfoEntry = new ArrayList<RepositoryInfoEntry>();

	public List<RepositoryInfoEntry> getRepositoryInfoEntry()
	{
		return _RepositoryInfoEntry;
	}

	public void setRepositoryInfoEntry(List<RepositoryInfoEntry> list)
	{
		// Replaces the list by reference. Passing null makes a later addRepositoryInfoEntry throw
		// NullPointerException.
		_RepositoryInfoEntry = list;
	}

	public void addRepositoryInfoEntry(RepositoryInfoEntry entry)
	{
		// Adds through the getter, so the entry lands in whichever list was last installed. The
		// default ArrayList keeps duplicates.
		getRepositoryInfoEntry().add(entry);
	}

	final static EntryChild[] entryChildren =
	{
		new EntryChild(RepositoryInfoEntry.class, "getRepositoryInfoEntry", "setRepositoryInfoEntry",
		               "addRepositoryInfoEntry", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};

	/**
	 * Empty because the set has no attributes of its own, only the child list.
	 */
	final static EntryAttribute[] entryAttributes = {};

	final static ObsoleteValue[] obsoleteValues = {};

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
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

	@Override
	public String getElementTag()
	{
		return "REPOSITORY_INFO_ENTRY_SET";
	}
}
