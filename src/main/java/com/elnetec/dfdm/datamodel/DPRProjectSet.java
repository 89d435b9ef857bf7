/*
 * Holds a named list of DPRProject entries and an optional AuditLog. objectDeleteNotify keeps the
 * list in step with deletions by dropping a deleted DPRProject.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPRProjectSet extends DataModelListenerContainer {

	private String _Name;
	/**
	 * Starts empty. After deleteDPRPROJECTSET or setDPRPROJECTSET(null) it is null, and then
	 * addDPRPROJECTSET, or objectDeleteNotify given a DPRProject, throws NullPointerException.
	 */
	private java.util.List<DPRProject> _DPRPROJECTSET = new java.util.ArrayList<DPRProject>();
	private AuditLog auditLog = null;

	public String getName() {
		return _Name;
	}

	public void setName( String _Name ) {
		this._Name = _Name;
	}

	public java.util.List<DPRProject> getDPRPROJECTSET() {
		return _DPRPROJECTSET;
	}

	public void deleteDPRPROJECTSET() {
		_DPRPROJECTSET = null;
	}

	public void emptyDPRPROJECTSET() {
		_DPRPROJECTSET = new java.util.ArrayList<DPRProject>();
	}

	/**
	 * Unlike DPProject's list setters, null is stored as is rather than replaced by an empty list.
	 */
	public void setDPRPROJECTSET( java.util.List<DPRProject> list ) {
		_DPRPROJECTSET = list;
	}

	public void addDPRPROJECTSET( DPRProject DPRPROJECT ) {
		_DPRPROJECTSET.add( DPRPROJECT );
	}

	public AuditLog getAUDITLOG() {
		return auditLog;
	}

	public void setAUDITLOG( AuditLog auditLog ) {
		this.auditLog = auditLog;
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{	new EntryAttribute("OID", true)
		,new EntryAttribute("Name", true)
	};

	/**
	 * AuditLog is named by class only. The DPRProject child names the getter, setter and adder
	 * defined above, so renaming those methods means updating these strings too.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{	new EntryChild(com.elnetec.dfdm.datamodel.AuditLog.class, false)
		,new EntryChild(com.elnetec.dfdm.datamodel.DPRProject.class, "getDPRPROJECTSET", "setDPRPROJECTSET", "addDPRPROJECTSET")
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
		return "DPR_PROJECT_SET";
	}

	/**
	 * Deleting a DPRProject removes only that entry from the list. Deletions of other entry types
	 * are ignored.
	 */
	protected void objectDeleteNotify( IDataModelNamedEntry namedEntry ) throws CWException {
		// List.remove(Object) matches by equals and removes only the first match, so a second copy
		// of the same entry would stay in the list.
		if (namedEntry instanceof DPRProject)
			_DPRPROJECTSET.remove( namedEntry );
	}
}
