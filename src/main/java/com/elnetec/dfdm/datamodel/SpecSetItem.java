/*
 * Holds one spec-set entry of the data model: string and integer properties plus a list of ParmSet
 * children, written under the SPEC_SET_ITEM element tag. The static entryAttributes, entryChildren
 * and obsoleteValues tables are returned through the getEntry* methods. They name each property
 * and the methods used to reach it, so the tables and the methods must stay in step. String
 * setters call setValid(false) only when given null, while integer setters and deleters call it
 * every time. Integer properties track presence with a flag instead of null, and the _Integer
 * wrappers turn absence into -1 for table-driven access.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;

public class SpecSetItem extends DataModelBaseWithXML
	implements IVersionableEntry
{
	/**
	 * Stamped onto every new instance by the instance initializer below, so a freshly built item
	 * reports version 1.
	 */
	final private static Integer CURRENT_VERSION = new Integer(1);

	private Integer _DMVersion;
	/**
	 * Falls back to 0 when the version was set to null, so callers never get null.
	 */
	public Integer getDMVersion()
	{ return _DMVersion == null ? new Integer(0) : _DMVersion; }
	public void setDMVersion(Integer DMVersion)
	{ _DMVersion = DMVersion; }
	public Integer getCurrentDMVersion()
	{ return CURRENT_VERSION; }

	//New instances start at the current data model version
	{ setDMVersion(getCurrentDMVersion()); }

	public /* Property Type String */
	String getName()
	{ return _Name; }
	public void setName(final String Name)
	{ _Name = Name;
	  // Only a null name clears the valid flag; a non-null value leaves validity as it was, so
	  // setting a good value does not mark the item valid again.
	  if (Name == null) setValid(false); }
	private String _Name;

	public /* Property Type String */
	String getTaskName()
	{ return _TaskName; }
	public void setTaskName(final String TaskName)
	{ _TaskName = TaskName;
	  if (TaskName == null) setValid(false); }
	private String _TaskName;

	public /* Property Type String */
	String getManagerIPAddress()
	{ return _ManagerIPAddress; }
	public void setManagerIPAddress(final String ManagerIPAddress)
	{ _ManagerIPAddress = ManagerIPAddress;
	  if (ManagerIPAddress == null) setValid(false); }
	private String _ManagerIPAddress;

	//Begin specialized port handling which uses -1 as the defaulted value
	public /* Property Type int */
	boolean defaultedManagerPort()
	{ return isDefaulted_ManagerPort; }
	/**
	 * While defaulted (a new item, or after deleteManagerPort) this returns -1 whatever
	 * _ManagerPort holds; for example setManagerPort(8080) then deleteManagerPort() gives -1.
	 */
	public int getManagerPort()
	{ return isDefaulted_ManagerPort ? DEFAULT_MANAGERPORT : _ManagerPort; }
	public void setManagerPort(final int ManagerPort)
	{ _ManagerPort = ManagerPort;
	  isDefaulted_ManagerPort = false;
	  setValid(false); }
	/**
	 * Always true, because an unset port is shown by the -1 default rather than by absence.
	 */
	public boolean hasManagerPort()
	{ return true; }
	/**
	 * Keeps the old number in _ManagerPort but hides it; a later setManagerPort overwrites it.
	 */
	public void deleteManagerPort()
	{ isDefaulted_ManagerPort = true;
	  setValid(false); }
	private boolean isDefaulted_ManagerPort = true;
	private int _ManagerPort;
	private static final int DEFAULT_MANAGERPORT = -1;

	public /* Property Type String */
	String getRepositoryName()
	{ return _RepositoryName; }
	public void setRepositoryName(final String RepositoryName)
	{ _RepositoryName = RepositoryName;
	  if (RepositoryName == null) setValid(false); }
	private String _RepositoryName;

	/**
	 * Unlike the port there is no default: reading before setRepositoryObjectId, or after
	 * deleteRepositoryObjectId, throws IllegalArgumentException, so check hasRepositoryObjectId
	 * first.
	 */
	public /* Property Type int */
	int getRepositoryObjectId()
	{ if (has_RepositoryObjectId) return _RepositoryObjectId;
	  throw new IllegalArgumentException("RepositoryObjectId"); }
	public void setRepositoryObjectId(final int RepositoryObjectId)
	{ _RepositoryObjectId = RepositoryObjectId;
	  has_RepositoryObjectId = true;
	  setValid(false); }
	public boolean hasRepositoryObjectId()
	{ return has_RepositoryObjectId; }
	public void deleteRepositoryObjectId()
	{ has_RepositoryObjectId = false;
	  setValid(false); }
	private boolean has_RepositoryObjectId;
	private int _RepositoryObjectId;

	/**
	 * Same presence rule as getRepositoryObjectId: throws IllegalArgumentException unless a value
	 * has been set and not deleted since.
	 */
	public /* Property Type int */
	int getRepositorySpecSetLogItemObjectId()
	{ if (has_RepositorySpecSetLogItemObjectId) return _RepositorySpecSetLogItemObjectId;
	  throw new IllegalArgumentException("RepositorySpecSetLogItemObjectId"); }
	public void setRepositorySpecSetLogItemObjectId(final int RepositorySpecSetLogItemObjectId)
	{ _RepositorySpecSetLogItemObjectId = RepositorySpecSetLogItemObjectId;
	  has_RepositorySpecSetLogItemObjectId = true;
	  setValid(false); }
	public boolean hasRepositorySpecSetLogItemObjectId()
	{ return has_RepositorySpecSetLogItemObjectId; }
	public void deleteRepositorySpecSetLogItemObjectId()
	{ has_RepositorySpecSetLogItemObjectId = false;
	  setValid(false); }
	private boolean has_RepositorySpecSetLogItemObjectId;
	private int _RepositorySpecSetLogItemObjectId;

	public /* Property Type String */
	String getExecutionType()
	{ return _ExecutionType; }
	public void setExecutionType(final String ExecutionType)
	{ _ExecutionType = ExecutionType;
	  if (ExecutionType == null) setValid(false); }
	private String _ExecutionType;

	public /* Property Type String */
	String getExecutionID()
	{ return _ExecutionID; }
	public void setExecutionID(final String ExecutionID)
	{ _ExecutionID = ExecutionID;
	  if (ExecutionID == null) setValid(false); }
	private String _ExecutionID;

	public /* Property Type String */
	String getSpecXML()
	{ return _SpecXML; }
	public void setSpecXML(final String SpecXML)
	{ _SpecXML = SpecXML;
	  if (SpecXML == null) setValid(false); }
	private String _SpecXML;

	public /* Property Type String */
	String getDescription()
	{ return _Description; }
	public void setDescription(final String Description)
	{ _Description = Description;
	  if (Description == null) setValid(false); }
	private String _Description;

	public /* Property Type String */
	String getSpecType()
	{ return _SpecType; }
	public void setSpecType(final String SpecType)
	{ _SpecType = SpecType;
	  if (SpecType == null) setValid(false); }
	private String _SpecType;

	/**
	 * Returns the field itself, so changes made through it show up here; it is null after
	 * deletePARMSET until emptyPARMSET or setPARMSET runs.
	 */
	public
	java.util.List<ParmSet> getPARMSET()
	{ return _PARMSET; }
	/**
	 * Unlike emptyPARMSET this nulls the list and also clears the valid flag.
	 */
	public void deletePARMSET()
	{ _PARMSET = null;
	  setValid(false); }
	public void emptyPARMSET()
	{ _PARMSET = new ArrayList<ParmSet>(); }
	private java.util.List<ParmSet> _PARMSET = new ArrayList<ParmSet>();
	
	/**
	 * The three int properties name their _Integer wrapper methods and Integer.valueOf as strings,
	 * so renaming those wrappers means updating these strings.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{ new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
	  new EntryAttribute ("Name"),
	  new EntryAttribute ("TaskName"),
	  new EntryAttribute ("ManagerIPAddress"),
	  new EntryAttribute ("ManagerPort", false, "getManagerPort_Integer", "setManagerPort_Integer", Integer.class, "valueOf"),
	  new EntryAttribute ("RepositoryName"),
	  new EntryAttribute ("RepositoryObjectId", false, "getRepositoryObjectId_Integer", "setRepositoryObjectId_Integer", Integer.class, "valueOf"),
	  new EntryAttribute ("RepositorySpecSetLogItemObjectId", false, "getRepositorySpecSetLogItemObjectId_Integer", "setRepositorySpecSetLogItemObjectId_Integer", Integer.class, "valueOf"),
	  new EntryAttribute ("ExecutionType"),
	  new EntryAttribute ("ExecutionID"),
	  new EntryAttribute ("SpecXML"),
	  new EntryAttribute ("Description"),
	  new EntryAttribute ("SpecType") };
		
  	/**
  	 * Links ParmSet children to the getPARMSET, setPARMSET and addPARMSET methods by name.
  	 */
  	static final EntryChild[] entryChildren = new EntryChild[]
  	{ new EntryChild (ParmSet.class, "getPARMSET", "setPARMSET", "addPARMSET") };
  	
  	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
  	
	public EntryAttribute[] getEntryAttributes()
	{ return entryAttributes; }
	
	public EntryChild[] getEntryChildren()
	{ return entryChildren; }
	
	public ObsoleteValue[] getObsoleteValues()
	{ return obsoleteValues; }

	public String getElementTag()
	{ return "SPEC_SET_ITEM"; }
	
	public void setPARMSET (java.util.List<ParmSet> parmSetSet)
	{ _PARMSET = parmSetSet; }

	/**
	 * Adds to the current list; after deletePARMSET, getPARMSET returns null and this throws
	 * NullPointerException.
	 */
	public void addPARMSET (ParmSet parmSet)
	{ getPARMSET().add (parmSet); }

	/**
	 * Boxes getManagerPort, so a defaulted port comes out as -1.
	 */
	public Integer getManagerPort_Integer()
	{ return new Integer(getManagerPort()); }

	/**
	 * Unboxes its argument, so a null Integer throws NullPointerException; any value, even -1,
	 * marks the port as no longer defaulted.
	 */
	public void setManagerPort_Integer(Integer port)
	{ setManagerPort(port); }
	
	/**
	 * Turns the missing-value exception into -1, so an absent id and a stored -1 read the same
	 * here.
	 */
	public Integer getRepositoryObjectId_Integer()
	{ try { return new Integer(getRepositoryObjectId()); }
	  catch (IllegalArgumentException ex) { return new Integer(-1); } }

	/**
	 * Unboxes the argument; null throws NullPointerException, and -1 is stored as a real value
	 * with hasRepositoryObjectId then true.
	 */
	public void setRepositoryObjectId_Integer(Integer oid)
	{ setRepositoryObjectId(oid); }
	
	/**
	 * Same -1 fallback as getRepositoryObjectId_Integer, for the log item id.
	 */
	public Integer getRepositorySpecSetLogItemObjectId_Integer()
	{ try { return new Integer(getRepositorySpecSetLogItemObjectId()); }
	  catch (IllegalArgumentException ex) { return new Integer(-1); } }

	public void setRepositorySpecSetLogItemObjectId_Integer(Integer oid)
	{ setRepositorySpecSetLogItemObjectId(oid); }
}
