/*
 * Holds one data privacy element: its descriptive values, its Data Model version and the seven
 * child sets it owns. It publishes static descriptor tables through getEntryAttributes,
 * getEntryChildren and getObsoleteValues. Each scalar field has a plain getter and setter that
 * store and return the reference as given, with no validation and no change events. The descriptor
 * arrays are static, so every instance of every subclass returns the same array objects, and the
 * element tag "DP_ELEMENT" sets it apart from its set and mapping counterparts.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPElement extends DataModelListenerContainer implements IVersionableEntry {
    
    /**
     * CURRENT_VERSION (1) is what getCurrentDMVersion reports for every instance, while
     * DEFAULT_VERSION (0) stands in for a missing stored version; an element whose version was
     * never set gives 0 from getDMVersion against 1 from getCurrentDMVersion.
     */
    private static final Integer CURRENT_VERSION = new Integer(1);
    private static final Integer DEFAULT_VERSION = new Integer(0);

    /**
     * Stays null until setDMVersion is called; read it through getDMVersion rather than directly
     * so that the null case comes back as 0.
     */
    private Integer _DMVersion;
    private java.lang.String _Name;
    private java.lang.String _RepositoryID;
    private java.lang.String _Version;
    private java.lang.String _Owner;
    private java.lang.String _DateCreated;
    private DPType_ENUM _DataPrivacyType;
    private java.lang.String _Comment;
    private DataServerSet _DATASERVERSET;
    private UserSet _USERSET;
    private ConnectionSet _CONNECTIONSET;
    private RecordDefSet _RECORDDEFSET;
    private RecordInstanceSet _RECORDINSTANCESET;
    private RuleSet _RULESET;
    private java.lang.String _DPMappingSetName;
    private SelectionCriteriaSet _SELECTIONCRITERIASET;
    private DPSubType_ENUM _DataPrivacySubType;

    
    /**
     * Returns the Data Model version for which this DP Element was created.
     * 
     * @return The Data Model version for this DP Element.
     */
    public Integer getDMVersion()
    {
        // The Data Model version may be null.  If so, this indicates that this
        //   DP Element was created for Data Model version 0.
        return _DMVersion == null ? DEFAULT_VERSION : _DMVersion;
    }


    /**
     * Sets the Data Model version for this DP Element.
     * 
     * @param dmVersion
     *        The new Data Model version.
     */
    public void setDMVersion(Integer dmVersion)
    {
        // Null is accepted and later reads back as 0; there is no range check, so a value above
        // the current version 1 is stored as given.
        _DMVersion = dmVersion;
    }
    
    
    /**
     * Returns the current Data Model version.
     * 
     * @return The current Data Model version.
     */
    public Integer getCurrentDMVersion()
    {
        // Does not depend on this instance's stored version, so it can be compared with
        // getDMVersion.
        return CURRENT_VERSION;
    }
    
    
    public java.lang.String getName() {
        return _Name;
    }
    public void setName(java.lang.String _Name) {
        this._Name = _Name;
    }
    public java.lang.String getRepositoryID() {
        return _RepositoryID;
    }
    public void setRepositoryID(java.lang.String _RepositoryID) {
        this._RepositoryID = _RepositoryID;
    }
    public java.lang.String getVersion() {
        return _Version;
    }
    public void setVersion(java.lang.String _Version) {
        this._Version = _Version;
    }
    public java.lang.String getOwner() {
        return _Owner;
    }
    public void setOwner(java.lang.String _Owner) {
        this._Owner = _Owner;
    }
    public java.lang.String getDateCreated() {
        return _DateCreated;
    }
    public void setDateCreated(java.lang.String _DateCreated) {
        this._DateCreated = _DateCreated;
    }
    public DPType_ENUM getDataPrivacyType() {
        return _DataPrivacyType;
    }
    public void setDataPrivacyType(DPType_ENUM _DataPrivacyType) {
        this._DataPrivacyType = _DataPrivacyType;
    }
    public java.lang.String getComment() {
        return _Comment;
    }
    public void setComment(java.lang.String _Comment) {
        this._Comment = _Comment;
    }
    /* collections */
    public DataServerSet getDATASERVERSET() {
        // None of the child set fields is created by default, so this and the other collection
        // getters return null until a setter runs; the returned object is the one held here, so
        // changes made through it affect this element.
        return _DATASERVERSET;
    }
    public void setDATASERVERSET(DataServerSet _DATASERVERSET) {
        this._DATASERVERSET = _DATASERVERSET;
    }
    
    
    
    
    public UserSet getUSERSET() {
        return _USERSET;
    }
    public void setUSERSET(UserSet _USERSET) {
        this._USERSET = _USERSET;
    }
    public ConnectionSet getCONNECTIONSET() {
        return _CONNECTIONSET;
    }
    public void setCONNECTIONSET(ConnectionSet _CONNECTIONSET) {
        this._CONNECTIONSET = _CONNECTIONSET;
    }
    public RecordDefSet getRECORDDEFSET() {
        return _RECORDDEFSET;
    }
    public void setRECORDDEFSET(RecordDefSet _RECORDDEFSET) {
        this._RECORDDEFSET = _RECORDDEFSET;
    }
    public RecordInstanceSet getRECORDINSTANCESET() {
        return _RECORDINSTANCESET;
    }
    public void setRECORDINSTANCESET(RecordInstanceSet _RECORDINSTANCESET) {
        this._RECORDINSTANCESET = _RECORDINSTANCESET;
    }
    
    
    
    public SelectionCriteriaSet getSELECTIONCRITERIASET() {
        return _SELECTIONCRITERIASET;
    }
    public void setSELECTIONCRITERIASET(SelectionCriteriaSet _SELECTIONCRITERIASET) {
        this._SELECTIONCRITERIASET = _SELECTIONCRITERIASET;
    }
    
    
    public java.lang.String getDPMappingSetName() {
        return _DPMappingSetName;
    }
    public void setDPMappingSetName(java.lang.String _DPMappingSetName) {
        this._DPMappingSetName = _DPMappingSetName;
    }



    /**
     * @return the _RULESET object instance.
     */
    public RuleSet getRULESET()
    {
        return _RULESET;
    }


    /**
     * Sets the RULESET instance.
     * 
     * @param ruleset
     *        The new rule set.
     */
    public void setRULESET(RuleSet ruleset)
    {
        _RULESET = ruleset;
    }


    /**
     * @return the _DataPrivacySubType value.
     */
    public DPSubType_ENUM getDataPrivacySubType()
    {
        return _DataPrivacySubType;
    }


    public void setDataPrivacySubType(DPSubType_ENUM dataPrivacySubType)
    {
        this._DataPrivacySubType = dataPrivacySubType;
    }

    
    /**
     * Describes each persisted property by name in a fixed order, starting with the Data Model
     * version as a non-displayable DMVersionAttribute. The enum-typed entries give DPType_ENUM or
     * DPSubType_ENUM together with the method name "parse". Names such as "DataPrivacyType" match
     * the getter and setter pairs declared above.
     */
    static final EntryAttribute[] entryAttributes = {
        new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
           new EntryAttribute("OID",true),
           new EntryAttribute("Name",true, EntryPropertyType_ENUM.NON_EDITABLE),
           new EntryAttribute("RepositoryID"),
           new EntryAttribute("Version",true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
           new EntryAttribute("Owner",false, EntryPropertyType_ENUM.NON_EDITABLE),
           new EntryAttribute("DateCreated",true, EntryPropertyType_ENUM.NON_EDITABLE),               
           new EntryAttribute("DataPrivacyType", true, DPType_ENUM.class, "parse", EntryPropertyType_ENUM.EDITABLE),
           new EntryAttribute("DPMappingSetName",true),
           new EntryAttribute("Comment",false, EntryPropertyType_ENUM.EDITABLE),          
           new EntryAttribute("DataPrivacySubType", false, DPSubType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_EDITABLE),
    };

    /**
     * Lists the seven child set classes, one for each collection field of this element; unlike the
     * set classes, these entries give no accessor method names.
     */
    static final EntryChild[] entryChildren = {
           new EntryChild(DataServerSet.class,true),
           new EntryChild(UserSet.class,true),
           new EntryChild(SelectionCriteriaSet.class,true),
           new EntryChild(ConnectionSet.class,true),
           new EntryChild(RecordDefSet.class,true),
           new EntryChild(RecordInstanceSet.class,true),
           new EntryChild(RuleSet.class,true)
    };

    /**
     * Zero-length, so no obsolete values are declared for this element, and the same empty array
     * is returned on every call.
     */
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];


    @Override
    public EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }
    @Override
    public EntryChild[] getEntryChildren() {
        return entryChildren;
    }
    public ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        // Fixed tag for this element type; the set that holds these elements uses
        // "DP_ELEMENT_SET".
        return "DP_ELEMENT";
    }

}
