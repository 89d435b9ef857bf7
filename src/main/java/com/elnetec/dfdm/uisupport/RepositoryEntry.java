/*
 * Holds the fields of one listed repository object as given to the constructor, with read access
 * to most of them.
 */
package com.elnetec.dfdm.uisupport;

/**
 * One object listed from the repository: name, object id, creation date, owner, description and
 * object type.
 */
public class RepositoryEntry
{
	String name;
	String objectID;
	Object createDate;
	String owner;
	String description;
	String objectType;

	public RepositoryEntry(String name, Object objectID, Object createDate, String owner, String description, String objectType)
	{
		this.name = name;
		// The id may come in as any object, for example a number; it is kept as its text, and null
		// stays null.
		this.objectID = objectID == null ? null : objectID.toString();
		// The creation date is kept as the object passed in, without conversion.
		this.createDate = createDate;
		this.owner = owner;
		this.description = description;
		this.objectType = objectType;
	}

	public String getName()
	{
		return name;
	}

	public String getObjectID()
	{
		return objectID;
	}

	public String getOwner()
	{
		return owner;
	}

	public String getDescription()
	{
		return description;
	}

	public String getObjectType()
	{
		return objectType;
	}
}
