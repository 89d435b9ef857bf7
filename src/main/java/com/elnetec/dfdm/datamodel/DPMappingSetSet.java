/*
 * Holds a named list of DPMappingSet objects with a comment, its own descriptor tables and the tag
 * "DP_MAPPING_SET_SET". The list starts empty and can be replaced, emptied or set to null, and
 * addDPMappingSet appends to whatever list the getter returns.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPMappingSetSet extends DataModelListenerContainer {
    
    private java.lang.String _Name;
    private java.lang.String _Comment;
    /**
     * Starts as an empty list; deleteDPMAPPINGSET or setDPMAPPINGSET(null) leaves it null, after
     * which addDPMappingSet throws NullPointerException.
     */
    private DMList<DPMappingSet> _DPMAPPINGSET = new DMList<DPMappingSet>();
    
    
    
    public java.lang.String getName() {
        return _Name;
    }
    public void setName(java.lang.String _Name) {
        this._Name = _Name;
    }
    public java.lang.String getComment() {
        return _Comment;
    }
    public void setComment(java.lang.String _Comment) {
        this._Comment = _Comment;
    }
    /* collections */
    public DMList<DPMappingSet> getDPMAPPINGSET() {
        return _DPMAPPINGSET;
    }
    
    

    
    
    
    
    public void deleteDPMAPPINGSET() {
        this._DPMAPPINGSET = null;
    }
    
    public void emptyDPMAPPINGSET() {
        // A fresh list replaces the old one, so a reference obtained earlier from getDPMAPPINGSET
        // still holds the previous mapping sets.
        this._DPMAPPINGSET = new DMList<DPMappingSet>();
    }
    
    
    static final EntryAttribute[] entryAttributes = {
           new EntryAttribute("OID",true),
           new EntryAttribute("Name",true, EntryPropertyType_ENUM.NON_EDITABLE),
           new EntryAttribute("Comment", false, EntryPropertyType_ENUM.EDITABLE)
    }; 
   
    
    
    /**
     * The accessor strings name getDPMAPPINGSET, setDPMAPPINGSET and addDPMappingSet declared in
     * this class, so a rename of any of them must update these strings too.
     */
    static final EntryChild[] entryChildren = {
           new EntryChild(DPMappingSet.class,"getDPMAPPINGSET","setDPMAPPINGSET","addDPMappingSet",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
        return "DP_MAPPING_SET_SET";
    }
    public void setDPMAPPINGSET(DMList<DPMappingSet> _DPMAPPINGSET) {
        this._DPMAPPINGSET = _DPMAPPINGSET;
    }
   
    public void addDPMappingSet(DPMappingSet dpMappingSet) {
        getDPMAPPINGSET().add(dpMappingSet);
    }
}
