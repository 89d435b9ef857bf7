/*
 * Holds one project's settings and child collections in memory, and describes them to the entry
 * holder framework through static tables. Enum and string attributes, the stored data model
 * version and a function cache identifier sit in plain fields with getters and setters. Eight
 * child sets hold one object each, and four are lists of sets. The static entryAttributes,
 * entryChildren and obsoleteValues arrays name these properties, the parse or valueOf factories
 * and the list accessor methods as strings, and the entry holder accessors near the end return
 * those arrays. List children start empty; delete nulls a list, empty replaces it and set installs
 * the caller's list, and each add method appends through the getter.
 */
package com.elnetec.dfdm.datamodel;

/**
 * Abstract, so only a subclass can be instantiated; the base class supplies the XML behaviour and
 * the two interfaces supply the project and versioned-entry contracts that the overridden methods
 * below fulfil.
 */
abstract public class Project
    extends com.elnetec.dfdm.datamodel.DataModelBaseWithXML
    implements com.elnetec.dfdm.datamodel.IProject,
        com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry
{
    /**
     * Identifies the service level that this class files supports.
     **/

    private static final Integer CURRENT_VERSION = new Integer( 1 );

    // Attributes
    private Integer _DMVersion;
    /**
     * These five enum attributes have no default, so each getter returns null until a setter or
     * the entry table's "parse" factory supplies a value.
     */
    private com.elnetec.dfdm.datamodel.ConvertedFromExpressOption_ENUM _IsConvertedFromExpress;
    private com.elnetec.dfdm.datamodel.ExecutableOption_ENUM _IsExecutable;
    private com.elnetec.dfdm.datamodel.ConverterProLog_ENUM _ConverterProLog;
    private com.elnetec.dfdm.datamodel.EngineLog_ENUM _EngineLog;
    private com.elnetec.dfdm.datamodel.RejectProcessing_ENUM _RejectProcessing;
    /**
     * String attributes are stored exactly as given, with no trimming, format checks or defaults;
     * DateCreated in particular is an unparsed string.
     */
    private String _Name;
    private String _RepositoryID;
    private String _Version;
    private String _Owner;
    private String _DateCreated;
    private String _Comment;
    private String _RejectFolderName;
    /**
     * A null identifier is read back as 0 by getFunctionCacheIdentifier, so callers cannot tell
     * "unset" from an explicit 0 through the getter.
     */
    private java.lang.Long _function_Cache_ID;

    // Child Objects
    private com.elnetec.dfdm.datamodel.DataServerSet _DATASERVERSET;
    /**
     * Single-valued child sets are null until set; none of their getters creates an instance on
     * demand.
     */
    private com.elnetec.dfdm.datamodel.UserSet _USERSET;
    private com.elnetec.dfdm.datamodel.ExecutionServerSet _EXECUTIONSERVERSET;
    private com.elnetec.dfdm.datamodel.SelectionCriteriaSet _SELECTIONCRITERIASET;
    private com.elnetec.dfdm.datamodel.ConnectionSet _CONNECTIONSET;
    private com.elnetec.dfdm.datamodel.RuleSet _RULESET;
    private com.elnetec.dfdm.datamodel.VariableSet _VARIABLESET;
    private com.elnetec.dfdm.datamodel.LookupSet _LOOKUPSET;

    /**
     * The list children are created eagerly so that the add methods work on a freshly constructed
     * project without any prior set or empty call.
     */
    private java.util.List<com.elnetec.dfdm.datamodel.RecordDefSet> _RECORDDEFSET = new java.util.ArrayList<com.elnetec.dfdm.datamodel.RecordDefSet>();
    private java.util.List<com.elnetec.dfdm.datamodel.RecordInstanceSet> _RECORDINSTANCESET = new java.util.ArrayList<com.elnetec.dfdm.datamodel.RecordInstanceSet>();
    private java.util.List<com.elnetec.dfdm.datamodel.TaskSet> _TASKSET = new java.util.ArrayList<com.elnetec.dfdm.datamodel.TaskSet>();
    private java.util.List<com.elnetec.dfdm.datamodel.XRefSet> _XREFSET = new java.util.ArrayList<com.elnetec.dfdm.datamodel.XRefSet>();

    /**
     * Both of these are registered in entryChildren with a false flag, unlike the eight
     * single-valued sets declared above, which are registered with true.
     */
    private com.elnetec.dfdm.datamodel.DPSet _DPSET;
    private com.elnetec.dfdm.datamodel.DPRProjectSet _DPRPROJECTSET;

    /**
     * the default constructor for the class.
     */
    public Project()
    {
        // No fields are set here: enum, string and single child fields stay null and the four
        // lists stay empty until populated.
        super();
    }

    /**
     * This method will return the value of a {@code Integer} which indicates
     * the service level supported by this class and is exposed to support
     * version evolution at the entry holder level. Returns 0 when unset.
     */
    public Integer getDMVersion()
    {
        // A null version reads as 0, so a project whose version was never recorded compares as
        // older than getCurrentDMVersion, for example 0 against 1. A new Integer is built on each
        // call, so compare results with equals or intValue rather than ==.
        return ( this._DMVersion == null ) ? new Integer( 0 ) : this._DMVersion;
    }

    /**
     * This method will set the value of a {@code Integer}. which indicates
     * the service level supported by this class and is exposed to support
     * version evolution at the entry holder level.
     * 
     * @param dmVersion The value to set _DMVersion.
     */
    public void setDMVersion( Integer dmVersion )
    {
        // Null is accepted and afterwards reads back as 0 through getDMVersion.
        this._DMVersion = dmVersion;
    }

    /**
     * This method will retrive the value indicating the current version of the corresponding type
     * of entry. The name of the method must be the string getCurrent() prefixed to the name of the
     * DMVersion property of the corresponding entry. For example, if the the property in the
     * corresponding entry is DMVersion, then the current version accessor must be called
     * getCurrentDMVersion().
     * 
     * @return Integer The value of the constant CURRENT_VERSION.
     */
    public Integer getCurrentDMVersion()
    {
        // Always the shared constant 1, whatever value setDMVersion stored; the stored and current
        // values are kept apart so that an older entry can be detected by comparing the two.
        return CURRENT_VERSION;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ConvertedFromExpressOption_ENUM
     */
    public ConvertedFromExpressOption_ENUM getIsConvertedFromExpress()
    {
        return this._IsConvertedFromExpress;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ConvertedFromExpressOption_ENUM
     */
    public void setIsConvertedFromExpress( ConvertedFromExpressOption_ENUM _IsConvertedFromExpress )
    {
        // No validation is done; passing null clears the value.
        this._IsConvertedFromExpress = _IsConvertedFromExpress;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ExecutableOption_ENUM
     */
    public ExecutableOption_ENUM getIsExecutable()
    {
        return this._IsExecutable;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ExecutableOption_ENUM
     */
    public void setIsExecutable( ExecutableOption_ENUM _IsExecutable )
    {
        this._IsExecutable = _IsExecutable;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ConverterProLog_ENUM
     */
    public ConverterProLog_ENUM getConverterProLog()
    {
        return this._ConverterProLog;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ConverterProLog_ENUM
     */
    public void setConverterProLog( ConverterProLog_ENUM _ConverterProLog )
    {
        this._ConverterProLog = _ConverterProLog;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.EngineLog_ENUM
     */
    public EngineLog_ENUM getEngineLog()
    {
        return this._EngineLog;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.EngineLog_ENUM
     */
    public void setEngineLog( EngineLog_ENUM _EngineLog )
    {
        this._EngineLog = _EngineLog;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RejectProcessing_ENUM
     */
    public RejectProcessing_ENUM getRejectProcessing()
    {
        return this._RejectProcessing;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RejectProcessing_ENUM
     */
    public void setRejectProcessing( RejectProcessing_ENUM _RejectProcessing )
    {
        // RejectProcessing is registered as EDITABLE in the attribute table, while the other four
        // enum attributes are NON_DISPLAYABLE.
        this._RejectProcessing = _RejectProcessing;
    }

    /**
     * 
     * @element-type String
     */
    @Override
    public String getName()
    {
        return this._Name;
    }

    /**
     * 
     * @element-type String
     */
    @Override
    public void setName( String _Name )
    {
        // The attribute table marks Name NON_EDITABLE, but this setter itself places no
        // restriction on changing it.
        this._Name = _Name;
    }

    /**
     * 
     * @element-type String
     */
    public String getRepositoryID()
    {
        // RepositoryID is registered with the single-argument EntryAttribute constructor, so it
        // carries no explicit flag, parser or property type in the table.
        return this._RepositoryID;
    }

    /**
     * 
     * @element-type String
     */
    public void setRepositoryID( String _RepositoryID )
    {
        this._RepositoryID = _RepositoryID;
    }

    /**
     * 
     * @element-type String
     */
    public String getVersion()
    {
        return this._Version;
    }

    /**
     * 
     * @element-type String
     */
    @Override
    public void setVersion( String _Version )
    {
        // Version is a free-form string separate from the integer DMVersion; setting one does not
        // change the other.
        this._Version = _Version;
    }

    /**
     * 
     * @element-type String
     */
    public String getOwner()
    {
        return this._Owner;
    }

    /**
     * 
     * @element-type String
     */
    public void setOwner( String _Owner )
    {
        this._Owner = _Owner;
    }

    /**
     * 
     * @element-type String
     */
    public String getDateCreated()
    {
        return this._DateCreated;
    }

    /**
     * 
     * @element-type String
     */
    public void setDateCreated( String _DateCreated )
    {
        // Kept as whatever string the caller supplies; no date parsing or formatting takes place
        // here.
        this._DateCreated = _DateCreated;
    }

    /**
     * 
     * @element-type String
     */
    @Override
    public String getComment()
    {
        return this._Comment;
    }

    /**
     * 
     * @element-type String
     */
    @Override
    public void setComment( String _Comment )
    {
        this._Comment = _Comment;
    }

    /**
     * 
     * @element-type String
     */
    public String getRejectFolderName()
    {
        return this._RejectFolderName;
    }

    /**
     * 
     * @element-type String
     */
    public void setRejectFolderName( String _RejectFolderName )
    {
        // One of the three attributes, with RejectProcessing and Comment, that the table marks
        // EDITABLE.
        this._RejectFolderName = _RejectFolderName;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.DataServerSet
     * @supplier-cardinality 1
     */

    public DataServerSet getDATASERVERSET()
    {
        // Returns null until setDATASERVERSET is called; callers must check for null before use.
        return this._DATASERVERSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.DataServerSet
     * @supplier-cardinality 1
     */
    @Override
    public void setDATASERVERSET( DataServerSet _DATASERVERSET )
    {
        this._DATASERVERSET = _DATASERVERSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.UserSet
     * @supplier-cardinality 1
     */
    @Override
    public UserSet getUSERSET()
    {
        return this._USERSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.UserSet
     * @supplier-cardinality 1
     */
    @Override
    public void setUSERSET( UserSet _USERSET )
    {
        this._USERSET = _USERSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ExecutionServerSet
     * @supplier-cardinality 1
     */
    public ExecutionServerSet getEXECUTIONSERVERSET()
    {
        // Like the other single-valued children, this returns the stored reference or null and
        // never builds a default set.
        return this._EXECUTIONSERVERSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ExecutionServerSet
     * @supplier-cardinality 1
     */
    public void setEXECUTIONSERVERSET( ExecutionServerSet _EXECUTIONSERVERSET )
    {
        this._EXECUTIONSERVERSET = _EXECUTIONSERVERSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.SelectionCriteriaSet
     */
    public SelectionCriteriaSet getSELECTIONCRITERIASET()
    {
        return this._SELECTIONCRITERIASET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.SelectionCriteriaSet
     */

    public void setSELECTIONCRITERIASET( SelectionCriteriaSet _SELECTIONCRITERIASET )
    {
        this._SELECTIONCRITERIASET = _SELECTIONCRITERIASET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ConnectionSet
     */
    @Override
    public ConnectionSet getCONNECTIONSET()
    {
        // Implements the IProject contract, as the @Override shows; the stored reference is
        // returned as is.
        return this._CONNECTIONSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.ConnectionSet
     */
    @Override
    public void setCONNECTIONSET( ConnectionSet _CONNECTIONSET )
    {
        this._CONNECTIONSET = _CONNECTIONSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RuleSet
     */
    @Override
    public RuleSet getRULESET()
    {
        return this._RULESET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RuleSet
     */
    @Override
    public void setRULESET( RuleSet _RULESET )
    {
        this._RULESET = _RULESET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.VariableSet
     */
    public VariableSet getVARIABLESET()
    {
        // Returns null when no variable set has been assigned.
        return this._VARIABLESET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.VariableSet
     */
    public void setVARIABLESET( VariableSet _VARIABLESET )
    {
        this._VARIABLESET = _VARIABLESET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.LookupSet
     */
    public LookupSet getLOOKUPSET()
    {
        return this._LOOKUPSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.LookupSet
     */
    public void setLOOKUPSET( LookupSet _LOOKUPSET )
    {
        this._LOOKUPSET = _LOOKUPSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.DPRProjectSet
     */
    public DPRProjectSet getDPRPROJECTSET()
    {
        // Registered in entryChildren with a false flag, like DPSet.
        return this._DPRPROJECTSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.DPRProjectSet
     */
    public void setDPRPROJECTSET( DPRProjectSet _DPRPROJECTSET )
    {
        this._DPRPROJECTSET = _DPRPROJECTSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.DPSet
     */
    public DPSet getDPSET()
    {
        // Returns the stored reference, null until setDPSET is called.
        return this._DPSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.DPSet
     */
    public void setDPSET( DPSet _DPSET )
    {
        this._DPSET = _DPSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordDefSet
     */
    @Override
    public java.util.List<RecordDefSet> getRECORDDEFSET()
    {
        // Returns the live list rather than a copy, so anything a caller adds or removes changes
        // this project directly. It returns null after deleteRECORDDEFSET until setRECORDDEFSET or
        // emptyRECORDDEFSET supplies a list.
        return this._RECORDDEFSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordDefSet
     */

    public void deleteRECORDDEFSET()
    {
        // After this call addRecordDefSet throws NullPointerException, because it appends through
        // the null returned by the getter, until a list is set or emptied back in.
        this._RECORDDEFSET = null;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordDefSet
     */
    public void emptyRECORDDEFSET()
    {
        // Installs a fresh list instead of clearing the old one, so a caller still holding the
        // previous list keeps its elements, and later changes to that list no longer reach this
        // project.
        this._RECORDDEFSET = new java.util.ArrayList<RecordDefSet>();
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordInstanceSet
     */
    @Override
    public java.util.List<RecordInstanceSet> getRECORDINSTANCESET()
    {
        // Live list, as with getRECORDDEFSET; null after deleteRECORDINSTANCESET.
        return this._RECORDINSTANCESET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordInstanceSet
     */

    public void deleteRECORDINSTANCESET()
    {
        // Until setRECORDINSTANCESET or emptyRECORDINSTANCESET runs, addRecordInstanceSet throws
        // NullPointerException.
        this._RECORDINSTANCESET = null;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordInstanceSet
     */
    @Override
    public void emptyRECORDINSTANCESET()
    {
        // Replaces the reference rather than clearing, so earlier holders of the old list are
        // unaffected.
        this._RECORDINSTANCESET = new java.util.ArrayList<RecordInstanceSet>();
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.TaskSet
     */
    public java.util.List<TaskSet> getTASKSET()
    {
        // Returns the live list, or null after deleteTASKSET.
        return this._TASKSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.TaskSet
     */

    public void deleteTASKSET()
    {
        // addTaskSet fails with NullPointerException until a list is restored.
        this._TASKSET = null;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.TaskSet
     */
    public void emptyTASKSET()
    {
        // Swaps in a new empty list; the previous list object is left untouched.
        this._TASKSET = new java.util.ArrayList<TaskSet>();
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.XRefSet
     */
    public java.util.List<XRefSet> getXREFSET()
    {
        // Returns the live list, or null after deleteXREFSET.
        return this._XREFSET;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.XRefSet
     */

    public void deleteXREFSET()
    {
        // addXRefSet fails with NullPointerException until setXREFSET or emptyXREFSET restores a
        // list.
        this._XREFSET = null;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.XRefSet
     */
    public void emptyXREFSET()
    {
        // Swaps in a new empty list; references to the old list keep its elements.
        this._XREFSET = new java.util.ArrayList<XRefSet>();
    }

    /**
     * 
     * @element-type java.lang.Long
     */
    public java.lang.Long getFunctionCacheIdentifier()
    {
        // Null reads as 0L through a freshly built Long, so as with getDMVersion use equals or
        // longValue rather than == to compare.
        return ( this._function_Cache_ID == null ) ? new Long( 0 ) : this._function_Cache_ID;
    }

    /**
     * 
     * @element-type java.lang.Long
     */
    public void setFunctionCacheIdentifier( java.lang.Long _function_Cache_ID )
    {
        // Null is accepted and afterwards reads back as 0 through the getter.
        this._function_Cache_ID = _function_Cache_ID;
    }

    /**
     * One descriptor per project attribute, naming the property, a boolean flag and usually a
     * property type. Enum attributes also pass their enum class and the name of its static "parse"
     * factory, and FunctionCacheIdentifier passes Long with "valueOf", so text values can be
     * turned back into these types. The names must match the getter and setter names of this
     * class, for example "Name" for getName and setName.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute entryAttributes[] = {
            new com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute( "DMVersion",
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "OID", true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "IsConvertedFromExpress",
                    false, ConvertedFromExpressOption_ENUM.class, "parse",
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "IsExecutable", true,
                    ExecutableOption_ENUM.class, "parse",
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "ConverterProLog",
                    false, ConverterProLog_ENUM.class, "parse",
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "EngineLog", false,
                    EngineLog_ENUM.class, "parse",
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "RejectProcessing", false,
                    RejectProcessing_ENUM.class, "parse",
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.EDITABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "Name", true,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_EDITABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "RepositoryID" ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "Version", true,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "Owner", false,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_EDITABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "DateCreated", true,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_EDITABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "RejectFolderName",
                    false,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.EDITABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute(
                    "FunctionCacheIdentifier",
                    false,
					java.lang.Long.class, "valueOf",
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute( "Comment", false,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.EDITABLE ),
    };

    /**
     * The eight single-valued sets are described by class and flag alone. The four list children
     * also give getter, setter and adder names as strings, for example "getTASKSET", "setTASKSET"
     * and "addTaskSet", that match methods in this class, so renaming one of those methods
     * requires the same change here.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild entryChildren[] = {
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( DataServerSet.class, true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( UserSet.class, true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( ExecutionServerSet.class,
                    true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( SelectionCriteriaSet.class,
                    true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( ConnectionSet.class, true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( RuleSet.class, true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( VariableSet.class, true ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( LookupSet.class, true ),

            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( RecordDefSet.class,
                    "getRECORDDEFSET", "setRECORDDEFSET",
                    "addRecordDefSet", true,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( RecordInstanceSet.class,
                    "getRECORDINSTANCESET", "setRECORDINSTANCESET", "addRecordInstanceSet", false,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( TaskSet.class,
                    "getTASKSET", "setTASKSET", "addTaskSet", true,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( XRefSet.class, "getXREFSET",
                    "setXREFSET", "addXRefSet", true,
                    com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( DPSet.class, false ),
            new com.elnetec.FDM.sharedClasses.entryholder.EntryChild( DPRProjectSet.class, false )
    };

    /**
     * A zero-length array, so this class declares no obsolete values.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] obsoleteValues =
        new com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[0];

    /**
     * Returns sample EntryAttribute objects that can be used to populate an EntryHolder that holds all the values for this object
     * 
     * @return EntryAttribute[]
     */
    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes()
    {

        // Returns the same static array for every instance, not a copy, so changes made to it are
        // seen by all projects.
        return entryAttributes;
    }

    /**
     * Returns sample EntryChild objects that can be used to populate an EntryHolder that holds all the children for this object
     * 
     * @return EntryChild[]
     */
    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren()
    {
        // Shared static array, as with getEntryAttributes.
        return entryChildren;
    }

    /**
     * Returns an array of ObsoleteValue objects that can be used to describe obsolete attributes of this object.
     */
    public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues()
    {
        // Returns the shared empty array, never null.
        return obsoleteValues;
    }

    /**
     * Returns the name of the element tag used in the the FDM Entry Holder interface.
     * 
     * @return String
     */
    @Override
    public String getElementTag()
    {
        // A fixed tag, the same for every subclass that does not override it.
        return "PROJECT";
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordDefSet
     * @param list
     *            java.util.List<com.elnetec.dfdm.datamodel.RecordDefSet>
     */
    public void setRECORDDEFSET( java.util.List<com.elnetec.dfdm.datamodel.RecordDefSet> list )
    {
        // Stores the caller's list by reference, so later changes to it by the caller show through
        // here; null is accepted and disables addRecordDefSet.
        this._RECORDDEFSET = list;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordDefSet
     */
    public void addRecordDefSet( com.elnetec.dfdm.datamodel.RecordDefSet recordDefSet )
    {
        // Appends through the getter, so it writes into whatever list is current; the underlying
        // list decides whether null or duplicate entries are allowed.
        this.getRECORDDEFSET().add( recordDefSet );
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordInstanceSet
     * @param list
     *            java.util.List<com.elnetec.dfdm.datamodel.RecordInstanceSet>
     */
    public void setRECORDINSTANCESET( java.util.List<RecordInstanceSet> list )
    {
        // Stores the caller's list by reference; null is accepted and makes addRecordInstanceSet
        // fail.
        this._RECORDINSTANCESET = list;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.RecordInstanceSet
     */
    public void addRecordInstanceSet( com.elnetec.dfdm.datamodel.RecordInstanceSet recordInstanceSet )
    {
        // Appends to the current list via the getter, so it throws if the list was deleted or set
        // to null.
        this.getRECORDINSTANCESET().add( recordInstanceSet );
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.TaskSet
     * @param list
     *            java.util.List<com.elnetec.dfdm.datamodel.TaskSet>
     */
    public void setTASKSET( java.util.List<com.elnetec.dfdm.datamodel.TaskSet> list )
    {
        // Stores the caller's list by reference, replacing the current one.
        this._TASKSET = list;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.TaskSet
     */
    public void addTaskSet( com.elnetec.dfdm.datamodel.TaskSet taskSet )
    {
        // Appends through getTASKSET, so it fails while the list is null.
        this.getTASKSET().add( taskSet );
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.XRefSet
     * @param list
     *            java.util.List<com.elnetec.dfdm.datamodel.XRefSet>
     */
    public void setXREFSET( java.util.List<com.elnetec.dfdm.datamodel.XRefSet> list )
    {
        // Stores the caller's list by reference; a null list makes addXRefSet fail.
        this._XREFSET = list;
    }

    /**
     * 
     * @element-type com.elnetec.dfdm.datamodel.XRefSet
     */
    public void addXRefSet( com.elnetec.dfdm.datamodel.XRefSet xrefSet )
    {
        // Appends to the current list through the getter; the list's own rules apply to nulls and
        // duplicates.
        this.getXREFSET().add( xrefSet );
    }
}
