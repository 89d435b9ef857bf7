package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * A <code>RepositoryObjectEntry</code> is an entry in the Repository: the name, type, owner, unique
 * ID, creation date and description of a repository object, with the entries it links to as
 * children.
 */
public class RepositoryObjectEntry extends DataModelBaseWithXML
{
	private String _Name;
	private String _Type;
	private String _Owner;
	private int _ObjectId;
	private int _CreateDate;
	private String _Description;
	private List<RepositoryObjectEntry> _Children = new ArrayList<RepositoryObjectEntry>();

	/**
	 * Create a <code>RepositoryObjectEntry</code> object with default values.
	 */
	public RepositoryObjectEntry()
	{
	}

	/**
	 * @param name - Repository Object Name.
	 * @param type - Repository Object Type.
	 * @param owner - The owner of the Repository Object.
	 * @param objUniqueId - The Unique ID of the Repository Object.
	 * @param createDate - The creation date.
	 * @param descr - A description for the Repository Object Entry.
	 */
	public RepositoryObjectEntry(String name, String type, String owner, int objUniqueId, int createDate, String descr)
	{
		setName(name);
		setType(type);
		setOwner(owner);
		setObjectId(objUniqueId);
		setCreateDate(createDate);
		setDescription(descr);
	}

	public String getName()
	{
		return _Name;
	}

	public void setName(String name)
	{
		_Name = name;
	}

	public String getType()
	{
		return _Type;
	}

	public void setType(String type)
	{
		_Type = type;
	}

	public String getOwner()
	{
		return _Owner;
	}

	public void setOwner(String owner)
	{
		_Owner = owner;
	}

	public int getObjectId()
	{
		return _ObjectId;
	}

	public String getObjectIdAsString()
	{
		return String.valueOf(_ObjectId);
	}

	public void setObjectId(int objectId)
	{
		_ObjectId = objectId;
	}

	/**
	 * Used as the XML setter; text that does not parse leaves the ID unchanged.
	 */
	public void setObjectId(String objectId)
	{
		try
		{
			setObjectId(Integer.parseInt(objectId));
		}
		catch (Exception e) {}
	}

	public int getCreateDate()
	{
		return _CreateDate;
	}

	public String getCreateDateAsString()
	{
		return String.valueOf(_CreateDate);
	}

	public void setCreateDate(int createDate)
	{
		_CreateDate = createDate;
	}

	/**
	 * Used as the XML setter; text that does not parse leaves the date unchanged.
	 */
	public void setCreateDate(String createDate)
	{
		try
		{
			setCreateDate(Integer.parseInt(createDate));
		}
		catch (Exception e) {}
	}

	public String getDescription()
	{
		return _Description;
	}

	public void setDescription(String description)
	{
		_Description = description;
	}

	public List<RepositoryObjectEntry> getChildren()
	{
		return _Children;
	}

	public void setChildren(List<RepositoryObjectEntry> children)
	{
		_Children = children;
	}

	public void addChildren(RepositoryObjectEntry child)
	{
		getChildren().add(child);
	}

	final static EntryAttribute[] entryAttributes =
	{
		new EntryAttribute("Name", true),
		new EntryAttribute("Type", true),
		new EntryAttribute("Owner", true),
		new EntryAttribute("ObjectId", true, "getObjectIdAsString", "setObjectId"),
		new EntryAttribute("CreateDate", true, "getCreateDateAsString", "setCreateDate"),
		new EntryAttribute("Description", true)
	};

	final static EntryChild[] entryChildren =
	{
		new EntryChild(RepositoryObjectEntry.class, "getChildren", "setChildren", "addChildren", false,
		               EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};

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
		return "REPOSITORY_OBJECT_ENTRY";
	}
}
