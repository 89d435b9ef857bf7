package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection criteria for trigger definition processing.
 */
public class TriggerSelectionCriteria extends SelectionCriteria 
{
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
	};
	static final EntryChild entryChildren[] = new EntryChild[] {
	};
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[] {
	};
	

    public EntryAttribute[] getEntryAttributes() {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    public EntryChild[] getEntryChildren() {
        return concat(super.getEntryChildren(), entryChildren);
    }

    public ObsoleteValue[] getObsoleteValues() {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }
    
    /**
     * The CMP_ prefix in this tag does not follow from the class name, so the tag cannot be
     * derived from it.
     */
    public String getElementTag() {
    	return "CMP_TRIGGER_SELECTION_CRITERIA";
    }
    
    /**
     * Utility to obtain a list of the selection fields that can be used for the
     * selection used with trigger information.
     * 
     * @return List Selection filter fields.  The list will contain
     * {@link com.elnetec.dfdm.comparedatamodel.specification.MetaField}
     * objects.  These are models of the fields.
     */
	public static List getTriggerFieldList()
	{
    	// Result order is Trigger Name, Create Date, Table Owner Id, Table Name, giving four
    	// fields.
    	List fieldList = new ArrayList();
    	
    	com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();
    	strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();
    	strFld.setFieldName("Trigger Name");
    	fieldList.add(strFld);    
    	
    	// Fully qualified because this package has its own abstract TimestampMetaField, which
    	// cannot be instantiated.
    	com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField timestamp = new com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField();
    	timestamp.setFieldName("Create Date");
    	fieldList.add(timestamp);
    	
    	strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();
    	strFld.setFieldName("Table Owner Id");
    	fieldList.add(strFld);
    	
    	strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();
    	strFld.setFieldName("Table Name");
    	fieldList.add(strFld);
    	
        return fieldList;
	}
}
