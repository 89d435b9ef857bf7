/*
 * Foreign key entry of the data model. It declares nine XML attributes (OID, creator, delete and
 * update rules, dependent, name, parent, referenced creator, relation name) and one AssociationSet
 * child. Every value except OID is kept in a private field with plain accessors, and the entry
 * reports the element tag FOREIGNKEY. ForeignKey builds on these arrays through its super calls.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class ForeignKeyBase extends DataModelBaseWithXML
{
	/**
	 * DeleteRule is converted through DeleteRule_ENUM's parse method, named by string, while
	 * UpdateRule stays a plain String. The Parent entry is the only one that mentions RefTable,
	 * the name used by the _RefTable accessors below.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute( "OID", true ),
		new EntryAttribute( "Creator", true ),
		new EntryAttribute( "DeleteRule", false, DeleteRule_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "Dependent", true ),
		new EntryAttribute( "Name", true ),
		new EntryAttribute( "Parent", "RefTable", true, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "RefCreator", true ),
		new EntryAttribute( "RelName" ),
		new EntryAttribute( "UpdateRule" )
	};

	/**
	 * The accessors are named as strings and must match getASSOCIATIONSET and setASSOCIATIONSET
	 * exactly, case included.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{
		new EntryChild( AssociationSet.class, "getASSOCIATIONSET", "setASSOCIATIONSET" )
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

	/**
	 * ForeignKey overrides this and joins the result to its own array through concat.
	 */
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	@Override
	public String getElementTag()
	{
		return "FOREIGNKEY";
	}

	private String _Creator;
	private DeleteRule_ENUM _DeleteRule;
	private String _Dependent;
	private String _Name;
	private String _RefCreator;
	private String _RefTable;
	private String _RelName;
	private String _UpdateRule;
	/**
	 * A single child object, null after construction; unlike the list in ForeignKeySet, it gets no
	 * default instance.
	 */
	private AssociationSet _ASSOCIATIONSET;

	/**
	 * @return String
	 */
	public String getCreator()
	{
		return _Creator;
	}

	/**
	 * @param creator String
	 */
	public void setCreator(String creator)
	{
		_Creator = creator;
	}

	/**
	 * @return DeleteRule_ENUM
	 */
	public DeleteRule_ENUM getDeleteRule()
	{
		return _DeleteRule;
	}

	/**
	 * @param deleteRule DeleteRule_ENUM
	 */
	public void setDeleteRule(DeleteRule_ENUM deleteRule)
	{
		_DeleteRule = deleteRule;
	}

	/**
	 * @return String
	 */
	public String getDependent()
	{
		return _Dependent;
	}

	/**
	 * @param dependent String
	 */
	public void setDependent(String dependent)
	{
		_Dependent = dependent;
	}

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
	public String getRefCreator()
	{
		return _RefCreator;
	}

	/**
	 * @param refCreator String
	 */
	public void setRefCreator(String refCreator)
	{
		_RefCreator = refCreator;
	}

	/**
	 * @return String
	 */
	public String getRefTable()
	{
		return _RefTable;
	}

	/**
	 * @param refTable String
	 */
	public void setRefTable(String refTable)
	{
		_RefTable = refTable;
	}

	/**
	 * @return String
	 */
	public String getRelName()
	{
		return _RelName;
	}

	/**
	 * @param relName String
	 */
	public void setRelName(String relName)
	{
		_RelName = relName;
	}

	/**
	 * @return String
	 */
	public String getUpdateRule()
	{
		return _UpdateRule;
	}

	/**
	 * @param updateRule String
	 */
	public void setUpdateRule(String updateRule)
	{
		_UpdateRule = updateRule;
	}

	/**
	 * @return AssociationSet
	 */
	public AssociationSet getASSOCIATIONSET()
	{
		return _ASSOCIATIONSET;
	}

	/**
	 * @param set AssociationSet
	 */
	public void setASSOCIATIONSET(AssociationSet set)
	{
		_ASSOCIATIONSET = set;
	}
}
