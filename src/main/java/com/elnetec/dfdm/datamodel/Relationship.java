/*
 * Carries one relationship's descriptive values and its optional AssociationSet child, and
 * describes them for the data-model framework it extends: entryAttributes names each attribute,
 * entryChildren declares the single AssociationSet child, and getElementTag gives RELATIONSHIP.
 * The getters and setters only read and write fields, with no checks and no listener calls, so any
 * value, including null, is stored as given. The three static arrays are shared by every instance,
 * and their getters hand out those same array objects, so a write into one is seen by every
 * relationship.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class Relationship extends DataModelListenerContainer {

	private String _Name;	//xs:String;
	/**
	 * Flag-like values such as New, Deleted, Invalid, Excluded and Modified are held as plain
	 * strings, so the setter keeps whatever text it receives unparsed and any test on them has to
	 * compare strings.
	 */
	private String _New;	//xs:Boolean;
	private String _Type;	//xs:String;
	private String _ParentRecord;	//xs:String;
	private String _Creator;	//xs:String;
	private String _Deleted;	//xs:String;
	private String _Invalid;	//xs:String;
	private String _RelName;	//xs:String;
	private String _Excluded;	//xs:String;
	private String _Modified;	//xs:String;
	private String _Dependent;	//xs:String;
	private String _DefaultExcluded;	//xs:String;
	private String _DependentsToFetch;	//xs:String;
	/**
	 * The single child object: null until setASSOCIATIONSET is called, and null again after
	 * deleteASSOCIATIONSET.
	 */
	private AssociationSet _ASSOCIATIONSET;	//AssociationSetType;



	public String getName() {
		return _Name;
	}
	public void setName( String newName ) {
		_Name = newName;
	}
	/**
	 * @return Boolean
	 */
	public String getNew() {
		return _New;
	}
	/**
	 * @param newNew Boolean
	 */
	public void setNew( String newNew ) {
		_New = newNew;
	}
	/**
	 * @return String
	 */
	public String getType() {
		return _Type;
	}
	/**
	 * @param newType String
	 */
	public void setType( String newType ) {
		_Type = newType;
	}
	/**
	 * @return String
	 */
	public String getParentRecord() {
		return _ParentRecord;
	}
	/**
	 * @param newParentRecord String
	 */
	public void setParentRecord( String newParentRecord ) {
		_ParentRecord = newParentRecord;
	}
	/**
	 * @return String
	 */
	public String getCreator() {
		return _Creator;
	}
	/**
	 * @param newCreator String
	 */
	public void setCreator( String newCreator ) {
		_Creator = newCreator;
	}
	/**
	 * @return Boolean
	 */
	public String getDeleted() {
		return _Deleted;
	}
	/**
	 * @param newDeleted Boolean
	 */
	public void setDeleted( String newDeleted ) {
		_Deleted = newDeleted;
	}
	/**
	 * @return Boolean
	 */
	public String getInvalid() {
		return _Invalid;
	}
	/**
	 * @param newInvalid Boolean
	 */
	public void setInvalid( String newInvalid ) {
		_Invalid = newInvalid;
	}
	/**
	 * @return String
	 */
	public String getRelName() {
		return _RelName;
	}
	/**
	 * @param newRelName String
	 */
	public void setRelName( String newRelName ) {
		_RelName = newRelName;
	}
	/**
	 * @return Boolean
	 */
	public String getExcluded() {
		return _Excluded;
	}
	/**
	 * @param newExcluded Boolean
	 */
	public void setExcluded( String newExcluded ) {
		_Excluded = newExcluded;
	}
	/**
	 * @return Boolean
	 */
	public String getModified() {
		return _Modified;
	}
	/**
	 * @param newModified Boolean
	 */
	public void setModified( String newModified ) {
		_Modified = newModified;
	}
	/**
	 * @return String
	 */
	public String getDependent() {
		return _Dependent;
	}
	/**
	 * @param newDependent String
	 */
	public void setDependent( String newDependent ) {
		_Dependent = newDependent;
	}
	/**
	 * @return String
	 */
	public String getDefaultExcluded() {
		return _DefaultExcluded;
	}
	/**
	 * @param newDefaultExcluded String
	 */
	public void setDefaultExcluded( String newDefaultExcluded ) {
		_DefaultExcluded = newDefaultExcluded;
	}
	/**
	 * @return String
	 */
	public String getDependentsToFetch() {
		return _DependentsToFetch;
	}
	/**
	 * @param newDependentsToFetch String
	 */
	public void setDependentsToFetch( String newDependentsToFetch ) {
		_DependentsToFetch = newDependentsToFetch;
	}
	/**
	 * @return AssociationSetType
	 */
	public AssociationSet getASSOCIATIONSET() {
		return _ASSOCIATIONSET;
	}
	/**
	 * Clears the child rather than emptying it, so getASSOCIATIONSET returns null until
	 * setASSOCIATIONSET stores a new one.
	 */
	public void deleteASSOCIATIONSET()  {
		_ASSOCIATIONSET = null;
	}
	/**
	 * @param newASSOCIATIONSET AssociationSetType
	 */
	public void setASSOCIATIONSET( AssociationSet newASSOCIATIONSET ) {
		_ASSOCIATIONSET = newASSOCIATIONSET;
	}



	/**
	 * Each entry names one attribute, and every entry after OID is marked NON_EDITABLE. Parent is
	 * the only entry given two names; it is paired with ParentRecord, which matches the
	 * getParentRecord and setParentRecord pair here, while every other name matches its accessors
	 * directly.
	 */
	final static EntryAttribute[] entryAttributes = {
		new EntryAttribute( "OID", true ),	
		new EntryAttribute( "New", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Name", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Type", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Parent", "ParentRecord", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Creator", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Deleted", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Invalid", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "RelName", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Excluded", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Modified", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "Dependent", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "DefaultExcluded", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "DependentsToFetch", false, EntryPropertyType_ENUM.NON_EDITABLE )	
	};

	/**
	 * Declares AssociationSet as the only child type, matching the single _ASSOCIATIONSET field
	 * rather than a list.
	 */
	final static EntryChild[] entryChildren = {
		new EntryChild( AssociationSet.class, true )	
	};

	/**
	 * Zero-length rather than null, so a caller can loop over getObsoleteValues without a null
	 * check.
	 */
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

	@Override
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}
	@Override
	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	@Override
	public String getElementTag() {
		// The same tag for every instance, including subclasses that don't override this method.
		return "RELATIONSHIP";
	}

}
