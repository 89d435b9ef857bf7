/*
 * Wraps a list of RepositoryObjectEntry items for DataModelBaseWithXML and describes it through
 * static tables: one child descriptor that names the getter, setter and adder as strings, plus
 * empty attribute and obsolete-value tables. getEntryChildren, getEntryAttributes,
 * getObsoleteValues and getElementTag hand these shared arrays and the tag back unchanged, so
 * every instance reports the same metadata.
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
 * Holds the repository object entries exposed as one child list under REPOSITORY_OBJECT_ENTRY_SET.
 */
public class RepositoryObjectEntrySet extends DataModelBaseWithXML
{
	/**
	 * Starts as an empty list so addRepositoryObjectEntry works before any setter call.
	 */
	private List<RepositoryObjectEntry> _RepositoryObjectEntry = new ArrayList<RepositoryObjectEntry>();

	public List<RepositoryObjectEntry> getRepositoryObjectEntry()
	{
		return _RepositoryObjectEntry;
	}

	public void setRepositoryObjectEntry(List<RepositoryObjectEntry> list)
	{
		// Keeps the caller's list itself, not a copy, so later changes made through either
		// reference are shared, and adds after this call go into that list.
		_RepositoryObjectEntry = list;
	}

	public void addRepositoryObjectEntry(RepositoryObjectEntry entry)
	{
		getRepositoryObjectEntry().add(entry);
	}

	/**
	 * The three method-name strings must match the accessors above exactly; renaming an accessor
	 * without updating its string breaks the link between the descriptor and the method.
	 */
	final static EntryChild[] entryChildren =
	{
		new EntryChild(RepositoryObjectEntry.class, "getRepositoryObjectEntry", "setRepositoryObjectEntry",
		               "addRepositoryObjectEntry", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
		return "REPOSITORY_OBJECT_ENTRY_SET";
	}
}
