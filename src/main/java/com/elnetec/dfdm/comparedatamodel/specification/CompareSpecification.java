/*
 * Abstract base for a compare specification. It adds repository, ownership, credential-saving and
 * execution settings on top of BaseCompareSpecification, and it holds a baseline connection set, a
 * test connection set and a list of comparison pairs. Subclasses call one of the init overloads to
 * set defaults. The entryAttributes, entryChildren and obsoleteValues arrays declared here are
 * appended to the base class's own arrays, so the entry-holder sees both levels together.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.ExecutionServer;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the base class for a Compare Specification object.
 */
public abstract class CompareSpecification
	extends BaseCompareSpecification
	implements IVersionableEntry
{
	/**
	 * Set to "-1" by the no-argument init. The full init stores whatever repoId it is given.
	 */
	private String _RepositoryID;
	private String _Version;
	private String _Owner;
	private String _DateCreated;
	private String _Comment;
	/**
	 * Defaults to true. It is exposed both as a primitive and as a Boolean so that the attribute
	 * entry below can use the boxed accessors.
	 */
	private boolean saveWithUidAndPwd = true;

	private ExecutionServer _DefaultExecutionServer;

	private BaselineDataConnectionSet _BaseDataConnectionSet;
	private TestDataConnectionSet _TestDataConnectionSet;

	/**
	 * Starts empty but not null. addComparisonPair writes into whatever list the setter last
	 * stored, so after setComparisonPairList(null) it throws NullPointerException.
	 */
	private List<AbstractComparisonPair> _ComparisonPairList = new ArrayList<AbstractComparisonPair>();

	/**
	 * Creates a default compare specification.
	 */
	protected void init()
	{
		// Sets only the repository id. Owner, sets, server and the base-class fields stay as they
		// were.
		setRepositoryID( "-1" );
	}

	/**
	 * Creates a compare specification with the given values.
	 */
	protected void init(
		String name,
		String owner,
		CompareType_ENUM type,
		ExecutionServer defaultExecSrvr,
		String repoId )
	{
		// Steps run in this order: owner and server, then two new connection sets, then the
		// repository id, and last the base class's name and type.
		setOwner( owner );
		setDefaultExecutionServer( defaultExecSrvr );
		// New concrete instances from the impl package, assigned through the spec-level types. Any
		// sets held before this call are replaced.
		BaselineDataConnectionSet bdcs = new com.elnetec.dfdm.comparedatamodel.specification.impl.BaselineDataConnectionSet();
		setBaseDataConnectionSet( bdcs );
		TestDataConnectionSet tdcs = new com.elnetec.dfdm.comparedatamodel.specification.impl.TestDataConnectionSet();
		setTestDataConnectionSet( tdcs );
		setRepositoryID( repoId );
		super.init( name, type );
	}

	public BaselineDataConnectionSet getBaseDataConnectionSet()
	{
		return _BaseDataConnectionSet;
	}

	public void setBaseDataConnectionSet(
		BaselineDataConnectionSet baseDataConnectionSet )
	{
		_BaseDataConnectionSet = baseDataConnectionSet;
	}

	public TestDataConnectionSet getTestDataConnectionSet()
	{
		return _TestDataConnectionSet;
	}

	public void setTestDataConnectionSet(
		TestDataConnectionSet testDataConnectionSet )
	{
		_TestDataConnectionSet = testDataConnectionSet;
	}

	public String getComment()
	{
		return _Comment;
	}

	public void setComment(
		String comment )
	{
		_Comment = comment;
	}

	public List<AbstractComparisonPair> getComparisonPairList()
	{
		// Returns the live list, not a copy, so changes made by callers show up in this
		// specification.
		return _ComparisonPairList;
	}

	public void setComparisonPairList(
		List<AbstractComparisonPair> comparisonPairList )
	{
		// Stores the given list as is; later adds go into it.
		_ComparisonPairList = comparisonPairList;
	}

	public void addComparisonPair(
		AbstractComparisonPair p )
	{
		getComparisonPairList().add( p );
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

	public ExecutionServer getDefaultExecutionServer()
	{
		return _DefaultExecutionServer;
	}

	public void setDefaultExecutionServer(
		ExecutionServer defaultExecutionServer )
	{
		_DefaultExecutionServer = defaultExecutionServer;
	}

	public String getOwner()
	{
		return _Owner;
	}

	public void setOwner(
		String owner )
	{
		_Owner = owner;
	}

	public String getVersion()
	{
		return _Version;
	}

	public void setVersion(
		String version )
	{
		_Version = version;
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

	public boolean isSaveWithUidAndPwd()
	{
		return saveWithUidAndPwd;
	}

	public void setSaveWithUidAndPwd(
		boolean saveWithUidAndPwd )
	{
		this.saveWithUidAndPwd = saveWithUidAndPwd;
	}

	public Boolean getSaveWithUidAndPwdAsBoolean()
	{
		// Autoboxes the primitive field, so this never returns null.
		return this.saveWithUidAndPwd;
	}

	public void setSaveWithUidAndPwdFromBoolean(
		Boolean save )
	{
		// Auto-unboxes, so passing null throws NullPointerException and leaves the flag unchanged.
		this.saveWithUidAndPwd = save;
	}

	/**
	 * The last entry passes the Boolean-typed accessor names, the Boolean class and the method
	 * name "valueOf", rather than a plain name like the others.
	 */
	static final EntryAttribute[] entryAttributes =
		{
			new EntryAttribute( "RepositoryID" ),
			new EntryAttribute( "Version", true ),
			new EntryAttribute( "Owner", true ),
			new EntryAttribute( "DateCreated", true ),
			new EntryAttribute( "Comment", true ),
			new EntryAttribute(
				"SaveWithUidAndPwd",
				true,
				"getSaveWithUidAndPwdAsBoolean",
				"setSaveWithUidAndPwdFromBoolean",
				Boolean.class,
				"valueOf" )
		};
	/** Array of EntryChild objects for each child of this object. */
	static final EntryChild[] entryChildren =
		{
			new EntryChild(
				ExecutionServer.class,
				"getDefaultExecutionServer",
				"setDefaultExecutionServer",
				true ),
			new EntryChild(
				BaselineDataConnectionSet.class,
				"getBaseDataConnectionSet",
				"setBaseDataConnectionSet",
				true ),
			new EntryChild(
				TestDataConnectionSet.class,
				"getTestDataConnectionSet",
				"setTestDataConnectionSet",
				true ),
			new EntryChild(
				AbstractComparisonPair.class,
				"getComparisonPairList",
				"setComparisonPairList",
				"addComparisonPair" )
		};

	/**
	 * Empty, so only the base class's obsolete values are reported.
	 */
	static final ObsoleteValue[] obsoleteValues =
		{
		};

	/**
	 * Fixed tag under which this entry is written as an XML element.
	 */
	@Override
	public String getElementTag()
	{
		return "COMPARE_SPECIFICATION";
	}

	// The base class attributes, followed by the ones declared here.
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return concat( super.getEntryAttributes(), entryAttributes );
	}

	// The base class children, followed by the ones declared here.
	@Override
	public EntryChild[] getEntryChildren()
	{
		return concat( super.getEntryChildren(), entryChildren );
	}

	// The base class obsolete values, followed by the ones declared here.
	@Override
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat( super.getObsoleteValues(), obsoleteValues );
	}
}
