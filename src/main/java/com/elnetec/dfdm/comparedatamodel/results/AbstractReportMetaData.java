package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * This class allows users to access the meta data for a Report object failed results added to the 
 * Result Repository for the Compare command.
 *
 * @see com.elnetec.dfdm.datamodel.DataModelBaseWithXML
 */
public abstract class AbstractReportMetaData extends DataModelBaseWithXML
implements IRepositoryInfoEntry
{
    /**
     * An unset ID or date reads as 0, and the string getters then return "0".
     */
    private int _RepositoryID;
    private String _Name;
    private String _RepositoryName;
    
    /**
     * Stored as int, unlike the long CreateDate in AbstractResults; it is protected, so subclasses
     * may write it directly.
     */
    protected int _CreateDate;

    public String getRepositoryIDAsString()
    {
        return String.valueOf(_RepositoryID);
    }
   
    /**
     * Returns the result's repository ID.
     * @return the repository ID of the report
     */
    public int getRepositoryID()
    {
        return _RepositoryID;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    public void setRepositoryIDFromString( String value )
    {
        setRepositoryID( Integer.parseInt(value) );
    }
   
    /**
     * Sets the result's Repository ID.
     * @param value the value of the repository ID to set
     */
    public void setRepositoryID(int value )
    {
         _RepositoryID = value;   
    }
    public String getCreateDateAsString()
    {
        return String.valueOf( _CreateDate );
    }
   
    /**
     * Returns the integer indicating when the result was created.
     * @return the date the result was created
     */
    public int getCreateDate()
    {
        return _CreateDate;
    }

    /**
     * Text outside the int range, e.g. "3000000000", throws NumberFormatException.
     */
    public void setCreateDateFromString( String value )
    {
        setCreateDate( Integer.parseInt(value) );
    }
   
    /**
     * Sets the date the result was created.
     * @param value the date the result was created to set
     */
    public void setCreateDate(int value )
    {
         _CreateDate = value;   
    }

    /**
     * Returns the name associated with results.
     * @return the name associated with results
     */
    public String getName() {
        return _Name;
    }
    /**
     * Sets the name associated with results.
     * @param name the name to associate with the results
     */
    public void setName(String name) {
        this._Name = name;
    }
    /**
     * Returns the name of the Repository.
     * @return the name of the Repository
     */
    public String getRepositoryName() {
        return _RepositoryName;
    }

    /**
     * Sets the Repository Name.
     * @param repositoryName the name to assign to the repository
     */
    public void setRepositoryName(String repositoryName) {
        this._RepositoryName = repositoryName;
    }

    /**
     * Accessor names are matched by string; renaming a listed method breaks the binding without a
     * compile error.
     */
    static final EntryAttribute[] entryAttributes =
    {
        new EntryAttribute("RepositoryID",true,"getRepositoryIDAsString","setRepositoryIDFromString")		,
        new EntryAttribute("RepositoryName",true,"getRepositoryName","setRepositoryName")		,
        new EntryAttribute("CreateDate",true,"getCreateDateAsString","setCreateDateFromString")		,
        new EntryAttribute("Name",false)		};

    static final EntryChild[] entryChildren = new EntryChild[0]; 

    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];  
	
   
    /**
     * The shared static array is returned to every caller, so changes made through it affect all
     * instances.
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
    
    public abstract String getElementTag(); 

    
}
