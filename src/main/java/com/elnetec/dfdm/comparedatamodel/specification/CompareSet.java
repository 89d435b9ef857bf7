package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompareSet
	extends DataModelBaseWithXML
	implements IVersionableEntry
{
	/**
	 * Version stamped on every newly constructed set.
	 */
	private static final Integer CURRENT_VERSION = new Integer( 1 );

	private Integer _DMVersion;
	private String _Name;
	private String _Owner;
	public static final String DEFAULT_NAME = "DefaultCompareSet";

	private List<CompareSpecRepositoryObject> _CompareInfoList = new ArrayList<CompareSpecRepositoryObject>();
	/**
	 * Defaults to the construction time as Date.toString text. setDateCreated overwrites it with
	 * whatever string is supplied.
	 */
	private String _DateCreated = new Date().toString();
	private String _Comment;
	private String _Version;
	private String _RepositoryID;

	private boolean dirty = false;

	public CompareSet()
	{
		setDMVersion( getCurrentDMVersion() );
		setName( DEFAULT_NAME );
	}

	/**
	 * Returns the DM Version. If null then returns 0.
	 * 
	 * @return the _DMVersion
	 */
	public Integer getDMVersion()
	{
		// A set whose version was never stored or was set to null reads as version 0, older than
		// CURRENT_VERSION.
		return _DMVersion == null ? new Integer( 0 ) : _DMVersion;
	}

	/**
	 * @param dmVersion
	 *            the DM Version to set
	 */
	public void setDMVersion(
		Integer dmVersion )
	{
		_DMVersion = dmVersion;
	}

	/**
	 * Returns the DM Version of this specific release of the DM.
	 * 
	 * @return the current DM version
	 */
	public Integer getCurrentDMVersion()
	{
		return CURRENT_VERSION;
	}

	/**
	 * @return the _Name
	 */
	public String getName()
	{
		return _Name;
	}

	/**
	 * @param name
	 *            the Name to set
	 */
	public void setName(
		String name )
	{
		_Name = name;
	}

	/**
	 * @return the _Owner
	 */
	public String getOwner()
	{
		return _Owner;
	}

	/**
	 * @param owner
	 *            the Owner to set
	 */
	public void setOwner(
		String owner )
	{
		_Owner = owner;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	public void setCompareInfoList(
		List<CompareSpecRepositoryObject> compareList )
	{
		_CompareInfoList = compareList;
	}

	public List<CompareSpecRepositoryObject> getCompareInfoList()
	{
		return _CompareInfoList;
	}

	public String getRepositoryID()
	{
		return _RepositoryID;
	}

	public void setRepositoryID(
		String repositoryID )
	{
		_RepositoryID = repositoryID;
	}

	/**
	 * Throws NullPointerException after deleteCompareInfoList. Use emptyCompareSpecList to clear
	 * the list while keeping it usable.
	 */
	public void addCompareInfo(
		CompareSpecRepositoryObject repObj )
	{
		getCompareInfoList().add( repObj );
	}

	public void deleteCompareInfoList()
	{
		// After this, getCompareInfoList returns null.
		_CompareInfoList = null;
	}

	public void emptyCompareSpecList()
	{
		_CompareInfoList = new ArrayList<CompareSpecRepositoryObject>();
	}

	public String getDateCreated()
	{
		return _DateCreated;
	}

	public void setDateCreated(
		String dateCreated )
	{
		_DateCreated = dateCreated;
	}

	/**
	 * @return the _Comment
	 */
	public String getComment()
	{
		return _Comment;
	}

	/**
	 * @param comment
	 *            the Comment to set
	 */
	public void setComment(
		String comment )
	{
		_Comment = comment;
	}

	/**
	 * @return the _Version
	 */
	public String getVersion()
	{
		return _Version;
	}

	/**
	 * @param version
	 *            the Version to set
	 */
	public void setVersion(
		String version )
	{
		_Version = version;
	}

	public boolean isReadyForExecution()
	{
		// No validation is done on the set; it is always considered ready.
		return true;
	}

	/**
	 * Only setDirty and clearDirty change this flag. None of the setters in this class mark the
	 * set dirty.
	 */
	public boolean isDirty()
	{
		return dirty;
	}

	public void setDirty()
	{
		this.dirty = true;
	}

	public void clearDirty()
	{
		this.dirty = false;
	}

	/**
	 * RepositoryID is the only entry built without the true flag.
	 */
	static final EntryAttribute[] entryAttributes =
		{
			new DMVersionAttribute( "DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
			new EntryAttribute( "OID", true ),
			new EntryAttribute( "Name", true ),
			new EntryAttribute( "RepositoryID" ),
			new EntryAttribute( "Version", true ),
			new EntryAttribute( "Owner", true ),
			new EntryAttribute( "DateCreated", true ),
			new EntryAttribute( "Comment", true )
		};
	/** Array of EntryChild objects for each child of this object. */
	static final EntryChild[] entryChildren =
		{
			new EntryChild(
				CompareSpecRepositoryObject.class,
				"getCompareInfoList",
				"setCompareInfoList",
				"addCompareInfo" ),
		};

	static final ObsoleteValue[] obsoleteValues =
		{

		};

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	@Override
	public String getElementTag()
	{
		return "COMPAREPRO_SET";
	}

}
