/*
 * Holds one project reference: strings describing an external project plus an enabled/disabled
 * status, with no child entries and no obsolete values. Only setStatus notifies listeners, passing
 * the old and new values through fireAttributeChange; every other setter just stores its argument.
 * The entryAttributes table lists each property by name, and Status names DPStatus_ENUM and its
 * parse method.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPRProject extends DataModelBaseWithXML {

	private String _Name;
	private String _ProjectName;
	private String _ProjectID;
	private String _ProjectDescription;
	private String _ProjectOwner;
	private DPStatus_ENUM _Status;
	private String _RepositoryName;
	private String _ParameterOverrideFileName;

	public String getName() {
		return _Name;
	}

	public void setName( String _Name ) {
		this._Name = _Name;
	}

	/**
	 * The FDP Project name.
	 */
	public String getProjectName() {
		return _ProjectName;
	}

	public void setProjectName( String ProjectName ) {
		this._ProjectName = ProjectName;
	}

	/**
	 * The FDP Project ID.
	 */
	public String getProjectID() {
		return _ProjectID;
	}

	public void setProjectID( String ProjectID ) {
		this._ProjectID = ProjectID;
	}

	/**
	 * The FDP Project description.
	 */
	public String getProjectDescription() {
		return _ProjectDescription;
	}

	public void setProjectDescription( String ProjectDescription ) {
		this._ProjectDescription = ProjectDescription;
	}

	/**
	 * The FDP Project owner.
	 */
	public String getProjectOwner() {
		return _ProjectOwner;
	}

	public void setProjectOwner( String ProjectOwner ) {
		this._ProjectOwner = ProjectOwner;
	}

	/**
	 * The status; changes fire an attribute change event.
	 */
	public DPStatus_ENUM getStatus() {
		return _Status;
	}

	/**
	 * The old value is captured before assigning so the event carries both. The event fires even
	 * when the new status equals the old one, and also for null.
	 */
	public void setStatus( DPStatus_ENUM Status ) {
		Object oldValue = _Status;
		this._Status = Status;
		fireAttributeChange("Status", oldValue, Status);
	}

	/**
	 * The repository name.
	 */
	public String getRepositoryName() {
		return _RepositoryName;
	}

	public void setRepositoryName( String RepositoryName ) {
		this._RepositoryName = RepositoryName;
	}

	/**
	 * The Parameter Override file name.
	 */
	public String getParameterOverrideFileName() {
		return _ParameterOverrideFileName;
	}

	public void setParameterOverrideFileName( String ParameterOverrideFileName ) {
		this._ParameterOverrideFileName = ParameterOverrideFileName;
	}

	/**
	 * Status is the only attribute naming a type and method. DPStatus_ENUM.parse maps Enabled and
	 * Disabled to the two constants and throws IllegalArgumentException for any other text. Only
	 * RepositoryName and ParameterOverrideFileName pass false as the second argument.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{	new EntryAttribute("OID", true)
		,new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("ProjectName", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("ProjectID", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("ProjectDescription", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("ProjectOwner", true, EntryPropertyType_ENUM.NON_EDITABLE)
		,new EntryAttribute("Status", true, DPStatus_ENUM.class, "parse", EntryPropertyType_ENUM.EDITABLE)
		,new EntryAttribute("RepositoryName", false, EntryPropertyType_ENUM.EDITABLE)
		,new EntryAttribute("ParameterOverrideFileName", false, EntryPropertyType_ENUM.EDITABLE)
	};

	/**
	 * Empty arrays, not null, are returned for children and obsolete values.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{ };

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
		return "DPR_PROJECT";
	}

}
