/*
 * Adds ten more XML attributes to the foreign key entry of ForeignKeyBase: a DBMS type, the state
 * flags DefaultExcluded, Deleted, Excluded, Invalid, Modified and New, DependentsToFetch, Type and
 * Comment. Each value sits in a private field with a plain getter and setter that does no
 * checking, so any value, null included, is stored as given. getEntryAttributes and
 * getObsoleteValues join the base class's arrays to this class's own through concat. The child
 * entries and the element tag are the same as in the base class.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DBMSType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class ForeignKey extends ForeignKeyBase
{
	/**
	 * Hides ForeignKeyBase.entryAttributes, so inside this class the plain name means this array;
	 * the base array is reached only through super.getEntryAttributes(). The enum-typed entries
	 * name their converter "parse" as a string, so Boolean_ENUM and DBMSType_ENUM must keep a
	 * method of that name.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute( "DBMSType", true, DBMSType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "DefaultExcluded", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "Deleted", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "DependentsToFetch" ),
		new EntryAttribute( "Excluded", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "Invalid", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "Modified", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "New", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "Type" ),
		new EntryAttribute( "Comment" )
	};

	/**
	 * Empty, so getObsoleteValues adds nothing to what the base class returns.
	 */
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		// ForeignKey declares no entryChildren, so this name resolves to the static field
		// inherited from ForeignKeyBase, the single AssociationSet child.
		return entryChildren;
	}

	@Override
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	@Override
	public String getElementTag()
	{
		// Returns the same tag as ForeignKeyBase, so both levels report one element name.
		return "FOREIGNKEY";
	}

	/**
	 * The enum fields are null after construction, not a false or default constant, until a setter
	 * assigns them.
	 */
	private DBMSType_ENUM _DBMSType;
	private Boolean_ENUM _DefaultExcluded;
	private Boolean_ENUM _Deleted;
	private String _DependentsToFetch;
	private Boolean_ENUM _Excluded;
	private Boolean_ENUM _Invalid;
	private Boolean_ENUM _Modified;
	private Boolean_ENUM _New;
	private String _Type;
	private String _Comment;

	/**
	 * @return DBMSType_ENUM
	 */
	public DBMSType_ENUM getDBMSType()
	{
		return _DBMSType;
	}

	/**
	 * @param dbmsType DBMSType_ENUM
	 */
	public void setDBMSType(DBMSType_ENUM dbmsType)
	{
		_DBMSType = dbmsType;
	}

	/**
	 * @return Boolean_ENUM
	 */
	public Boolean_ENUM getDefaultExcluded()
	{
		return _DefaultExcluded;
	}

	/**
	 * @param defaultExcluded Boolean_ENUM
	 */
	public void setDefaultExcluded(Boolean_ENUM defaultExcluded)
	{
		_DefaultExcluded = defaultExcluded;
	}

	/**
	 * @return Boolean_ENUM
	 */
	public Boolean_ENUM getDeleted()
	{
		return _Deleted;
	}

	/**
	 * @param deleted Boolean_ENUM
	 */
	public void setDeleted(Boolean_ENUM deleted)
	{
		_Deleted = deleted;
	}

	/**
	 * @return String
	 */
	public String getDependentsToFetch()
	{
		return _DependentsToFetch;
	}

	/**
	 * @param dependentsToFetch String
	 */
	public void setDependentsToFetch(String dependentsToFetch)
	{
		_DependentsToFetch = dependentsToFetch;
	}

	/**
	 * @return Boolean_ENUM
	 */
	public Boolean_ENUM getExcluded()
	{
		return _Excluded;
	}

	/**
	 * @param excluded Boolean_ENUM
	 */
	public void setExcluded(Boolean_ENUM excluded)
	{
		_Excluded = excluded;
	}

	/**
	 * @return Boolean_ENUM
	 */
	public Boolean_ENUM getInvalid()
	{
		return _Invalid;
	}

	/**
	 * @param invalid Boolean_ENUM
	 */
	public void setInvalid(Boolean_ENUM invalid)
	{
		_Invalid = invalid;
	}

	/**
	 * @return Boolean_ENUM
	 */
	public Boolean_ENUM getModified()
	{
		return _Modified;
	}

	/**
	 * @param modified Boolean_ENUM
	 */
	public void setModified(Boolean_ENUM modified)
	{
		_Modified = modified;
	}

	/**
	 * @return Boolean_ENUM
	 */
	public Boolean_ENUM getNew()
	{
		return _New;
	}

	/**
	 * @param _new Boolean_ENUM
	 */
	public void setNew(Boolean_ENUM _new)
	{
		_New = _new;
	}

	/**
	 * @return String
	 */
	public String getType()
	{
		return _Type;
	}

	/**
	 * @param type String
	 */
	public void setType(String type)
	{
		_Type = type;
	}

	/**
	 * @return String
	 */
	@Override
	public String getComment()
	{
		// Overrides a Comment accessor declared higher in the hierarchy; the value is kept in this
		// class's own _Comment field.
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
}
