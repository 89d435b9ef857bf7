/*
 * Models a named key constraint: a name, a constraint name, a constraint type and an ordered list
 * of KeyField entries. The name setters replace null with the literal "NULL". The field list is
 * held by reference, so after setKeyFieldList the key shares the caller's list and later
 * addKeyField calls append to it. The entry arrays are returned as they stand instead of being
 * merged with the superclass's.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * A key made up of key fields, with its constraint name and type.
 * 
 */
public class Key extends DataModelBaseWithXML {

	private String _Name;
	private String _ConstraintName;
	private ConstraintType_ENUM _ConstraintType;
	/**
	 * Starts empty, so addKeyField works on a new key. If setKeyFieldList replaces it with null,
	 * addKeyField and getNumberOfKeyFields throw NullPointerException.
	 */
	private List<KeyField> _KeyFieldList = new ArrayList<KeyField>();

	/**
	 * Leaves the name and constraint name null; only the setters substitute "NULL".
	 */
	public Key() {

	}

	/**
	 * The name goes through setName, so new Key(null, type) gets the name "NULL", and the
	 * constraint name stays null.
	 */
	public Key(String keyName, ConstraintType_ENUM type) {
		setName(keyName);
		setConstraintType(type);
	}

	public String getName() {
		return _Name;
	}

	/**
	 * Sets the name of the key.
	 * 
	 * @param name
	 *            The key name; null is stored as "NULL".
	 */
	public void setName(String name) {
		if (name == null) {
			_Name = "NULL";
		}
		else {
			_Name = name;
		}
	}

	public String getConstraintName() {
		return _ConstraintName;
	}

	/**
	 * Sets the name of the constraint.
	 * 
	 * @param constraintName
	 *            The constraint name; null is stored as "NULL".
	 */
	public void setConstraintName(String constraintName) {
		if (constraintName == null) {
			_ConstraintName = "NULL";
		}
		else {
			_ConstraintName = constraintName;
		}
	}

	public ConstraintType_ENUM getConstraintType() {

		return _ConstraintType;

	}

	public void setConstraintType(ConstraintType_ENUM constraintType) {

		this._ConstraintType = constraintType;
	}

	public List<KeyField> getKeyFieldList() {
		return _KeyFieldList;
	}

	public void setKeyFieldList(List<KeyField> keyFieldList) {
		_KeyFieldList = keyFieldList;
	}

	public void addKeyField(KeyField keyField) {
		getKeyFieldList().add(keyField);
	}

	public int getNumberOfKeyFields() {
		return getKeyFieldList().size();
	}

	@Override
	public String getElementTag() {
		return "CMP_KEY";
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true ),
		new EntryAttribute("ConstraintName", true ),
		new EntryAttribute("ConstraintType", true, ConstraintType_ENUM.class,
			"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		};
	/**
	 * The strings name this class's getter, setter and adder for the KeyField children, so
	 * renaming those methods needs the strings changed to match.
	 */
	static final EntryChild[] entryChildren = {
		new EntryChild(KeyField.class, "getKeyFieldList", "setKeyFieldList", "addKeyField"), };
	static final ObsoleteValue[] obsoleteValues = {};

	/**
	 * Returns this class's array alone, not concatenated with the superclass's, and that array
	 * lists OID itself.
	 */
	public EntryAttribute[] getEntryAttributes(){
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues(){
		return obsoleteValues;
	}

}
