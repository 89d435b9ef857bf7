/*
 * Holds five text values, _TBOwner, _Creator, _TBName, _CheckName and _CheckCond, and lists them
 * in a static attribute table under the CHECK tag for the XML marshalling inherited from
 * DataModelBaseWithXML. Apart from plain getters and setters there is no logic, and no nested
 * elements or obsolete values are declared.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class Check extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "CHECK";
	private String _TBOwner;
	private String _Creator;
	private String _TBName;
	private String _CheckName;
	private String _CheckCond;
	
	public Check()
	{
	}
	
	public String get_CheckCond()
	{
		return _CheckCond;
	}

	public void set_CheckCond(String checkCond)
	{
		_CheckCond = checkCond;
	}

	public String get_CheckName()
	{
		return _CheckName;
	}

	public void set_CheckName(String checkName)
	{
		_CheckName = checkName;
	}

	public String get_Creator()
	{
		return _Creator;
	}

	public void set_Creator(String creator)
	{
		_Creator = creator;
	}

	public String get_TBName()
	{
		return _TBName;
	}

	public void set_TBName(String name)
	{
		_TBName = name;
	}

	public String get_TBOwner()
	{
		return _TBOwner;
	}

	public void set_TBOwner(String owner)
	{
		_TBOwner = owner;
	}

		
	/**
	 * The entries follow the field order, and each field is named by a string, so a rename needs a
	 * matching edit here that the compiler cannot check. _CheckCond is stored as plain text, and
	 * nothing here parses or checks it.
	 */
	static final EntryAttribute[] entryAttributes =
		{new EntryAttribute("TBOWNER", "_TBOwner", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("CREATOR", "_Creator", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("TBNAME", "_TBName", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("CHECKNAME", "_CheckName", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("CHECKCOND", "_CheckCond", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)};
		
	/**
	 * These zero-length arrays mean a CHECK element has no nested elements and no obsolete values.
	 */
	static final EntryChild[] entryChildren = new EntryChild[0];

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
	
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
		return CLASS_XML_TAG;
	}
	
}
