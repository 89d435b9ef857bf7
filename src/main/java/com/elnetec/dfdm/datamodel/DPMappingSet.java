package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;

/**
 * Abstract entry grouping DP mappings under a condition and a shared argument set. It also fires
 * delete events for related entries when a mapping is removed.
 */
public abstract class DPMappingSet extends DataModelListenerContainer {
    
    private java.lang.String _Name;
    private java.lang.String _DataPrivacyCondition;
    private java.lang.String _Comment;
    private ArgumentSet _ARGUMENTSET;
    /**
     * Starts empty. deleteDPMAPPING makes it null, after which addDPMapping throws
     * NullPointerException; objectDeleteNotify treats null the same as empty.
     */
    private DMList<DPMapping> _DPMAPPING = new DMList<DPMapping>();
    
    
    
    public java.lang.String getName() {
        return _Name;
    }
    public void setName(java.lang.String _Name) {
        this._Name = _Name;
    }
    public java.lang.String getDataPrivacyCondition() {
        return _DataPrivacyCondition;
    }
    public void setDataPrivacyCondition(java.lang.String _DataPrivacyCondition) {
        this._DataPrivacyCondition = _DataPrivacyCondition;
    }
    public java.lang.String getComment() {
        return _Comment;
    }
    public void setComment(java.lang.String _Comment) {
        this._Comment = _Comment;
    }
    /* collections */
    public ArgumentSet getARGUMENTSET() {
        return _ARGUMENTSET;
    }
    public void setARGUMENTSET(ArgumentSet _ARGUMENTSET) {
        this._ARGUMENTSET = _ARGUMENTSET;
    }
    
    
    
    
    
    
    
    public DMList<DPMapping> getDPMAPPING() {
        return _DPMAPPING;
    }
    
    
    
    public void deleteDPMAPPING() {
        this._DPMAPPING = null;
    }
    
    public void emptyDPMAPPING() {
        this._DPMAPPING = new DMList<DPMapping>();
    }
    
    public void setDPMAPPING(DMList<DPMapping> dpmapping) {
        this._DPMAPPING = dpmapping;
    }
    
    public void addDPMapping(DPMapping aDPMapping) {
        getDPMAPPING().add(aDPMapping);
    }
    
    
    static final EntryAttribute[] entryAttributes = {
           new EntryAttribute("OID",true),
           new EntryAttribute("Name",true),
           new EntryAttribute("DataPrivacyCondition"),
           new EntryAttribute("Comment")
    };
    
    static final EntryChild[] entryChildren = {
           new EntryChild(ArgumentSet.class,true),
           new EntryChild(DPMapping.class,"getDPMAPPING","setDPMAPPING","addDPMapping",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
        return "DP_MAPPING_SET";
    }
    
    
    // NOTE: When the last DP Mapping of this set is deleted, a delete event is also fired for this set.
    
    /*****************************************************************
     * This method is overridden to include functionality where GUI
     * modules can request to have the parent instance deleted when
     * the last element of this instance is deleted.
     * @param child
     *        The child element being deleted and which is giving
     *        visibility to this parent instance.
     *****************************************************************/
    @Override
    protected void objectDeleteNotify(IDataModelNamedEntry child) throws CWException {
    
        // Only DPMapping children are handled; deleting any other child fires nothing from here.
        if (child instanceof DPMapping)
        {
            // '// Get the base data model so that we can work on them.
            BaseDataModel mdl = this.getDataModel();  

            // '// So there is no need to keep accessing the DPMapping class after the cast so declare another
            // '//   and fill it.
            DPMapping MapObj = (DPMapping)child;

            // '// Now that we have the md and the Map we can get the Element.
            DPElement dpElement = (DPElement)mdl.getObjectByQualifiedName(MapObj.getDPElementName());


            // '// Fire the DataModelDelete event for the DP Element referenced by the deleted mapping.
            DataModelDeleteEvent DME = new DataModelDeleteEvent(dpElement);
            // The element's parent must be a DPElementSet, or this cast throws ClassCastException.
            DME.setParentContext((DPElementSet)dpElement.getParent());
            // An element delete event goes out for every deleted mapping, not just the last one.
            mdl.getConcreteListenerManager().fireDataModelDelete(DME);

            // '// Is this level empty?  In other words, are ALL DP Mapping elements in this set deleted?
            // '// If so, then raise the event that also will delete the parent level node.
            if (this.getDPMAPPING() == null || this.getDPMAPPING().isEmpty())
            {
                // '// Now we are ready to re-setup the DME for the DP MAPPING SET that the this node is a part of.
                DME = new DataModelDeleteEvent(this);
                // This set's parent must be a DPMappingSetSet, or this cast throws
                // ClassCastException.
                DME.setParentContext((DPMappingSetSet)this.getParent());
            
                // '// Now we are ready to raise the event.
                mdl.getConcreteListenerManager().fireDataModelDelete(DME);
                
            }
        }
    
    }
}
