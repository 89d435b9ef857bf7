/*
 * Abstract base for SQL statement entries, holding a name, statement text and comment, written
 * under the SQL_STATEMENT tag. Its setters never touch the valid flag, and there is no instance
 * initializer, so getDMVersion reports 0 until setDMVersion is called. The static tables returned
 * by the getEntry* methods list its attributes and declare no children or obsolete values.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class SqlStatement extends DataModelBaseWithXML
	implements IVersionableEntry
{
	final private static Integer CURRENT_VERSION = new Integer(1);

	private Integer _DMVersion;
	/**
	 * Returns 0 while _DMVersion is null, which is the state of every new instance of this class.
	 */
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
	{ _Name = Name; }
	private String _Name;

	public /* Property Type String */
	String getStatement()
	{ return _Statement; }
	public void setStatement(final String Statement)
	{ _Statement = Statement; }
	private String _Statement;

	public /* Property Type String */
	String getComment()
	{ return _Comment; }
	public void setComment(final String Comment)
	{ _Comment = Comment; }
	private String _Comment;
	
	/**
	 * OID and Statement are the only entries given true as a second argument; the DMVersion entry
	 * is marked NON_DISPLAYABLE.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{ new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
  	  new EntryAttribute ("OID", true),
  	  new EntryAttribute ("Name"),
  	  new EntryAttribute ("Statement", true),
  	  new EntryAttribute ("Comment") };
		
  static final EntryChild[] entryChildren = new EntryChild[] {};
  	
  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

	public EntryAttribute[] getEntryAttributes()
	{ return entryAttributes; }
	
	public EntryChild[] getEntryChildren()
	{ return entryChildren; }

	public ObsoleteValue[] getObsoleteValues()
	{ return obsoleteValues; }

	public String getElementTag()
	{ return "SQL_STATEMENT"; }
}
