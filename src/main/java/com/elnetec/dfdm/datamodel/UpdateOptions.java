/*
 * Holds the options of one update step: a name, five option values of the _ENUM types, a temp
 * table schema string, a comment and a list of FieldName children. The static entryAttributes
 * table pairs each enum-typed attribute with its class and the method name "parse". The child
 * table names getFIELDNAME, setFIELDNAME and addFieldName as strings, so those members must keep
 * the names the tables give. The element tag is UPDATE_OPTIONS, and subclasses fill in the rest.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class UpdateOptions extends DataModelBaseWithXML implements IDataModelEntry, IDataModelNamedEntry {

	// Properties
	//-----------------------------------------------------------------------------------
	private String _Name;

	public String getName() {
		return _Name;
	}

	public void setName(String _Name) {
		this._Name = _Name;
	}

	/**
	 * Starts null like the other option fields. Nothing here supplies a default, so the getters
	 * return null until a setter runs.
	 */
	private TargetKeyFound_ENUM _TargetKeyFound;

	public TargetKeyFound_ENUM getTargetKeyFound() {
		return _TargetKeyFound;
	}

	public void setTargetKeyFound(TargetKeyFound_ENUM _TargetKeyFound) {
		this._TargetKeyFound = _TargetKeyFound;
	}

	private TargetKeyNotFound_ENUM _TargetKeyNotFound;

	public TargetKeyNotFound_ENUM getTargetKeyNotFound() {
		return _TargetKeyNotFound;
	}

	public void setTargetKeyNotFound(TargetKeyNotFound_ENUM _TargetKeyNotFound) {
		this._TargetKeyNotFound = _TargetKeyNotFound;
	}

	private UpdateOccurrences_ENUM _UpdateOccurrences;

	public UpdateOccurrences_ENUM getUpdateOccurrences() {
		return _UpdateOccurrences;
	}

	public void setUpdateOccurrences(UpdateOccurrences_ENUM _UpdateOccurrences) {
		this._UpdateOccurrences = _UpdateOccurrences;
	}

	private MoveNullFieldsToTarget_ENUM _MoveNullFieldsToTarget;

	public MoveNullFieldsToTarget_ENUM getMoveNullFieldsToTarget() {
		return _MoveNullFieldsToTarget;
	}

	public void setMoveNullFieldsToTarget(MoveNullFieldsToTarget_ENUM _MoveNullFieldsToTarget) {
		this._MoveNullFieldsToTarget = _MoveNullFieldsToTarget;
	}

	private EnableIdentityInsert_ENUM _EnableIdentityInsert;

	public EnableIdentityInsert_ENUM getEnableIdentityInsert() {
		return _EnableIdentityInsert;
	}

	public void setEnableIdentityInsert(EnableIdentityInsert_ENUM _EnableIdentityInsert) {
		this._EnableIdentityInsert = _EnableIdentityInsert;
	}

	private String _Comment;

	public String getComment() {
		return _Comment;
	}

	public void setComment(String _Comment) {
		this._Comment = _Comment;
	}

	// Child Entries
	//-----------------------------------------------------------------------------------
	private List<FieldName> _FIELDNAME = new ArrayList<FieldName>();

	/**
	 * Returns the live list, not a copy.
	 */
	public List<FieldName> getFIELDNAME() {
		return _FIELDNAME;
	}

	/**
	 * After this, getFIELDNAME returns null and addFieldName throws NullPointerException until
	 * setFIELDNAME or emptyFIELDNAME runs.
	 */
	public void deleteFIELDNAME() {
		this._FIELDNAME = null;
	}

	public void emptyFIELDNAME() {
		this._FIELDNAME = new ArrayList<FieldName>();
	}

	/**
	 * Although it sits among the child entries, it is a plain string that the table lists as an
	 * attribute, with no parse class.
	 */
	private String _TempTableSchema;

	public String getTempTableSchema() {
		return _TempTableSchema;
	}

	public void setTempTableSchema(String tempTableSchema) {
		this._TempTableSchema = tempTableSchema;
	}

	/**
	 * For an enum attribute, the class and "parse" name that class's static parse method;
	 * UpdateOccurrences_ENUM.parse, for example, turns "First" into FIRST. TempTableSchema carries
	 * EDITABLE, while the five enum entries carry NON_DISPLAYABLE.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
			new EntryAttribute("OID", true), new EntryAttribute("Name"),
			new EntryAttribute("TargetKeyFound", false, TargetKeyFound_ENUM.class, "parse",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("TargetKeyNotFound", false, TargetKeyNotFound_ENUM.class, "parse",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("UpdateOccurrences", false, UpdateOccurrences_ENUM.class, "parse",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("MoveNullFieldsToTarget", false, MoveNullFieldsToTarget_ENUM.class, "parse",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("EnableIdentityInsert", false, EnableIdentityInsert_ENUM.class, "parse",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("TempTableSchema", false,
					EntryPropertyType_ENUM.EDITABLE), new EntryAttribute("Comment") };

	static final EntryChild[] entryChildren = new EntryChild[] {
			new EntryChild(FieldName.class, "getFIELDNAME", "setFIELDNAME", "addFieldName", true,
					EntryPropertyType_ENUM.NON_DISPLAYABLE) };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	public EntryAttribute[] getEntryAttributes() {
		return UpdateOptions.entryAttributes;
	}

	public EntryChild[] getEntryChildren() {
		return UpdateOptions.entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues() {
		return UpdateOptions.obsoleteValues;
	}

	public String getElementTag() {
		return "UPDATE_OPTIONS";
	}

	/**
	 * Stores the given list as it is, null included.
	 */
	public void setFIELDNAME(List<FieldName> list) {
		_FIELDNAME = list;
	}

	/**
	 * Appends through getFIELDNAME, so it writes into whatever list setFIELDNAME last stored.
	 */
	public void addFieldName(FieldName fieldName) {
		this.getFIELDNAME().add(fieldName);
	}
}
