/*
 * Holds a named collection of DPElement objects plus descriptive strings, and describes itself
 * through static attribute and child tables in the same way as DPElement. The element list starts
 * as an empty DMList. It can be replaced, emptied or set to null through this class's methods, and
 * addDPElement appends to whatever list is current.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPElementSet extends DataModelListenerContainer {

    private java.lang.String _Name;
    private java.lang.String _RepositoryID;
    private java.lang.String _Version;
    private java.lang.String _Owner;
    private java.lang.String _DateCreated;
    private java.lang.String _Comment;
    /**
     * Starts empty rather than null, so addDPElement works on a new instance; deleteDPElement or
     * setDPELEMENT(null) leaves it null.
     */
    private DMList<DPElement> _DPELEMENT = new DMList<DPElement>();

    
    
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
    public java.lang.String getComment() {
        return _Comment;
    }
    public void setComment(java.lang.String _Comment) {
        this._Comment = _Comment;
    }
    /* collections */
    public DMList<DPElement> getDPELEMENT() {
        return _DPELEMENT;
    }
    public void setDPELEMENT(DMList<DPElement> _DPELEMENT) {
        this._DPELEMENT = _DPELEMENT;
    }
    public void addDPElement(DPElement _DPELEMENT) {
        // Appends directly to the field, so it throws NullPointerException after deleteDPElement
        // until emptyDPElement or setDPELEMENT installs a list again.
        this._DPELEMENT.add(_DPELEMENT);
    }
    
    
    
    public void deleteDPElement() {
        this._DPELEMENT = null;
    }
    
    public void emptyDPElement() {
        // Installs a new list instead of clearing the old one, so anyone still holding the list
        // returned by getDPELEMENT keeps the previous elements.
        this._DPELEMENT = new DMList<DPElement>();
    }
    static final EntryAttribute[] entryAttributes = {
           new EntryAttribute("OID",true),
           new EntryAttribute("Name",true, EntryPropertyType_ENUM.NON_EDITABLE),
           new EntryAttribute("RepositoryID"),
           new EntryAttribute("Version",true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
           new EntryAttribute("Owner",false, EntryPropertyType_ENUM.NON_EDITABLE),
           new EntryAttribute("DateCreated",true, EntryPropertyType_ENUM.NON_EDITABLE),
           new EntryAttribute("Comment",false, EntryPropertyType_ENUM.EDITABLE)
    };
    /**
     * The strings spell this class's own getter, setter and adder for the element list, so they
     * have to change along with any rename of those methods.
     */
    static final EntryChild[] entryChildren = {
           new EntryChild(DPElement.class,"getDPELEMENT","setDPELEMENT","addDPElement",false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };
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
        return "DP_ELEMENT_SET";
    }
    
}
