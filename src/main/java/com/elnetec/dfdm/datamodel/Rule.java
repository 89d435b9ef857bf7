/*
 * Describes one rule: its name, return type, function type, owner, creation date, prototype,
 * category and comment, plus a parameter set, a body, and lists of record definition names and
 * referenced rule names. Versioning goes through IVersionableEntry: the stored DMVersion reads as
 * 0 when unset, and getCurrentDMVersion returns the fixed current version 1 alongside it. The
 * static entryAttributes and entryChildren tables list these values for the framework, and the two
 * enum-typed attributes name their class and its static parse method. Each subclass must supply
 * getFunctionCacheIdentifierValue.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class Rule extends DataModelBaseWithXML implements IVersionableEntry {
	/**
	 * Always 1 for this class, and getCurrentDMVersion hands back this same Integer object each
	 * time.
	 */
	private static final Integer CURRENT_VERSION = new Integer(1);
	/**
	 * Null until setDMVersion is called; the getter hides that by reporting 0.
	 */
	private Integer _DMVersion;
	private RuleReturnType_ENUM _ReturnType;	//RuleReturnTypeType;
	private FunctionType_ENUM _FunctionType;	//FunctionTypeType;
	private String _Name;	//xs:String;
	private String _Owner;	//xs:String;
	private String _DateCreated;	//xs:String;
	private String _ProtoType;	//xs:String;
	private String _Category;	//xs:String;
	private String _Comment;	//xs:String;
	private ParamSet _PARAMSET;	//ParamSetType;
	private RuleBody _RULEBODY;	//RuleBodyType;
	/**
	 * Both name lists start empty so their add methods work on a new rule; deleteRECORDDEFNAME
	 * sets this one to null, after which addRECORDDEFNAME throws NullPointerException.
	 */
	private List<RecordDefName> _RECORDDEFNAME = new ArrayList<>();	//RecordDefNameType;
	private List<ReferencedRuleName> _REFERENCEDRULENAME = new ArrayList<>();	//ReferencedRuleNameType;

/**
 * @return the stored version, or 0 when none is set
 */
public Integer getDMVersion() {
	// A new Integer is built on each call while the field is unset, so compare results with equals
	// or intValue, not ==; for example, getDMVersion() == getDMVersion() is false while the field
	// is null.
	return _DMVersion==null ? new Integer(0) : _DMVersion;
}
public void setDMVersion(Integer version) {
	_DMVersion = version;
}
public Integer getCurrentDMVersion() {
	return CURRENT_VERSION;
}

	/**
	 * @return RuleReturnTypeType
	 */
	public RuleReturnType_ENUM getReturnType() {
		return _ReturnType;
	}
	/**
	 * @param newReturnType RuleReturnTypeType
	 */
	public void setReturnType( RuleReturnType_ENUM newReturnType ) {
		_ReturnType = newReturnType;
	}
	/**
	 * @return FunctionTypeType
	 */
	public FunctionType_ENUM getFunctionType() {
		return _FunctionType;
	}
	/**
	 * @param newFunctionType FunctionTypeType
	 */
	public void setFunctionType( FunctionType_ENUM newFunctionType ) {
		_FunctionType = newFunctionType;
	}
	/**
	 * @return String
	 */
	@Override
	public String getName() {
		return _Name;
	}
	/**
	 * @param newName String
	 */
	public void setName( String newName ) {
		_Name = newName;
	}
	/**
	 * @return String
	 */
	public String getOwner() {
		return _Owner;
	}
	/**
	 * @param newOwner String
	 */
	public void setOwner( String newOwner ) {
		_Owner = newOwner;
	}
	/**
	 * @return String
	 */
	public String getDateCreated() {
		return _DateCreated;
	}
	/**
	 * @param newDateCreated String
	 */
	public void setDateCreated( String newDateCreated ) {
		_DateCreated = newDateCreated;
	}
	/**
	 * @return String
	 */
	public String getProtoType() {
		return _ProtoType;
	}
	/**
	 * @param newProtoType String
	 */
	public void setProtoType( String newProtoType ) {
		_ProtoType = newProtoType;
	}
	/**
	 * @return String
	 */
	public String getCategory() {
		return _Category;
	}
	/**
	 * @param newCategory String
	 */
	public void setCategory( String newCategory ) {
		_Category = newCategory;
	}
	/**
	 * @return String
	 */
	@Override
	public String getComment() {
		return _Comment;
	}
	/**
	 * @param newComment String
	 */
	@Override
	public void setComment( String newComment ) {
		_Comment = newComment;
	}
	/**
	 * @return ParamSetType
	 */
	public ParamSet getPARAMSET() {
		return _PARAMSET;
	}
	/**
	 * @param newPARAMSET ParamSetType
	 */
	public void setPARAMSET( ParamSet newPARAMSET ) {
		_PARAMSET = newPARAMSET;
	}
	/**
	 * @return RuleBodyType
	 */
	public RuleBody getRULEBODY() {
		return _RULEBODY;
	}
	/**
	 * @param newRULEBODY RuleBodyType
	 */
	public void setRULEBODY( RuleBody newRULEBODY ) {
		_RULEBODY = newRULEBODY;
	}
	/**
	 * @return RecordDefNameType
	 */
	public List<RecordDefName> getRECORDDEFNAME() {
		return _RECORDDEFNAME;
	}
	public void deleteRECORDDEFNAME()  {
		_RECORDDEFNAME = null;
	}
	/**
	 * Replaces the list with a new empty one instead of clearing it, so a list obtained earlier
	 * from getRECORDDEFNAME keeps its old entries.
	 */
	public void emptyRECORDDEFNAME()  {
		_RECORDDEFNAME = new ArrayList<>();
	}
	/**
	 * @param newRECORDDEFNAME RecordDefNameType
	 */
	public void setRECORDDEFNAME( List<RecordDefName> newRECORDDEFNAME ) {
		_RECORDDEFNAME = newRECORDDEFNAME;
	}
	/**
	 * @param entry RecordDefName
	 */
	public void addRECORDDEFNAME( RecordDefName entry ) {
		// Appends through the getter, so it writes into whatever list setRECORDDEFNAME last
		// stored, including a list the caller still holds.
		getRECORDDEFNAME().add(entry);
	}

	/**
	 * @return ReferencedRuleNameType
	 */
	public List<ReferencedRuleName> getREFERENCEDRULENAME() {
		return _REFERENCEDRULENAME;
	}
	/**
	 * @param newREFERENCEDRULENAME ReferencedRuleNameType
	 */

	public void setREFERENCEDRULENAME( List<ReferencedRuleName> newREFERENCEDRULENAME ) {
		_REFERENCEDRULENAME = newREFERENCEDRULENAME;
	}


	/**
	 * @param entry ReferencedRuleName
	 */
	public void addREFERENCEDRULENAME( ReferencedRuleName entry ) {
		getREFERENCEDRULENAME().add(entry);
	}

	/**
	 * Each concrete rule supplies this value; nothing in this class computes it.
	 */
	abstract public String getFunctionCacheIdentifierValue();

	/**
	 * DMVersion comes first, as a DMVersionAttribute marked NON_DISPLAYABLE. ReturnType and
	 * FunctionType pass their enum class and the name "parse"; for ReturnType that is
	 * RuleReturnType_ENUM.parse(String), which throws IllegalArgumentException for any name
	 * outside its list.
	 */
	final static EntryAttribute[] entryAttributes = {
		new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "OID", true ),	
		new EntryAttribute( "Name", true, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "ReturnType", true,RuleReturnType_ENUM.class,"parse", EntryPropertyType_ENUM.NON_EDITABLE  ),	
		new EntryAttribute( "FunctionType", false,FunctionType_ENUM.class,"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE  ),	
		new EntryAttribute( "Owner", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "DateCreated", false, EntryPropertyType_ENUM.NON_EDITABLE  ),	
		new EntryAttribute( "Category", false, EntryPropertyType_ENUM.NON_EDITABLE ),	
		new EntryAttribute( "ProtoType", false, EntryPropertyType_ENUM.NON_EDITABLE  ),	
		new EntryAttribute( "Comment", false, EntryPropertyType_ENUM.NON_DISPLAYABLE  )	
	};

	/**
	 * ParamSet and RuleBody are single children matching the _PARAMSET and _RULEBODY fields. The
	 * two name lists are registered with their getter, setter and add method names as strings and
	 * are marked NON_DISPLAYABLE.
	 */
	final static EntryChild[] entryChildren = {
		new EntryChild( ParamSet.class, true, EntryPropertyType_ENUM.NON_EDITABLE  ),	
		new EntryChild( RuleBody.class, true ),	
		new EntryChild( RecordDefName.class, "getRECORDDEFNAME", "setRECORDDEFNAME", "addRECORDDEFNAME",false, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryChild( ReferencedRuleName.class, "getREFERENCEDRULENAME", "setREFERENCEDRULENAME", "addREFERENCEDRULENAME",false, EntryPropertyType_ENUM.NON_DISPLAYABLE )	
	};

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
		return "RULE";
	}

}
