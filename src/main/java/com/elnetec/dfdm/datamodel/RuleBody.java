/*
 * Holds a rule body: a name, a comment, an optional variable set and an ordered list of logic
 * entries, described to the framework under the tag RULE_BODY. Entries are stored as ILogicEntry
 * but read as List<? extends IDataModelEntry>, so the add overloads that take IDataModelEntry cast
 * each entry. Nothing can be added through the getter's wildcard-typed view except null.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class RuleBody extends DataModelBaseWithXML {

	private String _Name;	//xs:String;
	private String _Comment;	//xs:String;
	private VariableSet _VARIABLESET;	//VariableSetType;
	private List<ILogicEntry> _LogicEntryList = new ArrayList<>();	//LogicEntry;

	/**
	 * @return String
	 */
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
	 * @return VariableSetType
	 */
	public VariableSet getVARIABLESET() {
		return _VARIABLESET;
	}
	/**
	 * @param newVARIABLESET VariableSetType
	 */
	public void setVARIABLESET( VariableSet newVARIABLESET ) {
		_VARIABLESET = newVARIABLESET;
	}
	/**
	 * @return LogicEntryListType
	 */
	public List<? extends IDataModelEntry> getLogicEntryList() {
		return _LogicEntryList;
	}
	/**
	 * Throws ClassCastException, before the list changes, when the entry isn't an ILogicEntry.
	 */
	public void addLogicEntry(IDataModelEntry entry) {
		_LogicEntryList.add((ILogicEntry) entry);
	}
	/**
	 * Inserts at pos and shifts later entries along; with the default ArrayList, pos must lie
	 * between 0 and the current size, so pos 3 on a two-entry list throws
	 * IndexOutOfBoundsException.
	 */
	public void addLogicEntry(int pos, IDataModelEntry entry) {
		_LogicEntryList.add(pos, (ILogicEntry) entry);
	}
	/**
	 * After this, every addLogicEntry overload throws NullPointerException until setLogicEntryList
	 * or emptyLogicEntryList supplies a list.
	 */
	public void deleteLogicEntryList()  {
		_LogicEntryList = null;
	}
	public void emptyLogicEntryList()  {
		_LogicEntryList = new ArrayList<>();
	}

	final static EntryAttribute[] entryAttributes = {
		new EntryAttribute( "OID", true ),	
		new EntryAttribute( "Name", true ),	
		new EntryAttribute( "Comment" )	
	};

	final static EntryChild[] entryChildren = {
		new EntryChild( VariableSet.class ),	
		new EntryChild( ILogicEntry.class, "getLogicEntryList", "setLogicEntryList","addLogicEntry" )	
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
		return "RULE_BODY";
	}

	public void setLogicEntryList(List<ILogicEntry> _LogicEntryList) {
		this._LogicEntryList = _LogicEntryList;
	}
	/**
	 * The compiler picks this overload over the IDataModelEntry one when the argument's static
	 * type is ILogicEntry, so no cast is needed.
	 */
	public void addLogicEntry( ILogicEntry entry) {
		_LogicEntryList.add(entry);
	}
}
