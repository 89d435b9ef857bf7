/*
 * Describes one argument by its usage, type, optional sub-type, name, comment and editable value.
 * The entryAttributes table names each enum class with its "parse" method for the Usage, Type and
 * SubType entries. isField and isRecord split IN_OUT arguments by whether their type is RECORD.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class Argument extends DataModelBaseWithXML
{

	private UsageType_ENUM _Usage;
	private ArgumentType_ENUM _Type;
	private ArgumentType_ENUM _SubType;
	private String _Name;
	private String _Comment;
	private String _Value;

	public UsageType_ENUM getUsage()
	{
		return _Usage;
	}

	public void setUsage(UsageType_ENUM _Usage)
	{
		this._Usage = _Usage;
	}

	public ArgumentType_ENUM getType()
	{
		return _Type;
	}

	public void setType(ArgumentType_ENUM _Type)
	{
		this._Type = _Type;
	}

	public ArgumentType_ENUM getSubType()
	{
		return _SubType;
	}

	public void setSubType(ArgumentType_ENUM _SubType)
	{
		this._SubType = _SubType;
	}

	public String getName()
	{
		return _Name;
	}

	public void setName(String _Name)
	{
		this._Name = _Name;
	}

	public String getComment()
	{
		return _Comment;
	}

	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	public String getValue()
	{
		return _Value;
	}

	public void setValue(String value)
	{
		_Value = value;
	}

	static final EntryAttribute[] entryAttributes = {
			new EntryAttribute("OID", true),
			new EntryAttribute("Usage", true, UsageType_ENUM.class, "parse",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("Type", true, ArgumentType_ENUM.class, "parse",
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("SubType", false, ArgumentType_ENUM.class,
					"parse", EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("Value", false, EntryPropertyType_ENUM.EDITABLE),
			new EntryAttribute("Name", true,
					EntryPropertyType_ENUM.NON_EDITABLE),
			new EntryAttribute("Comment")};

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
		return "ARGUMENT";
	}

	/**
	 * The enum constants are the receivers of equals, so a null usage or type throws no exception.
	 * A null usage returns false, while IN_OUT with a null type returns true because
	 * RECORD.equals(null) is false. The method is final, so subclasses cannot redefine it.
	 */
	public final boolean isField()
	{
		if (UsageType_ENUM.IN_OUT.equals(getUsage())
				&& !ArgumentType_ENUM.RECORD.equals(getType()))
			return true;
		return false;
	}

	/**
	 * Complement of isField for IN_OUT arguments: usage IN_OUT with type RECORD gives isRecord
	 * true and isField false. Any other usage, including null, makes both false.
	 */
	public boolean isRecord()
	{
		if (UsageType_ENUM.IN_OUT.equals(getUsage())
				&& ArgumentType_ENUM.RECORD.equals(getType()))
			return true;
		return false;
	}

}
