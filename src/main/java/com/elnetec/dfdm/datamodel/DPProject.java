/*
 * Holds the top-level project entry of the data model: descriptive strings, single child sets, and
 * three record-related lists, each reached through get/set or get/delete/empty/set/add methods.
 * The static entryAttributes, entryChildren and obsoleteValues arrays name those properties and
 * children. They are handed out by the getters at the end, with getElementTag giving the element
 * name. A stored DMVersion sits beside getCurrentDMVersion, which reports 2, and an unset stored
 * version reads as 0.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPProject extends DataModelListenerContainer implements IProject, IVersionableEntry {
	/**
	 * Value reported by getCurrentDMVersion; the per-instance version returned by getDMVersion is
	 * kept separately in _DMVersion.
	 */
	private final static Integer CURRENT_VERSION = new Integer(2);
	/**
	 * Version attached to the obsolete DecryptionOnly value in obsoleteValues, its only use in
	 * this class.
	 */
	private final static Integer FACSV32_VERSION = new Integer(1);

	/**
	 * Returned by getDMVersion in place of null, so callers always get a number.
	 */
	private final static Integer DEFAULT_VERSION = new Integer(0);
	/**
	 * Null until setDMVersion is called; setDMVersion(null) returns it to that state, which reads
	 * as 0.
	 */
	private Integer _DMVersion;

	private String _Name;
	private String _RepositoryID;
	private String _Version;
	private String _Owner;
	private String _DateCreated;
	private String _Comment;
	private DataServerSet _DATASERVERSET;
	private UserSet _USERSET;
	private ExecutionServerSet _EXECUTIONSERVERSET;
	private ConnectionSet _CONNECTIONSET;
	private RuleSet _RULESET;
	private DPSet _DPSET;
	private DPRProjectSet _DPRPROJECTSET;
	/**
	 * The three record lists start empty rather than null, so the add methods work on a fresh
	 * instance; only the matching delete method makes one null.
	 */
	private DMList<RecordDefSet> _RECORDDEFSET = new DMList<RecordDefSet>();
	private DMList<RecordInstanceSet> _RECORDINSTANCESET = new DMList<RecordInstanceSet>();
	private DMList<RelationshipSet> _RELATIONSHIPSET = new DMList<RelationshipSet>();
	
	/**
	 * @return This value defaults to 0, not null.
	 */
	public Integer getDMVersion() {
		return _DMVersion == null ? DEFAULT_VERSION : _DMVersion;
	}

	public void setDMVersion( Integer dmVersion ) {
		this._DMVersion = dmVersion;
	}

	public Integer getCurrentDMVersion() {
		return CURRENT_VERSION;
	}

	public String getName() {
		return _Name;
	}

	public void setName( String _Name ) {
		this._Name = _Name;
	}

	public String getRepositoryID() {
		return _RepositoryID;
	}

	public void setRepositoryID( String _RepositoryID ) {
		this._RepositoryID = _RepositoryID;
	}

	public String getVersion() {
		return _Version;
	}

	public void setVersion( String _Version ) {
		this._Version = _Version;
	}

	public String getOwner() {
		return _Owner;
	}

	public void setOwner( String _Owner ) {
		this._Owner = _Owner;
	}

	public String getDateCreated() {
		return _DateCreated;
	}

	public void setDateCreated( String _DateCreated ) {
		this._DateCreated = _DateCreated;
	}

	public String getComment() {
		return _Comment;
	}

	public void setComment( String _Comment ) {
		this._Comment = _Comment;
	}

	public DataServerSet getDATASERVERSET() {
		return _DATASERVERSET;
	}

	public void setDATASERVERSET( DataServerSet _DATASERVERSET ) {
		this._DATASERVERSET = _DATASERVERSET;
	}

	public UserSet getUSERSET() {
		return _USERSET;
	}

	public void setUSERSET( UserSet _USERSET ) {
		this._USERSET = _USERSET;
	}

	public ExecutionServerSet getEXECUTIONSERVERSET() {
		return _EXECUTIONSERVERSET;
	}

	public void setEXECUTIONSERVERSET( ExecutionServerSet _EXECUTIONSERVERSET ) {
		this._EXECUTIONSERVERSET = _EXECUTIONSERVERSET;
	}

	public ConnectionSet getCONNECTIONSET() {
		return _CONNECTIONSET;
	}

	public void setCONNECTIONSET( ConnectionSet _CONNECTIONSET ) {
		this._CONNECTIONSET = _CONNECTIONSET;
	}

	public RuleSet getRULESET() {
		return _RULESET;
	}

	public void setRULESET( RuleSet _RULESET ) {
		this._RULESET = _RULESET;
	}

	public DPSet getDPSET() {
		return _DPSET;
	}

	public void setDPSET( DPSet _DPSET ) {
		this._DPSET = _DPSET;
	}

	public DPRProjectSet getDPRPROJECTSET() {
		return _DPRPROJECTSET;
	}

	public void setDPRPROJECTSET( DPRProjectSet _DPRPROJECTSET ) {
		this._DPRPROJECTSET = _DPRPROJECTSET;
	}

	public DMList<RecordDefSet> getRECORDDEFSET() {
		return _RECORDDEFSET;
	}

	/**
	 * Sets the list to null, unlike emptyRECORDDEFSET. Afterwards getRECORDDEFSET returns null and
	 * addRecordDefSet throws NullPointerException until a list is set again. The other two delete
	 * methods behave the same way.
	 */
	public void deleteRECORDDEFSET() {
		_RECORDDEFSET = null;
	}

	/**
	 * Replaces the list with a new empty one instead of clearing it, so a reference taken earlier
	 * from getRECORDDEFSET keeps its old contents.
	 */
	public void emptyRECORDDEFSET() {
		_RECORDDEFSET = new DMList<RecordDefSet>();
	}

	public DMList<RecordInstanceSet> getRECORDINSTANCESET() {
		return _RECORDINSTANCESET;
	}

	public void deleteRECORDINSTANCESET() {
		_RECORDINSTANCESET = null;
	}

	public void emptyRECORDINSTANCESET() {
		_RECORDINSTANCESET = new DMList<RecordInstanceSet>();
	}

	public DMList<RelationshipSet> getRELATIONSHIPSET() {
	  return _RELATIONSHIPSET;
	}

	public void deleteRELATIONSHIPSET() {
	  _RELATIONSHIPSET = null;
	}

	public void emptyRELATIONSHIPSET() {
	  _RELATIONSHIPSET = new DMList<RelationshipSet>();
	}

	/**
	 * A null argument becomes a fresh empty list, so this setter never leaves the field null. A
	 * non-null list is stored as given, so later changes made through the caller's reference show
	 * up here.
	 */
	public void setRECORDDEFSET( DMList<RecordDefSet> list ) {
		if (list != null) {
			_RECORDDEFSET = list;
		} else {
			emptyRECORDDEFSET();
		}
	}

	public void addRecordDefSet( RecordDefSet recordDefSet ) {
		getRECORDDEFSET().add( recordDefSet );
	}

	public void setRECORDINSTANCESET( DMList<RecordInstanceSet> list ) {
		if (list != null) {
			_RECORDINSTANCESET = list;
		} else {
			emptyRECORDINSTANCESET();
		}
	}

	public void addRecordInstanceSet( RecordInstanceSet recordInstanceSet ) {
		getRECORDINSTANCESET().add( recordInstanceSet );
	}

	public void setRELATIONSHIPSET( DMList<RelationshipSet> list ) {
	  if (list != null) {
	    _RELATIONSHIPSET = list;
	  } else {
	    emptyRELATIONSHIPSET();
	  }
	}

	public void addRelationshipSet(RelationshipSet relationshipSet) {
	  getRELATIONSHIPSET().add(relationshipSet);
	}

	/**
	 * Each name except OID matches a getX/setX pair in this class; DMVersion alone uses
	 * DMVersionAttribute and is non-displayable.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{	new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryAttribute("OID", true)
		,new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("RepositoryID")
		,new EntryAttribute("Version", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryAttribute("Owner", false, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("DateCreated", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("Comment", false, EntryPropertyType_ENUM.EDITABLE)
	};

	/**
	 * The set children are named only by class. The three list children also name their getter,
	 * setter and adder, and those strings must stay identical to the method names above if any is
	 * renamed.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{	new EntryChild(com.elnetec.dfdm.datamodel.DataServerSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.UserSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.ExecutionServerSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.ConnectionSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.RuleSet.class, false)
		,new EntryChild(com.elnetec.dfdm.datamodel.DPSet.class, false)
		,new EntryChild(com.elnetec.dfdm.datamodel.RecordDefSet.class, "getRECORDDEFSET", "setRECORDDEFSET", "addRecordDefSet", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryChild(com.elnetec.dfdm.datamodel.RecordInstanceSet.class, "getRECORDINSTANCESET", "setRECORDINSTANCESET", "addRecordInstanceSet", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryChild(com.elnetec.dfdm.datamodel.RelationshipSet.class, "getRELATIONSHIPSET" , "setRELATIONSHIPSET", "addRelationshipSet", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryChild(com.elnetec.dfdm.datamodel.DPRProjectSet.class, false)
	};

	/**
	 * DecryptionOnly is the only obsolete value here, tied to version 1 with a null third
	 * argument.
	 */
	static final ObsoleteValue[] obsoleteValues = { new ObsoleteValue("DecryptionOnly", FACSV32_VERSION,
			null) };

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
		return "DP_PROJECT";
	}

}
