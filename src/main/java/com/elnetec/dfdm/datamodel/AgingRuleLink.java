/*
 * Ties an aging rule to six kinds of sets: data servers, users, connections, record definitions,
 * record instances and rules. Each set is held as one reference with a plain getter and setter.
 * Besides OID, Name and DMVersion it carries no scalar data. entryChildren lists the six set
 * classes in the same order as the fields. DMVersion reads as 0 when it was never set.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class AgingRuleLink extends DataModelBaseWithXML
		implements
			IVersionableEntry
{

	private static final Integer CURRENT_VERSION = new Integer(0);
	/**
	 * Same value as CURRENT_VERSION; getDMVersion returns it for a null _DMVersion, so an unset
	 * link reports version 0.
	 */
	private static final Integer DEFAULT_VERSION = new Integer(0);
	private Integer _DMVersion;
	private String _Name;
	/**
	 * Each of the six set fields starts null; nothing in this class creates them, so each getter
	 * returns null until its setter runs.
	 */
	private DataServerSet _DATASERVERSET;
	private UserSet _USERSET;
	private ConnectionSet _CONNECTIONSET;
	private RecordDefSet _RECORDDEFSET;
	private RecordInstanceSet _RECORDINSTANCESET;
	private RuleSet _RULESET;

	public Integer getDMVersion()
	{
		return _DMVersion == null ? DEFAULT_VERSION : _DMVersion;
	}

	public void setDMVersion(Integer dmVersion)
	{
		_DMVersion = dmVersion;
	}

	public Integer getCurrentDMVersion()
	{
		return CURRENT_VERSION;
	}

	public String getName()
	{
		return _Name;
	}

	public void setName(String _Name)
	{
		this._Name = _Name;
	}

	public DataServerSet getDATASERVERSET()
	{
		return _DATASERVERSET;
	}

	public void setDATASERVERSET(DataServerSet _DATASERVERSET)
	{
		this._DATASERVERSET = _DATASERVERSET;
	}

	public UserSet getUSERSET()
	{
		return _USERSET;
	}

	public void setUSERSET(UserSet _USERSET)
	{
		this._USERSET = _USERSET;
	}

	public ConnectionSet getCONNECTIONSET()
	{
		return _CONNECTIONSET;
	}

	public void setCONNECTIONSET(ConnectionSet _CONNECTIONSET)
	{
		this._CONNECTIONSET = _CONNECTIONSET;
	}

	public RecordDefSet getRECORDDEFSET()
	{
		return _RECORDDEFSET;
	}

	public void setRECORDDEFSET(RecordDefSet _RECORDDEFSET)
	{
		this._RECORDDEFSET = _RECORDDEFSET;
	}

	public RecordInstanceSet getRECORDINSTANCESET()
	{
		return _RECORDINSTANCESET;
	}

	public void setRECORDINSTANCESET(RecordInstanceSet _RECORDINSTANCESET)
	{
		this._RECORDINSTANCESET = _RECORDINSTANCESET;
	}

	public RuleSet getRULESET()
	{
		return _RULESET;
	}

	public void setRULESET(RuleSet _RULESET)
	{
		this._RULESET = _RULESET;
	}

	static final EntryAttribute[] entryAttributes = {
			new DMVersionAttribute("DMVersion",
					EntryPropertyType_ENUM.NON_DISPLAYABLE),
			new EntryAttribute("OID", true),
			new EntryAttribute("Name", true,
					EntryPropertyType_ENUM.NON_EDITABLE)};

	/**
	 * RuleSet is the only child passed false; the other five pass true. getEntryChildren returns
	 * this shared static array itself, so any change to it applies to every link.
	 */
	static final EntryChild[] entryChildren = {
			new EntryChild(DataServerSet.class, true),
			new EntryChild(UserSet.class, true),
			new EntryChild(ConnectionSet.class, true),
			new EntryChild(RecordDefSet.class, true),
			new EntryChild(RecordInstanceSet.class, true),
			new EntryChild(RuleSet.class, false)};

	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	public String getElementTag()
	{
		return "AGING_RULE_LINK";
	}

}
