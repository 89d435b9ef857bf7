/*
 * Holds one aging entry as string properties (name, version, owner, creation date, type, value,
 * action, description) plus a data-model version number. The static entryAttributes, entryChildren
 * and obsoleteValues tables describe those properties to the entryholder framework. The get
 * methods at the end hand the same tables to every instance. The class is abstract, so only a
 * subclass can be created. No child entries are declared, which makes each element a leaf under
 * AgingElementSet's list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class AgingElement extends DataModelBaseWithXML
		implements
			IVersionableEntry
{

	/**
	 * Both constants are 0, so an element whose _DMVersion was never set reports the same version
	 * that getCurrentDMVersion returns.
	 */
	private static final Integer CURRENT_VERSION = new Integer(0);
	private static final Integer DEFAULT_VERSION = new Integer(0);
	/**
	 * Null until setDMVersion is called; getDMVersion substitutes DEFAULT_VERSION for null.
	 */
	private Integer _DMVersion;
	private String _Name;
	private String _Version;
	private String _Owner;
	private String _DateCreated;
	private String _Type;
	private String _Value;
	private String _Action;
	private String _Description;

	public String getType()
	{
		return _Type;
	}

	public void setType(String type)
	{
		_Type = type;
	}

	public String getValue()
	{
		return _Value;
	}

	public void setValue(String value)
	{
		_Value = value;
	}

	public String getAction()
	{
		return _Action;
	}

	public void setAction(String action)
	{
		_Action = action;
	}

	public String getDescription()
	{
		return _Description;
	}

	public void setDescription(String description)
	{
		_Description = description;
	}

	public Integer getDMVersion()
	{
		return _DMVersion == null ? DEFAULT_VERSION : _DMVersion;
	}

	public void setDMVersion(Integer dmVersion)
	{
		_DMVersion = dmVersion;
	}

	public Integer getCurrentDMVersion()
	{
		return CURRENT_VERSION;
	}

	public String getName()
	{
		return _Name;
	}

	public void setName(String _Name)
	{
		this._Name = _Name;
	}

	public String getVersion()
	{
		return _Version;
	}

	public void setVersion(String _Version)
	{
		this._Version = _Version;
	}

	public String getOwner()
	{
		return _Owner;
	}

	public void setOwner(String _Owner)
	{
		this._Owner = _Owner;
	}

	public String getDateCreated()
	{
		return _DateCreated;
	}

	public void setDateCreated(String _DateCreated)
	{
		this._DateCreated = _DateCreated;
	}

	/**
	 * Each name except OID matches a getter/setter pair in this class, for example "Name" with
	 * getName/setName. The array is one static instance that getEntryAttributes returns directly,
	 * so a write into it changes the description for every element.
	 */
	static final EntryAttribute[] entryAttributes = {
			new DMVersionAttribute("DMVersion",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("OID", true),
			new EntryAttribute("Name", true,
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("Version", true,
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("Owner", false,
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("DateCreated", true,
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("Type", true,
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("Value", true,
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("Action", true,
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("Description", true,
					EntryPropertyType_ENUM.NON_EDITABLE)};

	/**
	 * Empty, unlike AgingElementSet, which lists AgingElement as its child.
	 */
	static final EntryChild[] entryChildren = {};

	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	public String getElementTag()
	{
		return "AGING_ELEMENT";
	}

}
