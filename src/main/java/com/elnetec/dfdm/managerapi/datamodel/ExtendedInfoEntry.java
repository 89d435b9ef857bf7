package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
   @brief
   A POJO representing a name value pair within a set of ExtendedInfoEntrys 
 */
public class ExtendedInfoEntry extends DataModelBaseWithXML {

    public static final String DUPLICATE = "duplicate";

    private String _Key;
    private String _Value;

    public ExtendedInfoEntry() {
    }
    
    public ExtendedInfoEntry(final String key, final String value) {
        init(key, value);
    }

    /**
     * This copies the key and value references of the other entry.
     */
    public ExtendedInfoEntry(final ExtendedInfoEntry eie) {
        init(eie.getKey(), eie.getValue());
    }

    private void init(  final String key,
                        final String value ) {
        setKey(key);
        setValue(value);
    }


    /** Getter for property Key
    @return Value of property Key
     */
    public String getKey() {
        return _Key;
    }
    
    
    /** Setter for property Key(Storage type is String)
    @param key New value of property Key
     */
    public void setKey(String key) {
        this._Key = key;
    }
    

    /** Getter for property Value
    @return Value of property Value
     */
    public String getValue() {
        return _Value;
    }
    
    
    /** Setter for property Value(Storage type is String)
    @param value New value of property Value
     */
    public void setValue(String value) {
        this._Value = value;
    }
    
    /**
     * No child elements, so an entry is just its two attributes.
     */
    static final EntryChild[] entryChildren = {};

    
    /**
     * No accessor names are given here, so these attribute names must stay equal to the Key and
     * Value get/set pairs below. ReportObjectEntry names its accessors explicitly when they
     * differ.
     */
    static final EntryAttribute[] entryAttributes = {
        new EntryAttribute("Key", true),
        new EntryAttribute("Value", true)
    };

	static final ObsoleteValue[] obsoleteValues = {};

    public ObsoleteValue[] getObsoleteValues()
    {
    	return obsoleteValues ;
	}
        
    public EntryAttribute[] getEntryAttributes() {
    	return entryAttributes;
    }

    public EntryChild[] getEntryChildren() {
    	return entryChildren;
    }
    
    /**
     * The XML element tag for one entry. Changing it changes the stored format.
     */
    public String getElementTag() {
        return "EXTENDED_INFO_ENTRY";
    }
    
}
