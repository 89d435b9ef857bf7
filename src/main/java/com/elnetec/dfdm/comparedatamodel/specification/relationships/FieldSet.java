package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a collection of fields.
 * 
 * <h3>DTD Definition</h3>
 * <PRE>&lt;!ELEMENT FIELD_SET (FIELD*) &gt;</PRE>
 * 
 */
public class FieldSet extends com.elnetec.dfdm.datamodel.DataModelBaseWithXML {
    /**
     * Not null after construction unless setFieldList is given null. In that case addField and
     * emptyFieldList throw NullPointerException.
     */
    private List<Field> _FieldList;

    public FieldSet() {
        _FieldList = new ArrayList<>();
    }

    /**
     * 
     * @return List List of Field (s).
     */

    public List<Field> getFieldList() {
        // Returns the live list, not a copy.
        return _FieldList;
    }

    /**
     * 
     * @param fieldList List of Field (s).
     */

    public void setFieldList(List<Field> fieldList) {
        // Keeps the caller's list itself, so later changes through either reference are shared.
        _FieldList = fieldList;
    }

    /**
     * 
     * @param fld field to append to the list.
     */

    public void addField(Field fld) {
        _FieldList.add(fld);
    }

    public void emptyFieldList() {
        _FieldList.clear();
    }
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute entryAttributes[] = {};
    /**
     * Fields are added one at a time through addField. The method names are strings, so renaming
     * those methods is not caught by the compiler.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild entryChildren[] = {
        new com.elnetec.FDM.sharedClasses.entryholder.EntryChild(
            Field.class, "getFieldList", "setFieldList", "addField")
    }; //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
    static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue obsoleteValues[] = {};

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        return "FIELD_SET"; //$NON-NLS-1$
    }
}
