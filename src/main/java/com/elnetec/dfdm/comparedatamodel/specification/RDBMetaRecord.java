package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.ForeignKeyBase;
import com.elnetec.dfdm.datamodel.TableView_ENUM;

import java.util.List;

/**
 * This is the Programmers View RDBMetaRecord implementation.  All 
 * methods and properties applicable to this item are implemented here.
 * 
 */
public abstract class RDBMetaRecord extends BaseMetaRecord 
{

    /////////////////////////////////////////////////////
	//
	//   Private Members
	//
	/////////////////////////////////////////////////////
	private String    _Schema;
	/**
	 * The holders start non-null, so the list getters and the add methods work before anything has
	 * been set.
	 */
	private KeyList _KeyList = new KeyList();
	private ForeignKeyList _ForeignKeyList = new ForeignKeyList();
	private IndexList _IndexList = new IndexList();
	private Key       _PrimaryKey;
	private TableView_ENUM _TableOrView;

	/**
	 * Defaults to TRUE, so a record counts as included until it is set otherwise.
	 */
	private Boolean_ENUM _IncludedInRelationship = Boolean_ENUM.TRUE;



	/////////////////////////////////////////////////////
	//
	//   Additional Properties - Standard Get/Set easily added
	//
	/////////////////////////////////////////////////////

    /**
     * Gets the schema name associated with the MetaRecord.
     * @return The schema name
     */
	public String getSchema() 
	{
		return _Schema;
	}
	
    /**
     * Sets the schema name to associate with the MetaRecord.
     * @param schema The schema name
     */
	public void setSchema(String schema) 
	{
		_Schema = schema;
	}
	
	/**
	 * This method is used to set whether the RDBMetaRecord represents a Table or a View.  
	 * @param tf - Table or View property for MetaRecord
	 */
	public void setTableOrView(TableView_ENUM tf)
	{
		_TableOrView = tf;
	}

	/**
	 * This method is used to get the whether the RDBMetaRecord represents a Table or a View.  
	 * @return The Table or View property of the MetaRecord
	 */
	public TableView_ENUM getTableOrView()
	{
		return _TableOrView;
	}

    /**
     * Gets the list of indexes currently associated with this record object.
     * @return index list
     */
	public List<Index> getIndexList() 
	{
		return _IndexList.getIndexList(); 
	}
	
    /**
     * Sets the list of indexes to associate with this record object.
     * @param indexList The list of indexes
     */
	public void setIndexList(List<Index> indexList) 
	{
		// Replaces the contents inside the existing holder. setIndexListForDatabinder replaces the
		// holder object itself.
		this._IndexList.setIndexList(indexList);;
	}
	
    /**
     * Adds a new index to the list.
     * @param index The new index to add
     */
	public void addIndex(Index index) 
	{
		// Appends to the list returned by the holder. The foreign key and key add methods work the
		// same way.
		this.getIndexList().add(index);
	}

    /**
     * Gets the list of keys currently associated with this record object.
     * @return key list
     */
	public List<Key> getKeyList() 
	{
		return _KeyList.getKeyList();
	}
	
    /**
     * Sets the list of keys to to associate with this record object.
     * @param keyList The list of keys
     */
	public void setKeyList(List<Key> keyList) 
	{
		this._KeyList.setKeyList(keyList);
	}
	
    /**
     * Adds a new key to the list.
     * @param key The new key to add
     */
	public void addKey(Key key) 
	{
		this.getKeyList().add(key);
	}

    /**
     * Gets the list of foreign keys currently associated with this record object.
     * @return foreign key list
     */
	public List<ForeignKeyBase> getForeignKeyList()
	{
		return _ForeignKeyList.getForeignKeyList(); 
	}
	
    /**
     * Sets the list of foreign keys to to associate with this record object.
     * @param keyList The list of foreign keys
     */
	public void setForeignKeyList(List<ForeignKeyBase> keyList)
	{
		this._ForeignKeyList.setForeignKeyList(keyList);
	}
	
    /**
     * Adds a new foreign key to the list.
     * @param key The new foreign key to add
     */
	public void addForeignKey(ForeignKeyBase key)
	{
		this.getForeignKeyList().add(key);
	}
		

    /**
     * Gets the primary key currently associated with this Record 
     * @return The primary key
     */
	public Key getPrimaryKey()
	{
		return _PrimaryKey;
	}
	
    /**
     * Sets the primary key to add this this record
     * @param primaryKey The primary key
     */
	public void setPrimaryKey(Key primaryKey)
	{
		this._PrimaryKey = primaryKey;
	}

	/**
	 * Returns whether a table is included in a relationship
	 * @return IncludedInRelationship
	 */
	public boolean isIncludedInRelationship()
	{
		// Plain boolean view of the stored enum. getIncludedInRelationship returns the raw enum
		// value.
		return Boolean_ENUM.getBooleanValue(_IncludedInRelationship);
	}
	
	/**
	 * Raw enum form, paired with setIncludedInRelationship for the IncludedInRelationship entry
	 * attribute.
	 */
	public Boolean_ENUM getIncludedInRelationship()
	{
		return _IncludedInRelationship;
	}

	/**
	 * Set IsIncludedInRelationship
	 * @param includedInRelationship whether the table is included in a relationship
	 */
	public void setIncludedInRelationship(Boolean_ENUM includedInRelationship)
	{
		_IncludedInRelationship = includedInRelationship;
	}



    /////////////////////////////////////////////////////
	//
	//   SPECIAL PERSISTANCE ACCESSOR PORPERTIES
	//
	//   These Get/Set methods are only used by the Data Binding architecture
	//
	/////////////////////////////////////////////////////

	/**
	 *  For the DataBinder Only
	 */
	public IndexList getIndexListForDatabinder()
	{
		return _IndexList;
	}
	/**
	 * Swaps the holder itself. Passing null makes getIndexList and addIndex throw
	 * NullPointerException. The key and foreign key setters below behave the same way.
	 */
	public void setIndexListForDatabinder( IndexList indexList )
	{
		this._IndexList = indexList;
	}
	/**
	 * Same effect as addIndex. The list is reached through the current holder.
	 */
	public void addIndexForDatabinder( Index index )
	{
		this.getIndexList().add( index );
	}


	/**
	 *  For the DataBinder Only
	 */
	public KeyList getKeyListForDatabinder()
	{
		return _KeyList;
	}
	public void setKeyListForDatabinder( KeyList keyList )
	{
		this._KeyList = keyList;
	}
	public void addKeyForDatabinder( Key key )
	{
		this.getKeyList().add( key );
	}

	/**
	 *  For the DataBinder Only
	 */
	public ForeignKeyList getForeignKeyListForDatabinder()
	{
		return _ForeignKeyList;
	}
	public void setForeignKeyListForDatabinder( ForeignKeyList keyList )
	{
		this._ForeignKeyList = keyList;
	}
	public void addForeignKeyForDatabinder( ForeignKeyBase key )
	{
		this.getForeignKeyList().add( key );
	}



	/**
	 * The names match the get/set pairs of this class. TableOrView and IncludedInRelationship are
	 * parsed through their enum parse methods. IncludedInRelationship is marked non-editable.
	 */
	static final EntryAttribute[] entryAttributes = {
		new EntryAttribute("Schema", false),
		new EntryAttribute("TableOrView", false, com.elnetec.dfdm.datamodel.TableView_ENUM.class,"parse",com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("IncludedInRelationship", false, com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM.class,"parse",com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_EDITABLE),
	 };
	/**
	 * The lists are persisted through the ForDatabinder accessors, so the holder objects are
	 * streamed rather than the bare lists. Renaming those methods means updating these strings.
	 */
	static final EntryChild[] entryChildren = { 
			new EntryChild(KeyList.class,"getKeyListForDatabinder", "setKeyListForDatabinder"),
			new EntryChild(IndexList.class,"getIndexListForDatabinder", "setIndexListForDatabinder"),
			new EntryChild(ForeignKeyList.class,"getForeignKeyListForDatabinder", "setForeignKeyListForDatabinder"),
			new EntryChild(Key.class,"getPrimaryKey", "setPrimaryKey", true)
	 		};
	// No obsolete values
    static final ObsoleteValue[] obsoleteValues = { };

	/**
	 * Parent entries come first, then the ones added by this class.
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	@Override
	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}
	@Override
	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	@Override
	public String getElementTag()
	{
		return "RDB_META_RECORD";
	}


}
