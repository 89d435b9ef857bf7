/*
 * Holds one LIMITKEY element as three string fields with no children; Index collects these through
 * its add_LIMITKEYITEMS list. The attribute table maps LENGTH, LOGICAL_PART and LIMITKEY_INTERNAL
 * to the fields by string name. getElementTag returns the same tag that RdxDatamodelBinder
 * registers for this class.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class LimitKey extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "LIMITKEY";
    /**
     * Kept as text like every other field here; no length check ties it to _LimitKey_Internal.
     */
    private String		_Length;
    private String		_Logical_Part;
    private String		_LimitKey_Internal;

    public String get_Length(){
    	return _Length;
    }
    public void set_Length(String limitKeyLength){
    	_Length = limitKeyLength;
    }
    public String get_Logical_Part(){
    	return _Logical_Part;
    }
    public void set_Logical_Part(String Logical_Part){
    	_Logical_Part = Logical_Part;
    }
    public String get_LimitKey_Internal(){
    	return _LimitKey_Internal;
    }
    public void set_LimitKey_Internal(String limitKey_Internal){
    	_LimitKey_Internal = limitKey_Internal;
    }
	/**
	 * The field names here must match the declarations above character for character, underscores
	 * included.
	 */
	static final EntryAttribute entryAttributes[] = { 
		new EntryAttribute( 			"LENGTH",
										 "_Length",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"LOGICAL_PART",
										 "_Logical_Part",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"LIMITKEY_INTERNAL",
										 "_LimitKey_Internal",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
      	};
	/**
	 * Empty, so a LIMITKEY has no nested elements.
	 */
	static final EntryChild entryChildren[] = { 
	};

	static final ObsoleteValue	obsoleteValues[] = {} ;

	public	EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public	EntryChild[] getEntryChildren() { return entryChildren; }
	public	ObsoleteValue[] getObsoleteValues() { return obsoleteValues; }

	public String getElementTag()
	{
		return CLASS_XML_TAG;
	}
}
