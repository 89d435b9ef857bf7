/*
 * Holds a summary log entry: a name, a user name and one MessagesSet child, written under the
 * SUMMARY_LOG tag. Name and UserName appear in the attribute table, while the messages set is
 * reached through the child table by its getter and setter names. Setters clear the valid flag
 * only when passed null, and getDMVersion reports 0 until a version is set.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class SummaryLog extends DataModelBaseWithXML
	implements IVersionableEntry
{
	final private static Integer CURRENT_VERSION = new Integer(1);

	private Integer _DMVersion;
	public Integer getDMVersion()
	{ return _DMVersion == null ? new Integer(0) : _DMVersion; }
	public void setDMVersion(Integer DMVersion)
	{ _DMVersion = DMVersion; }
	public Integer getCurrentDMVersion()
	{ return CURRENT_VERSION; }

	public /* Property Type String */
	String getName()
	{ return _Name; }
	public void setName(final String Name)
	{ _Name = Name;
	  if (Name == null) setValid(false); }
	private String _Name;

	public /* Property Type String */
	String getUserName()
	{ return _UserName; }
	public void setUserName(final String UserName)
	{ _UserName = UserName;
	  if (UserName == null) setValid(false); }
	private String _UserName;

	public /* Property Type MessagesSet */
	MessagesSet getMSGSET()
	{ return _MSGSET; }
	/**
	 * Replaces the single child; there is no add method, so the child table registers only a
	 * getter and setter.
	 */
	public void setMSGSET(final MessagesSet MSGSET)
	{ _MSGSET = MSGSET;
	  if (MSGSET == null) setValid(false); }
	private MessagesSet _MSGSET;

	/**
	 * Order here is version, OID, Name, UserName; MSGSET is left out because it is handled as a
	 * child.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{ new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		  new EntryAttribute ("OID"),
		  new EntryAttribute ("Name"),
		  new EntryAttribute ("UserName") };

  static final EntryChild[] entryChildren = new EntryChild[]
  { new EntryChild (MessagesSet.class, "getMSGSET", "setMSGSET") };
  	
  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	public EntryAttribute[] getEntryAttributes()
	{ return entryAttributes; }
	
	public EntryChild[] getEntryChildren()
	{ return entryChildren; }

	public ObsoleteValue[] getObsoleteValues()
	{ return obsoleteValues; }

	public String getElementTag()
	{ return "SUMMARY_LOG"; }
}
