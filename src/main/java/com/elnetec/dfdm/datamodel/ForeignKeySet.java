/*
 * Container entry with the tag FOREIGNKEY_SET that holds a name, a comment and a list of
 * ForeignKey children, and declares OID, Name and Comment as its attributes. The list is never
 * null: it starts empty, and setFOREIGNKEY replaces a null argument with a new empty list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class ForeignKeySet extends DataModelListenerContainer
{
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute( "OID", true ),
		new EntryAttribute( "Name", true ),
		new EntryAttribute( "Comment" )
	};

	/**
	 * Names getFOREIGNKEY, setFOREIGNKEY and addForeignKey as strings, so renaming those methods
	 * means updating this entry.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{
		new EntryChild( ForeignKey.class, "getFOREIGNKEY", "setFOREIGNKEY", "addForeignKey" )
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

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
		return "FOREIGNKEY_SET";
	}

	private String _Name;
	private String _Comment;
	private List<ForeignKey> _FOREIGNKEY = new ArrayList<ForeignKey>();

	/**
	 * @return String
	 */
	public String getName()
	{
		return _Name;
	}

	/**
	 * @param name String
	 */
	public void setName(String name)
	{
		_Name = name;
	}

	/**
	 * @return String
	 */
	@Override
	public String getComment()
	{
		return _Comment;
	}

	/**
	 * @param comment String
	 */
	@Override
	public void setComment(String comment)
	{
		_Comment = comment;
	}

	/**
	 * @return List
	 */
	public List<ForeignKey> getFOREIGNKEY()
	{
		// Returns the live list, not a copy, so changes made through it change this set.
		return _FOREIGNKEY;
	}

	/**
	 * @param list List
	 */
	public void setFOREIGNKEY(List<ForeignKey> list)
	{
		// Keeps the caller's list itself, so the caller's later changes show here. Example:
		// setFOREIGNKEY(null) followed by getFOREIGNKEY().size() gives 0.
		_FOREIGNKEY = (list != null) ? list : new ArrayList<ForeignKey>();
	}

	/**
	 * @param foreignKey ForeignKey
	 */
	public void addForeignKey(ForeignKey foreignKey)
	{
		// Goes through getFOREIGNKEY, so the new key lands in whichever list was last set.
		getFOREIGNKEY().add(foreignKey);
	}
}
