/*
 * Groups AgingElement entries under a name, keeping them in a DMList. The entryChildren table
 * exposes that list to the entryholder framework through the accessors it names: getAGINGELEMENT,
 * setAGINGELEMENT and addAgingElement.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class AgingElementSet extends DataModelBaseWithXML
{

	private String _Name;
	private DMList<AgingElement> _AGINGELEMENT = new DMList<AgingElement>();

	public String getName()
	{
		return _Name;
	}

	public void setName(String _Name)
	{
		this._Name = _Name;
	}

	public DMList<AgingElement> getAGINGELEMENT()
	{
		return _AGINGELEMENT;
	}

	public void setAGINGELEMENT(DMList<AgingElement> list)
	{
		_AGINGELEMENT = list;
	}

	public void addAgingElement(AgingElement agingElement)
	{
		_AGINGELEMENT.add(agingElement);
	}

	/**
	 * Leaves the list null, so getAGINGELEMENT returns null and addAgingElement throws
	 * NullPointerException until emptyAgingElement or setAGINGELEMENT supplies a list.
	 */
	public void deleteAgingElement()
	{
		_AGINGELEMENT = null;
	}

	public void emptyAgingElement()
	{
		_AGINGELEMENT = new DMList<AgingElement>();
	}

	static final EntryAttribute[] entryAttributes = {
			new EntryAttribute("OID", true),
			new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_EDITABLE)};

	/**
	 * The three method-name strings must keep matching the accessors above exactly; renaming a
	 * method without changing its string here breaks the link.
	 */
	static final EntryChild[] entryChildren = {new EntryChild(
			AgingElement.class, "getAGINGELEMENT", "setAGINGELEMENT",
			"addAgingElement", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)};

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
		return "AGING_ELEMENT_SET";
	}

}
