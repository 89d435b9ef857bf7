/*
 * Describes one aging rule with a name, version, owner, creation date and an editable comment. It
 * also holds one AgingElementSet and one AgingRuleLink, each by a single reference rather than a
 * list. Unlike the set classes, entryChildren lists these two children by class only, without
 * method-name strings. The DMVersion falls back to CURRENT_VERSION when unset.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class AgingRule extends DataModelBaseWithXML
		implements
			IVersionableEntry
{

	/**
	 * Serves both as the current version and as the fallback for an unset _DMVersion, so a fresh
	 * rule reports 0 from both getDMVersion and getCurrentDMVersion.
	 */
	private static final Integer CURRENT_VERSION = new Integer(0);
	private Integer _DMVersion;
	private String _Name;
	private String _Version;
	private String _Owner;
	private String _DateCreated;
	private String _Comment;
	/**
	 * Null until setAGINGRULELINK is called, and the same holds for _AgingElementSet; nothing here
	 * creates either object.
	 */
	private AgingRuleLink _AgingLink;
	private AgingElementSet _AgingElementSet;

	public Integer getDMVersion()
	{
		return _DMVersion == null ? CURRENT_VERSION : _DMVersion;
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

	public String getComment()
	{
		return _Comment;
	}

	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	public AgingRuleLink getAGINGRULELINK()
	{
		return _AgingLink;
	}

	public void setAGINGRULELINK(AgingRuleLink agingRuleLink)
	{
		_AgingLink = agingRuleLink;
	}

	public AgingElementSet getAGINGELEMENTSET()
	{
		return _AgingElementSet;
	}

	public void setAGINGELEMENTSET(AgingElementSet agingElementSet)
	{
		_AgingElementSet = agingElementSet;
	}

	/**
	 * Comment is the only attribute marked EDITABLE, while the rest are NON_EDITABLE or
	 * NON_DISPLAYABLE. The Owner and Comment entries pass false where the others pass true.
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
			new EntryAttribute("Comment", false, EntryPropertyType_ENUM.EDITABLE)};

	/**
	 * Lists AgingElementSet before AgingRuleLink, the reverse of the accessor order above; both
	 * entries pass true.
	 */
	static final EntryChild[] entryChildren = {
			new EntryChild(AgingElementSet.class, true),
			new EntryChild(AgingRuleLink.class, true)};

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
		return "AGING_RULE";
	}

}
