/*
 * Groups template element entries under one name and comment, keeping them in a DMList that starts
 * empty. The single child descriptor names this class's list getter, setter and adder by string,
 * so those method names and the strings must change together. Version handling and the attribute
 * table follow the same pattern as the element class, under a tag of its own.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPTemplateElementDataSet extends DataModelListenerContainer implements IVersionableEntry
{
	private static final Integer CURRENT_VERSION = new Integer(1);
	private static final Integer DEFAULT_VERSION = new Integer(0);
	private Integer _DMVersion;

	public Integer getDMVersion()
	{
		return _DMVersion == null ? DEFAULT_VERSION : _DMVersion;
	}

	public void setDMVersion(Integer dmVersion)
	{
		this._DMVersion = dmVersion;
	}

	public Integer getCurrentDMVersion()
	{
		return CURRENT_VERSION;
	}

	private String _Name;
	private String _Comment;
	/**
	 * Starts as an empty list, so addElementData works on a new set without any setup.
	 */
	private DMList<DPTemplateElementData> _ELEMENTDATA = new DMList<DPTemplateElementData>();

	@Override
	public String getName()
	{
		return _Name;
	}

	public void setName(String name)
	{
		this._Name = name;
	}

	@Override
	public String getComment()
	{
		return _Comment;
	}

	@Override
	public void setComment(String comment)
	{
		this._Comment = comment;
	}

	public DMList<DPTemplateElementData> getELEMENTDATA()
	{
		return _ELEMENTDATA;
	}

	public void deleteELEMENTDATA()
	{
		// Leaves the list null. getELEMENTDATA then returns null, and addElementData throws
		// NullPointerException until emptyELEMENTDATA or setELEMENTDATA installs a list.
		_ELEMENTDATA = null;
	}

	public void emptyELEMENTDATA()
	{
		// Replaces the list rather than clearing it, so a reference obtained earlier still holds
		// the old elements.
		_ELEMENTDATA = new DMList<DPTemplateElementData>();
	}

	final static EntryAttribute[] entryAttributes =	{
			new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
   		new EntryAttribute("OID", true),
   		new EntryAttribute("Name", true),
   		new EntryAttribute("Comment") };

	final static EntryChild[] entryChildren =	{
   		new EntryChild(DPTemplateElementData.class, "getELEMENTDATA", "setELEMENTDATA", "addElementData", false, EntryPropertyType_ENUM.NON_EDITABLE) };

	final static ObsoleteValue[] obsoleteValues =	{};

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
		return "DP_TEMPLATE_ELEMENT_DATA_SET";
	}

	public void setELEMENTDATA(DMList<DPTemplateElementData> list)
	{
		// Keeps the caller's list itself, so later changes made through either reference are
		// shared.
		_ELEMENTDATA = list;
	}

	public void addElementData(DPTemplateElementData elementData)
	{
		getELEMENTDATA().add(elementData);
	}
}
