/*
 * Holds one KEY element as six string fields, tied to the tags IXNAME through ORDERING by the
 * entryAttributes table, with no nested elements. The tables and the tag reach the base class
 * through the three getters and getElementTag at the end. Column number and sequence stay text, so
 * comparing _ColSeq values as strings puts "10" before "2".
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class Key extends DataModelBaseWithXML
{
	/**
	 * Must match the "KEY" entry in RdxDatamodelBinder.
	 */
	public static String CLASS_XML_TAG = "KEY";

    private String		_IxName;
    private String		_IxCreator;
    private String		_ColName;
    private String		_ColNo;
    private String		_ColSeq;
    private String		_Ordering;

    public String get_ColName(){
    	return _ColName;
    }
    public void set_ColName(String ColName){
    	_ColName = ColName;
    }
    public String get_ColNo(){
    	return _ColNo;
    }
    public void set_ColNo(String ColNo){
    	_ColNo = ColNo;
    }
    public String get_ColSeq(){
    	return _ColSeq;
    }
    public void set_ColSeq(String ColSeq){
    	_ColSeq = ColSeq;
    }
    public String get_IxCreator(){
    	return _IxCreator;
    }
    public void set_IxCreator(String IxCreator){
    	_IxCreator = IxCreator;
    }
    public String get_IxName(){
    	return _IxName;
    }
    public void set_IxName(String IxName){
    	_IxName = IxName;
    }
    public String get_Ordering(){
    	return _Ordering;
    }
    public void set_Ordering(String Ordering){
    	_Ordering = Ordering;
    }
	/**
	 * The field names are strings that must match the private fields exactly, case included; for
	 * example, IXNAME maps to _IxName, not _IXName.
	 */
	static final EntryAttribute entryAttributes[] = { 
		new EntryAttribute( 			"IXNAME",
										 "_IxName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"IXCREATOR",
										 "_IxCreator",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"COLNAME",
										 "_ColName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"COLNO",
										 "_ColNo",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"COLSEQ",
										 "_ColSeq",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"ORDERING",
										 "_Ordering",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
      	};
	/**
	 * A KEY declares no child elements, so getEntryChildren returns a zero-length array rather
	 * than null.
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
