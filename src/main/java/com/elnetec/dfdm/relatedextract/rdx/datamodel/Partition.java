/*
 * Holds one PARTITION element as ten string fields with no nested elements. The attribute table
 * binds each upper-case tag to its field by name, and the getters at the end pass that table, an
 * empty child table and the tag to the base class. Quantities and percentages such as PQTY, SQTY
 * and PCTFREE are stored as given. Any arithmetic on them needs a parse by the caller, and this
 * class does not reject a blank or non-numeric value.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class Partition extends DataModelBaseWithXML
{
	/**
	 * Has the same text as the PARTITION attribute below, but this constant names the element. The
	 * attribute tag binds the _Partition field in a separate table.
	 */
	public static String CLASS_XML_TAG = "PARTITION";
    private String		_Model;
    /**
     * Shares its name with the class tag but is only one of the element's attribute values.
     */
    private String		_Partition;
    private String		_Pqty;
    private String		_Sqty;
    private String		_StoreName;
    private String		_VcatName;
    private String		_FreePage;
    private String		_PctFree;
    private String		_Eraserule;
    private String		_Compress;

    public String get_Compress(){
    	return _Compress;
    }
    public void set_Compress(String compress){
    	_Compress = compress;
    }
    public String get_Eraserule(){
    	return _Eraserule;
    }
    public void set_Eraserule(String eraserule){
    	_Eraserule = eraserule;
    }
    public String get_FreePage(){
    	return _FreePage;
    }
    public void set_FreePage(String freePage){
    	_FreePage = freePage;
    }
    public String get_Model(){
    	return _Model;
    }
    public void set_Model(String model){
    	_Model = model;
    }
    public String get_Partition(){
    	return _Partition;
    }
    public void set_Partition(String partition){
    	_Partition = partition;
    }
    public String get_PctFree(){
    	return _PctFree;
    }
    public void set_PctFree(String pctFree){
    	_PctFree = pctFree;
    }
    public String get_Pqty(){
    	return _Pqty;
    }
    public void set_Pqty(String pqty){
    	_Pqty = pqty;
    }
    public String get_Sqty(){
    	return _Sqty;
    }
    public void set_Sqty(String sqty){
    	_Sqty = sqty;
    }
    public String get_StoreName(){
    	return _StoreName;
    }
    public void set_StoreName(String storeName){
    	_StoreName = storeName;
    }
    public String get_VcatName(){
    	return _VcatName;
    }
    public void set_VcatName(String vcatName){
    	_VcatName = vcatName;
    }
	/**
	 * Listed in the same order as the field declarations, and each entry is flagged true and
	 * NON_DISPLAYABLE. A new field needs both a declaration and an entry here with its exact
	 * string name.
	 */
	static final EntryAttribute entryAttributes[] = { 
		new EntryAttribute( 			"MODEL",
										 "_Model",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"PARTITION",
										 "_Partition",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"PQTY",
										 "_Pqty",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"SQTY",
										 "_Sqty",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"STORENAME",
										 "_StoreName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"VCATNAME",
										 "_VcatName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( 			"FREEPAGE",
										 "_FreePage",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( 			"PCTFREE",
										 "_PctFree",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( 			"ERASERULE",
										 "_Eraserule",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"COMPRESS",
										 "_Compress",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
      	};
	/**
	 * Empty, since partitions carry no nested elements.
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
