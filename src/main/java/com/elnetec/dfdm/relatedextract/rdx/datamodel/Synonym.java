/*
 * Holds one SYNONYM element as four string fields with no nested elements. The attribute table
 * binds NAME, CREATOR, TBNAME and TBCREATOR to the fields by string name. The closing getters pass
 * the tables and the tag to the base class.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class Synonym extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "SYNONYM";
    private String		_Name;
    private String		_Creator;
    private String		_TBName;
    private String		_TBCreator;

    public String get_Creator(){
    	return _Creator;
    }
    public void set_Creator(String creator){
    	_Creator = creator;
    }
    public String get_Name(){
    	return _Name;
    }
    public void set_Name(String name){
    	_Name = name;
    }
    public String get_TBCreator(){
    	return _TBCreator;
    }
    public void set_TBCreator(String tbCreator){
    	_TBCreator = tbCreator;
    }
    public String get_TBName(){
    	return _TBName;
    }
    public void set_TBName(String tbName){
    	_TBName = tbName;
    }
	
	/**
	 * The CREATOR and TBCREATOR tags go to separate fields, so the two creator values are stored
	 * independently. Each entry, like all others here, is flagged true and NON_DISPLAYABLE.
	 */
	static final EntryAttribute entryAttributes[] = { 
		new EntryAttribute( 			"NAME",
										 "_Name",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"CREATOR",
										 "_Creator",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"TBNAME",
										 "_TBName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"TBCREATOR",
										 "_TBCreator",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
      	};
	/**
	 * Empty, so a SYNONYM has no child elements and getEntryChildren returns a zero-length array.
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
