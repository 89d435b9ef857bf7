/*
 * Holds a name, a comment and a DMList of Argument entries; unlike the other sets here it extends
 * DataModelListenerContainer. entryChildren links the list to the entryholder framework through
 * the methods it names: getARGUMENT, setARGUMENT and addArgument.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class ArgumentSet extends DataModelListenerContainer
{

	private String _Name;
	private String _Comment;
	private DMList<Argument> _ARGUMENT = new DMList<Argument>();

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

	public DMList<Argument> getARGUMENT()
	{
		return _ARGUMENT;
	}

	/**
	 * Sets the list to null, so getARGUMENT returns null and addArgument, which adds through that
	 * getter, throws NullPointerException until emptyARGUMENT or setARGUMENT provides a list.
	 */
	public void deleteARGUMENT()
	{
		_ARGUMENT = null;
	}

	public void emptyARGUMENT()
	{
		_ARGUMENT = new DMList<Argument>();
	}

	static final EntryAttribute[] entryAttributes = {
			new EntryAttribute("OID", true), new EntryAttribute("Name", true),
			new EntryAttribute("Comment")};

	/**
	 * The strings must match this class's method names exactly, including setARGUMENT and
	 * addArgument, which are defined below the table.
	 */
	static final EntryChild[] entryChildren = {new EntryChild(Argument.class,
			"getARGUMENT", "setARGUMENT", "addArgument", false,
			EntryPropertyType_ENUM.NON_EDITABLE)};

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
		return "ARGUMENT_SET";
	}

	public void setARGUMENT(DMList<Argument> list)
	{
		_ARGUMENT = list;
	}

	public void addArgument(Argument argument)
	{
		getARGUMENT().add(argument);
	}

}
