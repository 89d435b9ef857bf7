/*
 * Holds one spec set: a name, execution ID, description, an optional repository object ID, one
 * ExecutionServer child and a list of SpecSetItem children, plus static tables describing them and
 * the element tag SPEC_SET. Several mutators call setValid(false): the three string setters and
 * setEXECUTIONSERVER do so only when given null, while setting or deleting the repository ID and
 * deleting the item list always do. The constructor stamps the current data-model version, 1, so a
 * new SpecSet reports version 1 unless setDMVersion changes it.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * SpecSet data model class.
 */
public class SpecSet
    extends DataModelBaseWithXML
    implements IVersionableEntry
{

  private final static Integer CURRENT_VERSION = new Integer( 1 );

  private Integer _DMVersion;

  /**
   * Accessor for DMVersion.
   */
  public Integer getDMVersion()
  {
    // Null maps to 0; because the constructor sets the current version, 0 appears only after
    // setDMVersion(null).
    return _DMVersion == null ? new Integer( 0 ) : _DMVersion;
  }

  /**
   * Mutator for DMVersion.
   */
  public void setDMVersion( final Integer aDMVersion )
  {
    _DMVersion = aDMVersion;
  }

  /**
   * Get the current DMVersion.
   */
  public Integer getCurrentDMVersion()
  {
    return CURRENT_VERSION;
  }

  private String _Name;

  public String getName()
  {
    return this._Name;
  }

  public void setName( String aName )
  {
    this._Name = aName;
    
    // Only a null name triggers setValid(false); a non-null value, even an empty string, does not
    // call setValid.
    if ( aName == null )
    {
    	setValid(false);
    }
  }

  private String _ExecutionID;

  public String getExecutionID()
  {
    return this._ExecutionID;
  }

  public void setExecutionID( String aExecutionID )
  {
    this._ExecutionID = aExecutionID;
    
    if ( aExecutionID == null )
    {
    	setValid(false);
    }
  }

  private String _Description;

  public String getDescription()
  {
    return this._Description;
  }

  public void setDescription( String aDescription )
  {
    this._Description = aDescription;
    
    if ( aDescription == null )
    {
    	setValid(false);
    }
  }

  /**
   * The raw stored ID; getRepositoryObjectId ignores it while isDefaulted_RepositoryObjectId is
   * true.
   */
  private int _RepositoryObjectId;

  /**
   * True until setRepositoryObjectId is called and again after deleteRepositoryObjectId; deleting
   * only sets this flag and leaves the old number in _RepositoryObjectId.
   */
  private boolean isDefaulted_RepositoryObjectId = true;

  private final static int DEFAULT_REPOSITORYOBJECTID = -1;
  
  public boolean defaultedRepositoryObjectId()
  {
    return isDefaulted_RepositoryObjectId;
  }

  /**
   * Example: a new SpecSet returns -1; after setRepositoryObjectId(42) it returns 42; after
   * deleteRepositoryObjectId it returns -1 again although 42 is still stored. An explicit
   * setRepositoryObjectId(-1) also returns -1 but leaves defaultedRepositoryObjectId false.
   */
  public int getRepositoryObjectId()
  {
    if( !isDefaulted_RepositoryObjectId )
    {
      return this._RepositoryObjectId;
    }
    return DEFAULT_REPOSITORYOBJECTID;
  }

  public void setRepositoryObjectId( int aRepositoryObjectId )
  {
    this._RepositoryObjectId = aRepositoryObjectId;
    this.isDefaulted_RepositoryObjectId = false;
    setValid( false );
  }

  /**
   * Returns true whatever the state, so defaultedRepositoryObjectId is the method that tells
   * whether an ID has been set.
   */
  public boolean hasRepositoryObjectId()
  {
    return true;
  }

  public void deleteRepositoryObjectId()
  {
    this.isDefaulted_RepositoryObjectId = true;
    setValid( false );
  }

  private ExecutionServer _EXECUTIONSERVER;

  public ExecutionServer getEXECUTIONSERVER()
  {
    return this._EXECUTIONSERVER;
  }

  public void setEXECUTIONSERVER( ExecutionServer aEXECUTIONSERVER )
  {
    this._EXECUTIONSERVER = aEXECUTIONSERVER;
    
    if ( aEXECUTIONSERVER == null)
    {
    	setValid(false);
    }
  }

  private List<SpecSetItem> _SPECSETITEM = new ArrayList<SpecSetItem>();

  public List<SpecSetItem> getSPECSETITEM()
  {
    return this._SPECSETITEM;
  }

  public void deleteSPECSETITEM()
  {
    // After this, getSPECSETITEM returns null and addSPECSETITEM throws NullPointerException until
    // setSPECSETITEM or emptySPECSETITEM supplies a list.
    this._SPECSETITEM = null;
    setValid( false );
  }

  public void emptySPECSETITEM()
  {
    // Unlike deleteSPECSETITEM, this does not call setValid.
    this._SPECSETITEM = new ArrayList<SpecSetItem>();
  }

  public SpecSet()
  {
    // Without this call getDMVersion would report 0 for a new object, since _DMVersion starts as
    // null.
    setDMVersion( getCurrentDMVersion() );
  }

  /**
   * RepositoryObjectId is listed with the boxed accessors getRepositoryObjectId_Integer and
   * setRepositoryObjectId_Integer rather than the int ones, and its text is turned into a value
   * through Integer.valueOf.
   */
  final static EntryAttribute[] entryAttributes =
  {
      new DMVersionAttribute( "DMVersion",
                              EntryPropertyType_ENUM.NON_DISPLAYABLE ),
      new EntryAttribute( "Name" ),
      new EntryAttribute( "ExecutionID" ),
      new EntryAttribute( "Description" ),
      new EntryAttribute( "RepositoryObjectId",
                          false,
                          "getRepositoryObjectId_Integer",
                          "setRepositoryObjectId_Integer",
                          Integer.class,
                          "valueOf" ),
  };

  /**
   * EXECUTIONSERVER names only a getter and setter, matching its single-object field, while
   * SPECSETITEM also names addSPECSETITEM for appending to the list.
   */
  final static EntryChild[] entryChildren =
  {
      new EntryChild( SpecSetItem.class, "getSPECSETITEM", "setSPECSETITEM", "addSPECSETITEM" ),
      new EntryChild( ExecutionServer.class, "getEXECUTIONSERVER", "setEXECUTIONSERVER" ),
  };

  final static ObsoleteValue[] obsoleteValues =
  {};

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
    return "SPEC_SET";
  }

  public Integer getRepositoryObjectId_Integer()
  {
    try
    {
      // getRepositoryObjectId already yields -1 while the ID is defaulted, so this boxes the value
      // it reports.
      return new Integer( getRepositoryObjectId() );
    }
    catch( IllegalArgumentException exception )
    {
      return new Integer( DEFAULT_REPOSITORYOBJECTID );
    }
  }

  public void setRepositoryObjectId_Integer( Integer anOid )
  {
    // Auto-unboxing means a null argument throws NullPointerException here; any non-null value
    // clears the defaulted state and calls setValid(false) through setRepositoryObjectId.
    setRepositoryObjectId( anOid );
  }

  /**
   * @param list The SPECSETITEM list to set.
   */
  public void setSPECSETITEM( List<SpecSetItem> list )
  {
    // Stores the caller's list object itself without calling setValid; passing null leaves the
    // list in the same state as deleteSPECSETITEM.
    _SPECSETITEM = list;
  }
  
  public void addSPECSETITEM(SpecSetItem specSetItem)
  {
    getSPECSETITEM().add(specSetItem);
  }
  
}
