/*
 * Stores the settings of a lookup (return type, name, return field, record instance, key, default
 * value and comment) as getter/setter pairs, described through static tables returned by the
 * getEntry methods. In the attribute table ReturnType, Name, ReturnField, LookupKey and
 * DefaultValue carry NON_EDITABLE, and Comment alone carries NON_DISPLAYABLE. ReturnType's entry
 * names FieldType_ENUM's "parse" method for turning text into the typed value. A lookup has no
 * child entries and no obsolete values, and LookupSet gathers lookups into a list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class Lookup extends DataModelBaseWithXML
{
    /**
     * Typed as FieldType_ENUM rather than a String; the attribute table ties this property to that
     * class's "parse" method.
     */
    private FieldType_ENUM _ReturnType;
    private String _Name;
    private String _ReturnField;
    /**
     * RecordInstance is the one setting besides OID listed without an EntryPropertyType_ENUM flag.
     */
    private String _RecordInstance;
    private String _LookupKey;
    private String _DefaultValue;
    /**
     * Comment is listed with false and NON_DISPLAYABLE; every other lookup attribute is listed
     * with true.
     */
    private String _Comment;

    public FieldType_ENUM getReturnType() {
        return _ReturnType;
    }

    public void setReturnType(FieldType_ENUM ReturnType) {
        this._ReturnType = ReturnType;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String Name) {
        this._Name = Name;
    }

    public String getReturnField() {
        return _ReturnField;
    }

    public void setReturnField(String ReturnField) {
        this._ReturnField = ReturnField;
    }

    public String getRecordInstance() {
        return _RecordInstance;
    }

    public void setRecordInstance(String RecordInstance) {
        this._RecordInstance = RecordInstance;
    }

    public String getLookupKey() {
        return _LookupKey;
    }

    public void setLookupKey(String LookupKey) {
        this._LookupKey = LookupKey;
    }

    public String getDefaultValue() {
        return _DefaultValue;
    }

    public void setDefaultValue(String DefaultValue) {
        this._DefaultValue = DefaultValue;
    }

    public String getComment() {
        return _Comment;
    }

    public void setComment(String Comment) {
        this._Comment = Comment;
    }

    /*--------------------------------------------------------------------------*/
    /*---------------------------- static BLOCK --------------------------------*/
    /*--------------------------------------------------------------------------*/
    static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
        new EntryAttribute("OID", true),
        new EntryAttribute("ReturnType", true, FieldType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_EDITABLE),
        new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_EDITABLE),
        new EntryAttribute("ReturnField", true, EntryPropertyType_ENUM.NON_EDITABLE),
        new EntryAttribute("RecordInstance", true),
        new EntryAttribute("LookupKey", true, EntryPropertyType_ENUM.NON_EDITABLE),
        new EntryAttribute("DefaultValue", true, EntryPropertyType_ENUM.NON_EDITABLE),
        new EntryAttribute("Comment", false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };
    
    
    /**
     * Empty: a lookup reports no nested entries, and the same zero-length array is shared by all
     * instances.
     */
    static final EntryChild entryChildren[] = new EntryChild[] {
	};
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	/**
	 * Fixed tag string for lookups, distinct from LookupSet's "LOOKUP_SET".
	 */
	public String getElementTag() { return "LOOKUP"; }
}
