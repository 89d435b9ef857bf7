/*
 * Holds the metadata of one stored compare result: its name, pass flag, result and object IDs,
 * creation time, execution time and repository name. These values are exposed to the entry
 * framework through a static EntryAttribute table. The numeric values are stored as longs and
 * reach the table through AsString/FromString pairs. The pass flag goes through Boolean wrapper
 * methods. An unset DM version reads as 0 against a current version of 1, and subclasses supply
 * only the element tag.
 */
package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * This class allows users to access the meta data for results added to the Result Repository by the
 * Compare command.
 *
 * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML
 */
public abstract class AbstractResults extends DataModelBaseWithXML
implements IVersionableEntry
{
    /**
     * Fixed value returned by getCurrentDMVersion; setDMVersion never changes it.
     */
    private final static Integer CURRENT_VERSION = new Integer(1);
    /**
     * Null until setDMVersion is called; getDMVersion turns that null into 0.
     */
    private Integer _DMVersion;
    
    /**
     * getName returns "DefaultBaseResults" until setName is called; setName(null) replaces it with
     * null.
     */
    private String Name = "DefaultBaseResults";
    private boolean Pass;
    /**
     * The IDs and time values are primitives, so each reads as 0 until set; this class applies no
     * unit conversion to CreateDate or ExecutionTime.
     */
    private long ResultsID; 
    private long ResultObjectID;
    private long CreateDate;
    private long ExecutionTime;

    public Integer getDMVersion() {
        // A result built without setDMVersion returns a new Integer(0) here instead of null.
        return (_DMVersion == null ) ? new Integer(0) : _DMVersion;
    }
    public void setDMVersion(Integer dmVersion) {
        _DMVersion = dmVersion;
    }
    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry#getCurrentDMVersion()
     */
    public Integer getCurrentDMVersion() {
        return CURRENT_VERSION;
    }
    
    /**
     * Declared among the methods but is an ordinary field; it stays null until
     * setResultRepositoryName is called.
     */
    private String _resultRepositoryName;
    
    /**
     * Returns the result's name
     * @return the result's name
     */
    public String getName()
    {
        return this.Name;
    }
   
    /**
     * Sets the result's name
     * @param str the value of the name to set
     */
    public void setName( String str )
    {
        this.Name = str;
    }
    public String getResultsIDAsString()
    {
        // Text form for the ResultsID attribute; for example an ID of 7 becomes "7".
        return String.valueOf(ResultsID);
    }
    public long getResultsID()
    {
        return ResultsID;
    }

    public void setResultsIDFromString( String value )
    {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, and the
        // stored ID then keeps its previous value; the other FromString setters behave the same
        // way.
        setResultsID( Long.parseLong(value) );
    }
   
    public void setResultsID(long value )
    {
         ResultsID = value;
    }
   
    public String getResultObjectIDAsString()
    {
        return String.valueOf(ResultObjectID);
    }
   
    public long getResultObjectID()
    {
        return ResultObjectID;
    }

    public void setResultObjectIDFromString( String value )
    {
        setResultObjectID( Long.parseLong(value) );
    }
   
    public void setResultObjectID(long value )
    {
         ResultObjectID = value;
    }
   
    public String getCreateDateAsString()
    {
        return String.valueOf(CreateDate);
    }
   
    public long getCreateDate()
    {
        return CreateDate;
    }

    public void setCreateDateFromString( String value )
    {
        setCreateDate( Long.parseLong(value) );
    }
   
    public void setCreateDate(long createDate )
    {
         this.CreateDate = createDate; 
    }
    public String getExecutionTimeAsString()
    {
        return String.valueOf(ExecutionTime);
    }
    public long getExecutionTime()
    {
        return ExecutionTime;
    }

    public void setExecutionTimeFromString( String value )
    {
        setExecutionTime( Long.parseLong(value) );
    }
   
    public void setExecutionTime( long executionTime )
    {
         ExecutionTime = executionTime;  
    }
    /**
     * Returns the name of the repository associated with the results.
     * @return the name of the repository associated with the results
     */
    public String getResultRepositoryName() {
        return _resultRepositoryName;
    }
    /**
     * Sets the name of the repository associated with the results.
     * @param name the ResultRepositoryName
     */
    public void setResultRepositoryName( String name ) {
        _resultRepositoryName = name;
    }
    public Boolean getPassAsBoolean()
    {
        // Returns the shared Boolean constants; used by the Pass attribute.
        return Pass ? Boolean.TRUE : Boolean.FALSE;
    }
    public boolean getPass()
    {
        return Pass;
    }

    public void setPassFromBoolean( Boolean value )
    {
        // A null argument throws NullPointerException at booleanValue and leaves Pass unchanged.
        setPass( value.booleanValue() );
    }
   
    public void setPass(boolean value )
    {
         Pass = value;
    }

    /**
     * Property table shared by all results and returned by getEntryAttributes. Every numeric entry
     * names its AsString/FromString pair, and ResultRepositoryName names its plain accessors. Pass
     * uses Boolean.valueOf(String), which yields TRUE only for "true" in any letter case, and
     * FALSE for anything else, including null.
     */
    static final EntryAttribute[] entryAttributes =
    {
        new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE)		,
        new EntryAttribute("Name",true)		,
        new EntryAttribute("Pass",true,"getPassAsBoolean","setPassFromBoolean",Boolean.class,"valueOf")		,
        new EntryAttribute("ResultsID",true,"getResultsIDAsString","setResultsIDFromString")		,
        new EntryAttribute("ResultObjectID",true,"getResultObjectIDAsString","setResultObjectIDFromString")		,
        new EntryAttribute("CreateDate",true,"getCreateDateAsString","setCreateDateFromString")		,
        new EntryAttribute("ExecutionTime",true,"getExecutionTimeAsString","setExecutionTimeFromString")		,
        new EntryAttribute("ResultRepositoryName",true,"getResultRepositoryName","setResultRepositoryName")		};

    /**
     * Results declare no child entries, so this is an empty array rather than null.
     */
    static final EntryChild[] entryChildren = new EntryChild[0]; 

    /**
     * No obsolete values are mapped for results, so this is also an empty array.
     */
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];  
	
   
    /**
     * Returns the static array itself, so any change made to its elements is seen by every result
     * instance.
     */
    public EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    public EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    } 
    
    /**
     * Each concrete result type supplies the tag under which it is identified.
     */
    public abstract String getElementTag(); 

    
}
