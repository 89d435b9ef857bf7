/*
 * Holds a flat record describing one repository object: name, type, owner, numeric id, creation
 * stamp and description. It is either filled field by field or copied from a RepositoryObject. The
 * entryAttributes array lists six of those fields for the entry-holder save and set support.
 * toRepositoryObject copies the same six values back into a new RepositoryObject.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.managerapi.ManagerException;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A CompareSpecRepositoryObject object for containing Repository Information.
 */

public class CompareSpecRepositoryObject
	extends DataModelBaseWithXML
{
	private String _Name;
	private String _Type;
	private String _Owner;
	/**
	 * Stored boxed and null until set. getObjectId and getCreateDate unbox it, so they throw
	 * NullPointerException on an object built with the no-arg constructor and never given these
	 * values.
	 */
	private Integer _ObjectId;
	private Integer _CreateDate;
	private String _Description;
	/**
	 * A raw list of children. It is not named in entryAttributes or entryChildren, and
	 * toRepositoryObject does not copy it.
	 */
	private List _Children = new ArrayList();

	/**
	 * Leaves every field null except the children list.
	 */
	public CompareSpecRepositoryObject()
	{

	}

	/**
	 * Creates a new CompareSpecRepositoryObject with the given values.
	 */
	public CompareSpecRepositoryObject(
		String name,
		String type,
		String owner,
		int objUniqueId,
		int createDate,
		String descr )
	{
		setName( name );
		setType( type );
		setOwner( owner );
		setObjectId( objUniqueId );
		setCreateDate( createDate );
		setDescription( descr );
	}

	public CompareSpecRepositoryObject(
		RepositoryObject repObj )
	{
		// Copies the five plain values straight from the source object.
		setName( repObj.getRepObjectName() );
		setType( repObj.getRepObjectType() );
		setOwner( repObj.getOwner() );
		setObjectId( repObj.getRepObjectId() );
		setCreateDate( repObj.getCreateDate() );

		try
		{
			// The named attribute is cast to String, so a non-String value would throw
			// ClassCastException. That exception is not caught here.
			this.setDescription( (String) repObj.getNamedAttribute( "Description" ) );
		}
		catch (ManagerException e)
		{
			// Only a ManagerException from the lookup is handled; it leaves the description empty
			// rather than null.
			this.setDescription( "" );
		}
	}

	public List getChildren()
	{
		return _Children;
	}

	public void addChildren(
		RepositoryObjectEntry child )
	{
		this.getChildren().add( child );
	}

	public int getCreateDate()
	{
		// Unboxes the stored value, so this throws NullPointerException if no create date was ever
		// set.
		return _CreateDate.intValue();
	}

	public String getDescription()
	{
		return _Description;
	}

	public String getName()
	{
		return _Name;
	}

	public String getOwner()
	{
		return _Owner;
	}

	public String getType()
	{
		return _Type;
	}

	public int getObjectId()
	{
		return _ObjectId.intValue();
	}

	public void setChildren(
		List children )
	{
		_Children = children;
	}

	public void setCreateDate(
		int createDate )
	{
		// The int overload stores the value unchanged.
		_CreateDate = new Integer( createDate );
	}

	public void setCreateDate(
		String createDate )
	{
		// Parses decimal text: "42" stores 42, while "abc" or null throws NumberFormatException.
		_CreateDate = new Integer( createDate );
	}

	public void setDescription(
		String description )
	{
		_Description = description;
	}

	public void setName(
		String name )
	{
		_Name = name;
	}

	public void setOwner(
		String owner )
	{
		_Owner = owner;
	}

	public void setType(
		String type )
	{
		_Type = type;
	}

	public void setObjectId(
		int uniqueId )
	{
		_ObjectId = new Integer( uniqueId );
	}

	public void setObjectId(
		String uniqueId )
	{
		// Same parsing as the String create-date setter. Non-numeric text throws
		// NumberFormatException and leaves the old id in place.
		_ObjectId = new Integer( uniqueId );
	}

	// ***********************************************************
	// Methods needed for Entry Holder's Save and Set support
	// ***********************************************************

	/**
	 * Child entries.
	 */
	static final EntryChild[] entryChildren =
		{

		};
	/** Array of EntryAttribute objects for each attribute of this object. */
	static final EntryAttribute[] entryAttributes =
		{
			new EntryAttribute( "Name", true ),
			new EntryAttribute( "Type", true ),
			new EntryAttribute( "Owner", true ),
			new EntryAttribute( "ObjectId", true ),
			new EntryAttribute( "CreateDate", true ),
			new EntryAttribute( "Description", true )

		};

	/**
	 * Empty, so no legacy values are declared for this entry.
	 */
	static final ObsoleteValue[] obsoleteValues =
		{

		};

	/**
	 * Returns the attributes of this entry.
	 * 
	 * @return The attribute array.
	 */
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	/**
	 * Returns the children of this entry.
	 * 
	 * @return The child entry array.
	 */
	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	/**
	 * Returns the obsolete values.
	 * 
	 * @return The obsolete value array.
	 */
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	// ***********************************************************
	// XML Support Methods
	// ***********************************************************

	@Override
	public String getElementTag()
	{
		// Fixed tag under which this entry is written as an XML element.
		return "COMPARE_SPEC_REPOSITORY_OBJECT_ENTRY";
	}

	/**
	 * Creates a RepositoryObject object based on the data in a CompareSpecRepositoryObject object.
	 * 
	 * @return RepositoryObject
	 */
	public RepositoryObject toRepositoryObject()
	{
		// Produces a fresh object on each call. Because getObjectId and getCreateDate unbox, this
		// throws NullPointerException when either of those values is unset.
		RepositoryObject ro = new RepositoryObject();
		ro.setRepObjectId( this.getObjectId() );
		ro.setRepObjectName( this.getName() );
		ro.setRepObjectType( this.getType() );
		ro.setOwner( this.getOwner() );
		ro.setCreateDate( this.getCreateDate() );
		ro.setDescription( this.getDescription() );

		return ro;
	}
}
