/*
 * Holds one REF-CONST element as eight string fields plus at most one SysForeignKeys child, kept
 * in _SYSFOREIGNKEYS. The attribute table binds each upper-case tag to its field by string name.
 * The child table names the getter and setter for the single child, and the getters at the end
 * hand both tables and the tag to the base class. Unlike Index, whose child entries pass true,
 * this child entry passes false.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class RefConst extends DataModelBaseWithXML
{
	/**
	 * Contains a hyphen, so it cannot be derived from the class name; RdxDatamodelBinder registers
	 * the same spelling.
	 */
	public static String CLASS_XML_TAG = "REF-CONST";
    private String		_Creator;
    private String		_TBName;
    private String		_RelName;
    private String		_RefTbName;
    private String		_RefTbCreator;
    private String		_ColCount;
    private String		_DeleteRule;
    private String		_Enforced;
	/**
	 * Package-private, unlike the string fields, and null until set_SYSFOREIGNKEYS is called; no
	 * default is created.
	 */
	SysForeignKeys		_SYSFOREIGNKEYS;

    public SysForeignKeys get_SYSFOREIGNKEYS(){
    	return _SYSFOREIGNKEYS;
    }
    public void set_SYSFOREIGNKEYS(SysForeignKeys _sysforeignkeys){
    	_SYSFOREIGNKEYS = _sysforeignkeys;
    }
    public String get_ColCount(){
    	return _ColCount;
    }
    public void set_ColCount(String colCount){
    	_ColCount = colCount;
    }
    public String get_Creator(){
    	return _Creator;
    }
    public void set_Creator(String creator){
    	_Creator = creator;
    }
    public String get_DeleteRule(){
    	return _DeleteRule;
    }
    public void set_DeleteRule(String deleteRule){
    	_DeleteRule = deleteRule;
    }
    public String get_Enforced(){
    	return _Enforced;
    }
	public void set_Enforced(String Enforced){
    	_Enforced = Enforced;
    }
    public String get_RefTbCreator(){
    	return _RefTbCreator;
    }
    public void set_RefTbCreator(String RefTbCreator){
    	_RefTbCreator = RefTbCreator;
    }
    public String get_RefTbName(){
    	return _RefTbName;
    }
    public void set_RefTbName(String refTbName){
    	_RefTbName = refTbName;
    }
    public String get_RelName(){
    	return _RelName;
    }
    public void set_RelName(String relName){
    	_RelName = relName;
    }
    public String get_TBName(){
    	return _TBName;
    }
    /**
     * The parameter is called name but sets _TBName; this class has no separate name field.
     */
    public void set_TBName(String name){
    	_TBName = name;
    }
	
    /**
     * Eight entries, one per string field. _SYSFOREIGNKEYS is absent because entryChildren binds
     * it instead.
     */
    static final EntryAttribute entryAttributes[] = { 
		new EntryAttribute( 			"CREATOR",
										 "_Creator",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"TBNAME",
										 "_TBName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"RELNAME",
										 "_RelName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"REFTBNAME",
										 "_RefTbName",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"REFTBCREATOR",
										 "_RefTbCreator",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"COLCOUNT",
										 "_ColCount",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"DELETERULE",
										 "_DeleteRule",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"ENFORCED",
										 "_Enforced",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
      	};
	/**
	 * A single child bound only by getter and setter, with no add method, so only one
	 * SysForeignKeys is held and a second set replaces the first.
	 */
	static final EntryChild entryChildren[] = { 
		new EntryChild( SysForeignKeys.class, "get_SYSFOREIGNKEYS", "set_SYSFOREIGNKEYS", false ),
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
