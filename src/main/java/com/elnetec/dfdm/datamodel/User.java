/*
 * Holds one user entry: name, data server name, user ID, password and comment strings, plus a data
 * model version number. It implements IVersionableEntry by reporting a stored version and a fixed
 * current version. DMVersionAttribute puts the version first among its attributes; there are no
 * child entries, and the element tag is USER.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class User extends DataModelBaseWithXML implements IVersionableEntry {

	// Properties
	//-----------------------------------------------------------------------------------
	private static final Integer CURRENT_VERSION = new Integer(1);
	private Integer _DMVersion;
	
	public Integer getDMVersion() {
		// A User whose version was never set reports 0 while getCurrentDMVersion reports 1, so the
		// two differ until setDMVersion(1) is called. setDMVersion(null) brings it back to 0.
		return (_DMVersion == null ) ? new Integer(0) : _DMVersion;
	}

	public void setDMVersion(Integer dmVersion) {
		this._DMVersion = dmVersion;
	}

	public Integer getCurrentDMVersion() {
		return CURRENT_VERSION;
	}

	private String _Name;
	
	public String getName() {
		return _Name;
	}

	public void setName(String _Name) {
		this._Name = _Name;
	}
	private String _DataServerName;
	
	public String getDataServerName() {
		return _DataServerName;
	}

	public void setDataServerName(String _DataServerName) {
		this._DataServerName = _DataServerName;
	}
	private String _UserID;
	
	public String getUserID() {
		return _UserID;
	}

	public void setUserID(String _UserID) {
		this._UserID = _UserID;
	}
	private String _Password;
	
	public String getPassword() {
		return _Password;
	}

	public void setPassword(String _Password) {
		this._Password = _Password;
	}
	private String _Comment;
	
	public String getComment() {
		return _Comment;
	}

	public void setComment(String _Comment) {
		this._Comment = _Comment;
	}

	/**
	 * The attribute names match the property accessors except OID, which has no field here. Their
	 * order differs from the order of the fields.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("OID", true),
		new EntryAttribute("DataServerName"),
		new EntryAttribute("Name", true),
		new EntryAttribute("Password"),
		new EntryAttribute("UserID", true),
		new EntryAttribute("Comment")
	};
	static final EntryChild[] entryChildren = new EntryChild[] {
	};
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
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
		return "USER";
	}
}
