/*
 * Holds one data privacy mapping that links a DP element name to a record instance name, together
 * with its status, type, sub type, argument set and a list of propagated mappings. Most setters
 * only store the value. setStatus and setDPRuleExecOrder also report the change through the
 * inherited fireAttributeChange, passing the old and new values. The static descriptor tables and
 * the "DP_MAPPING" tag describe the persisted shape shared by all instances.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPMapping extends DataModelListenerContainer {

    private java.lang.String _Name;
    private java.lang.String _DPElementName;
    private java.lang.String _RecordInstanceName;
    private DPStatus_ENUM _Status;
    private DPType_ENUM _DataPrivacyType;
    private DPSubType_ENUM _DataPrivacySubType;
    private ArgumentSet _ARGUMENTSET;
    private java.lang.String _CommonArgumentSetName;
    /**
     * Starts empty, so addPropagatedMapping works on a new mapping; deletePropagatedMappings or
     * setPropagatedMappings(null) leaves it null.
     */
    private DMList<DPMapping> _PropagatedMappings = new DMList<DPMapping>();
    private java.lang.String _Comment;
    /**
     * Kept as text, not a number; "-1" is the initial value, and setDPRuleExecOrder treats it as
     * the default that is never announced.
     */
    private java.lang.String _DPRuleExecOrder = "-1";
    
    
    public java.lang.String getName() {
        return _Name;
    }
    public void setName(java.lang.String _Name) {
        this._Name = _Name;
    }
    public DPStatus_ENUM getStatus() {
        return _Status;
    }
    public void setStatus(DPStatus_ENUM status) {
        // The old value is captured before overwriting so the event carries both values; the event
        // fires on every call, even when the new status equals the old one or is null.
        DPStatus_ENUM oldValue = this._Status;
        this._Status = status;
        fireAttributeChange("Status", oldValue, status);
    }
    public java.lang.String getDPElementName() {
        return _DPElementName;
    }
    public void setDPElementName(java.lang.String _DPElementName) {
        this._DPElementName = _DPElementName;
    }
    
    
    public java.lang.String getRecordInstanceName() {
        return _RecordInstanceName;
    }
    public void setRecordInstanceName(java.lang.String _RecordInstanceName) {
        this._RecordInstanceName = _RecordInstanceName;
    }
    public DPType_ENUM getDataPrivacyType() {
        return _DataPrivacyType;
    }
    public void setDataPrivacyType(DPType_ENUM _DataPrivacyType) {
        this._DataPrivacyType = _DataPrivacyType;
    }
    
    
    /**
     * @return the DPMapping _DataPrivacySubType value.
     */
    public DPSubType_ENUM getDataPrivacySubType()
    {
        return _DataPrivacySubType;
    }


    /**
     * Sets the DPMapping _DataPrivacySubType value.
     * 
     * @param dataPrivacySubType
     *        The new data privacy sub type.
     */
    public void setDataPrivacySubType(DPSubType_ENUM dataPrivacySubType)
    {
        this._DataPrivacySubType = dataPrivacySubType;
    }
    
    
    public ArgumentSet getARGUMENTSET() {
        return _ARGUMENTSET;
    }
    public void setARGUMENTSET(ArgumentSet _ARGUMENTSET) {
        this._ARGUMENTSET = _ARGUMENTSET;
    }
    public java.lang.String getCommonArgumentSetName() {
        return _CommonArgumentSetName;
    }
    public void setCommonArgumentSetName(java.lang.String _CommonArgumentSetName) {
        this._CommonArgumentSetName = _CommonArgumentSetName;
    }
    /* collections */
    public DMList<DPMapping> getPropagatedMappings() {
        return _PropagatedMappings;
    }

    
    public void deletePropagatedMappings() {
        this._PropagatedMappings = null;
    }
    
    
    
    
    public void emptyPropagatedMappings() {
        // Replaces the list with a new one rather than clearing it, so a list fetched earlier from
        // getPropagatedMappings keeps its contents.
        this._PropagatedMappings = new DMList<DPMapping>();
    }
    
    
    public java.lang.String getComment() {
        return _Comment;
    }
    public void setComment(java.lang.String _Comment) {
        this._Comment = _Comment;
    }
    static final EntryAttribute[] entryAttributes = {
           new EntryAttribute("OID",true),
           new EntryAttribute("Name",true, EntryPropertyType_ENUM.NON_EDITABLE),
           new EntryAttribute("DPElementName", true),
           new EntryAttribute("RecordInstanceName", true),
           new EntryAttribute("Status",true, DPStatus_ENUM.class,"parse", EntryPropertyType_ENUM.EDITABLE),
           new EntryAttribute("DataPrivacyType",true, DPType_ENUM.class,"parse", EntryPropertyType_ENUM.EDITABLE),
           new EntryAttribute("DataPrivacySubType",false, DPSubType_ENUM.class,"parse", EntryPropertyType_ENUM.EDITABLE),
           new EntryAttribute("Comment"),
           new EntryAttribute("CommonArgumentSetName",true),
           new EntryAttribute("DPRuleExecOrder")
    };
    
    
    /**
     * Two children: the argument set, and the propagated mappings, whose accessor strings match
     * getPropagatedMappings, setPropagatedMappings and addPropagatedMapping in this class.
     */
    static final EntryChild[] entryChildren = {
           new EntryChild(ArgumentSet.class,true),
           new EntryChild(DPMapping.class,"getPropagatedMappings","setPropagatedMappings","addPropagatedMapping", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
        return "DP_MAPPING";
    }
    public void setPropagatedMappings(DMList<DPMapping> _PropagatedMappings) {
        this._PropagatedMappings = _PropagatedMappings;
    }
    
    
    
    public void addPropagatedMapping(DPMapping mapping) {
        // Goes through the getter, so it appends to whichever list setPropagatedMappings last
        // installed, and it throws NullPointerException if that list is null.
        getPropagatedMappings().add(mapping);
    }


    /**
     * @return the _DPRuleExecOrder value.
     */
    public java.lang.String getDPRuleExecOrder()
    {
        return _DPRuleExecOrder;
    }


    /**
     * Sets _DPRuleExecOrder value.
     * 
     * @param fieldLevelDPRuleExecOrder
     *        The new rule execution order.
     */
    public void setDPRuleExecOrder(java.lang.String fieldLevelDPRuleExecOrder)
    {
    	java.lang.String oldValue = _DPRuleExecOrder;
        // The value is stored before the check, so a default "-1" is kept even though no event
        // announces it.
        this._DPRuleExecOrder = fieldLevelDPRuleExecOrder;

        
        // Notify listeners of a real change, unless the default value "-1" is being set.
        if (!"-1".equals(fieldLevelDPRuleExecOrder) && !java.util.Objects.equals(this._DPRuleExecOrder, oldValue)) {
            // Example: starting from "-1", setting "3" fires ("-1", "3"); setting "3" again fires
            // nothing because the values match; setting "-1" stores it silently; setting null
            // after "3" fires ("3", null), since neither test rejects null.
            fireAttributeChange("DPRuleExecOrder", oldValue, this._DPRuleExecOrder);
        }
    }
    
}
