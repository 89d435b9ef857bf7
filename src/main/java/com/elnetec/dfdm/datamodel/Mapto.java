/*
 * Holds the names of a source and a target record definition, plus a section, a list of Where
 * conditions and a list of Mapping entries. The constructor starts both lists empty. The child
 * table names them through get, set and add method strings that match the methods below. The logic
 * entries are the mappings: getLogicEntryList hands back the live MAPPING list, and both
 * addLogicEntry overloads insert into it, so logic-entry edits and getMAPPING see the same
 * objects.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.List;

public abstract class Mapto extends DataModelBaseWithXML implements ILogicEntry
{
	/**
	 * The Section attribute names SectionType_ENUM's "parse" and is flagged NON_DISPLAYABLE.
	 */
	private SectionType_ENUM _Section;
	private String _Name;
	private String _SourceRecordDefName;
	private String _TargetRecordDefName;
	private String _Comment;
	/**
	 * Either list can become null through deleteWHERE, deleteMAPPING or a null setter argument.
	 * After that, the matching add method, and for mappings the logic-entry methods, throw
	 * NullPointerException.
	 */
	private List<Where> _WHERE;
	private List<Mapping> _MAPPING;
	
	public Mapto() {
		_WHERE = new java.util.ArrayList<Where>();
		_MAPPING = new java.util.ArrayList<Mapping>();
	}
	
	public SectionType_ENUM getSection() {
		return _Section;
	}
	public void setSection(SectionType_ENUM Section) {
		this._Section = Section;
	}
	public String getName() {
		return _Name;
	}
	public void setName(String Name) {
		this._Name = Name;
	}
	public String getSourceRecordDefName() {
		return _SourceRecordDefName;
	}
	public void setSourceRecordDefName(String SourceRecordDefName) {
		this._SourceRecordDefName = SourceRecordDefName;
	}
	public String getTargetRecordDefName() {
		return _TargetRecordDefName;
	}
	public void setTargetRecordDefName(String TargetRecordDefName) {
		this._TargetRecordDefName = TargetRecordDefName;
	}
	public String getComment() {
		return _Comment;
	}
	public void setComment(String Comment) {
		this._Comment = Comment;
	}
	public List<Where> getWHERE() {
		return _WHERE;
	}
	public void deleteWHERE() {
		_WHERE = null;
	}
	public void emptyWHERE() {
		_WHERE = new java.util.ArrayList<Where>();
	}
	public List<Mapping> getMAPPING() {
		return _MAPPING;
	}
	public void deleteMAPPING() {
		_MAPPING = null;
	}
	public void emptyMAPPING() {
		_MAPPING = new java.util.ArrayList<Mapping>();
	}
	
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Section", false, SectionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("Name", true),
		new EntryAttribute("SourceRecordDefName"),
		new EntryAttribute("TargetRecordDefName"),
		new EntryAttribute("Comment")
	};
	
	/**
	 * The two entries differ only in class, method-name strings and the boolean, which is false
	 * for Where and true for Mapping.
	 */
	static final EntryChild entryChildren[] = new EntryChild[] {
		new EntryChild(Where.class,
				"getWHERE",
				"setWHERE",
				"addWhere",
				false,
				EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryChild(Mapping.class,
				"getMAPPING",
				"setMAPPING",
				"addMapping",
				true,		
				EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	public String getElementTag() { return "MAPTO"; }

	public void setWHERE(List<Where> WHERE) {
		_WHERE = WHERE;
	}

	public void addWhere(Where where) {
		getWHERE().add(where);
	}
	
	public void setMAPPING(List<Mapping> MAPPING) {
		_MAPPING = MAPPING;
	}
	
	public void addMapping(Mapping mapping) {
		getMAPPING().add(mapping);
	}

	
	/**
	 * Returns the same list object as getMAPPING, not a copy, so changes through either are seen
	 * by both.
	 */
	public List<Mapping> getMappings() {
		List<Mapping> list = getMAPPING();
		return list;
	}	
	
	// The logic entries of a MAPTO are its mappings.
	public List<? extends IDataModelEntry>  getLogicEntryList() {
		return getMappings();
	}
	/**
	 * The cast makes any entry that is not a Mapping throw ClassCastException before the list is
	 * touched.
	 */
	public void addLogicEntry(IDataModelEntry entry) {
		this.getMappings().add((Mapping) entry);
	}
	/**
	 * pos must lie between 0 and the current size inclusive, for example 0 to 3 with three
	 * mappings, or the list throws IndexOutOfBoundsException; mappings at or after pos move up one
	 * place.
	 */
	public void addLogicEntry(int pos, IDataModelEntry entry) {
		this.getMappings().add(pos, (Mapping) entry);
	}

}
