/*
 * Holds a DP set entry: descriptive strings, single child sets, two record lists, a mapping-set
 * set, an optional AuditLog and a function cache identifier. Its layout mirrors DPProject, but it
 * reports current DMVersion 1 and has no obsolete values. Its record-list setters store null as
 * given instead of substituting an empty list. The static tables returned by getEntryAttributes
 * and getEntryChildren name each property and child, and the list children are tied to their
 * methods by name strings.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPSet extends DataModelListenerContainer implements IVersionableEntry {
	/**
	 * Reported by getCurrentDMVersion; separate from DPProject's current version of 2.
	 */
	private final static Integer CURRENT_VERSION = new Integer(1);

	private final static Integer DEFAULT_VERSION = new Integer(0);
	private Integer _DMVersion;

	private String _Name;
	private String _RepositoryID;
	private String _Version;
	private String _Owner;
	private String _DateCreated;
	private String _Comment;
	private DataServerSet _DATASERVERSET;
	private UserSet _USERSET;
	private ConnectionSet _CONNECTIONSET;
	private DPElementSet _DPELEMENTSET;
	private AuditLog auditLog;
	/**
	 * Null until set; getFunctionCacheIdentifier reads it as 0.
	 */
	private Long _function_Cache_ID;

	/**
	 * Declared as a plain List but created as a DMList. emptyRECORDDEFSET and
	 * emptyRECORDINSTANCESET replace it with an ArrayList, so after emptying it is no longer a
	 * DMList.
	 */
	private java.util.List<RecordDefSet> _RECORDDEFSET = new DMList<RecordDefSet>();

	private java.util.List<RecordInstanceSet> _RECORDINSTANCESET = new DMList<RecordInstanceSet>();

	private DPMappingSetSet _DPMAPPINGSETSET;

	/**
	 * @return This value defaults to 0, not null.
	 */
	public Integer getDMVersion() {
		return _DMVersion == null ? DEFAULT_VERSION : _DMVersion;
	}

	public void setDMVersion( Integer dmVersion ) {
		_DMVersion = dmVersion;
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

	public ConnectionSet getCONNECTIONSET() {
		return _CONNECTIONSET;
	}

	public void setCONNECTIONSET( ConnectionSet _CONNECTIONSET ) {
		this._CONNECTIONSET = _CONNECTIONSET;
	}

	public DPElementSet getDPELEMENTSET() {
		return _DPELEMENTSET;
	}

	public void setDPELEMENTSET( DPElementSet _DPELEMENTSET ) {
		this._DPELEMENTSET = _DPELEMENTSET;
	}

	public java.util.List<RecordDefSet> getRECORDDEFSET() {
		return _RECORDDEFSET;
	}

	/**
	 * Leaves the field null: getRECORDDEFSET then returns null and addRecordDefSet throws
	 * NullPointerException. deleteRECORDINSTANCESET does the same for its list.
	 */
	public void deleteRECORDDEFSET() {
		_RECORDDEFSET = null;
	}

	public void emptyRECORDDEFSET() {
		_RECORDDEFSET = new java.util.ArrayList<RecordDefSet>();
	}

	public java.util.List<RecordInstanceSet> getRECORDINSTANCESET() {
		return _RECORDINSTANCESET;
	}

	public void deleteRECORDINSTANCESET() {
		_RECORDINSTANCESET = null;
	}

	public void emptyRECORDINSTANCESET() {
		_RECORDINSTANCESET = new java.util.ArrayList<RecordInstanceSet>();
	}

	public DPMappingSetSet getDPMAPPINGSETSET() {
		return _DPMAPPINGSETSET;
	}

	public void setDPMAPPINGSETSET( DPMappingSetSet _DPMAPPINGSETSET ) {
		this._DPMAPPINGSETSET = _DPMAPPINGSETSET;
	}

	public Long getFunctionCacheIdentifier() {
		// When unset, each call allocates a new Long of 0, so compare results with equals, not ==;
		// setFunctionCacheIdentifier(null) returns to this default.
		return _function_Cache_ID == null ? new Long(0) : _function_Cache_ID;
	}

	public void setFunctionCacheIdentifier( Long _function_Cache_ID ) {
		this._function_Cache_ID = _function_Cache_ID;
	}

	/**
	 * Same order and flags as DPProject's table, plus FunctionCacheIdentifier, the one attribute
	 * naming a type and method (Long.valueOf), marked non-displayable.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{	new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryAttribute("OID", true)
		,new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("RepositoryID")
		,new EntryAttribute("Version", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryAttribute("Owner", false, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("DateCreated", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("FunctionCacheIdentifier", false, Long.class, "valueOf", EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryAttribute("Comment", false, EntryPropertyType_ENUM.EDITABLE)
	};

	/**
	 * AuditLog comes first, and the two list children's name strings must equal the methods
	 * defined below. Unlike DPProject, there is no RuleSet, ExecutionServerSet, RelationshipSet or
	 * DPRProjectSet child.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{	new EntryChild(com.elnetec.dfdm.datamodel.AuditLog.class, false)
		,new EntryChild(com.elnetec.dfdm.datamodel.DataServerSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.UserSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.ConnectionSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.RecordDefSet.class, "getRECORDDEFSET", "setRECORDDEFSET", "addRecordDefSet", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryChild(com.elnetec.dfdm.datamodel.RecordInstanceSet.class, "getRECORDINSTANCESET", "setRECORDINSTANCESET", "addRecordInstanceSet", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		,new EntryChild(com.elnetec.dfdm.datamodel.DPElementSet.class, true)
		,new EntryChild(com.elnetec.dfdm.datamodel.DPMappingSetSet.class, true)
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] { };

	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}

	public String getElementTag() {
		return "DP_SET";
	}

	/**
	 * Stores the argument as given, including null, which leaves the list as deleteRECORDDEFSET
	 * would; setRECORDINSTANCESET below does the same.
	 */
	public void setRECORDDEFSET( java.util.List<RecordDefSet> list ) {
		_RECORDDEFSET = list;
	}

	/**
	 * Appends through the getter, so it works on whichever list was last set or emptied.
	 */
	public void addRecordDefSet( RecordDefSet recordDefSet ) {
		getRECORDDEFSET().add( recordDefSet );
	}

	public void setRECORDINSTANCESET( java.util.List<RecordInstanceSet> list ) {
		_RECORDINSTANCESET = list;
	}

	public void addRecordInstanceSet( RecordInstanceSet recordInstanceSet ) {
		getRECORDINSTANCESET().add( recordInstanceSet );
	}

	public AuditLog getAUDITLOG() {
		return auditLog;
	}

	public void setAUDITLOG( AuditLog auditLog ) {
		this.auditLog = auditLog;
	}
}
