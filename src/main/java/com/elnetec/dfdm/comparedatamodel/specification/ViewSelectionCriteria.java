package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection criteria for view definition processing.
 */
public class ViewSelectionCriteria extends SelectionCriteria 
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
     * The CMP_ prefix in this tag does not follow from the class name.
     */
    public String getElementTag() {
    	return "CMP_VIEW_SELECTION_CRITERIA";
    }
    
    /**
     * Utility to obtain a list of the selection fields that can be used for the
     * selection used with view information.
     * 
     * @return List Selection filter fields.  The list will contain
     * {@link com.elnetec.dfdm.comparedatamodel.specification.MetaField}
     * objects.  These are models of the fields.
     */
	public static List getViewFieldList()
	{
    	// Result order is View Name, then Create Date, giving two fields.
    	List fieldList = new ArrayList();
    	
    	com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();

    	strFld = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();
    	strFld.setFieldName("View Name");
    	fieldList.add(strFld);    
    	
    	// Fully qualified to pick the concrete impl class over the abstract TimestampMetaField of
    	// this package.
    	com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField timestamp = new com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField();
    	timestamp.setFieldName("Create Date");
    	fieldList.add(timestamp);
    	
        return fieldList;
	}
}
