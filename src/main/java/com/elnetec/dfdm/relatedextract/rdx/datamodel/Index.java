/*
 * Holds one INDEX element of the extract as nine plain string fields plus three kinds of nested
 * element: a single SysKeys, a single SysPart, and a list of LimitKey entries. The static tables
 * near the end tie each upper-case tag to a field or accessor named by string. The three table
 * getters and getElementTag hand those tables and the element tag to the inherited base class.
 * Every value is kept as unparsed text, counts and sizes included, so no numeric check happens
 * here.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class Index extends DataModelBaseWithXML
{
	/**
	 * Returned by getElementTag and equal to the "INDEX" key that RdxDatamodelBinder registers for
	 * this class; the two spellings must stay the same.
	 */
	public static String CLASS_XML_TAG = "INDEX";

	SysPart				_SYSPART;
	/**
	 * Starts as an empty list so add_LIMITKEYITEMS works before any setter is called. The list is
	 * raw, so set_LIMITKEYITEMS can bring in elements that are not LimitKey objects.
	 */
	List 				_LIMITKEYITEMS = new ArrayList();
	SysKeys				_SYSKEYS;

	private String		_Name;
    private String		_Creator;
    private String		_UniqueRule;
    private String		_ColCount;
    private String		_Clustered;
    private String		_BPool;
    private String		_IndexType;
    private String		_PieceSize;
    private String		_Copy;

    /**
     * Returns the live list, not a copy, so a caller that adds to it changes this index directly.
     */
    public List get_LIMITKEYITEMS(){
		return _LIMITKEYITEMS;
    }
	/**
	 * Replaces the whole list; passing null makes a later add_LIMITKEYITEMS throw
	 * NullPointerException.
	 */
	public void set_LIMITKEYITEMS(List _limitkeyitems){
		_LIMITKEYITEMS = _limitkeyitems;
    }
	public void add_LIMITKEYITEMS(LimitKey lki){
		_LIMITKEYITEMS.add(lki);
	}

	public SysKeys get_SYSKEYS() {
		return _SYSKEYS;
	}
	public void set_SYSKEYS(SysKeys _syskeys) {
		_SYSKEYS = _syskeys;
	}

	public SysPart get_SYSPART(){
		return _SYSPART;
    }
	public void set_SYSPART(SysPart _syspart){
		_SYSPART = _syspart;
    }
    
    public String get_BPool(){
    	return _BPool;
    }
    public void set_BPool(String bPool){
    	_BPool = bPool;
    }
    public String get_Clustered(){
    	return _Clustered;
    }
    public void set_Clustered(String clustered){
    	_Clustered = clustered;
    }
    public String get_ColCount(){
    	return _ColCount;
    }
    public void set_ColCount(String colCount){
    	_ColCount = colCount;
    }
    public String get_Copy(){
    	return _Copy;
    }
    public void set_Copy(String copy){
    	_Copy = copy;
    }
    public String get_Creator(){
    	return _Creator;
    }
    public void set_Creator(String creator){
    	_Creator = creator;
    }
    public String get_IndexType(){
    	return _IndexType;
    }
    public void set_IndexType(String indexType){
    	_IndexType = indexType;
    }
    public String get_Name(){
    	return _Name;
    }
    public void set_Name(String name){
    	_Name = name;
    }
    public String get_PieceSize(){
    	return _PieceSize;
    }
    public void set_PieceSize(String pieceSize){
    	_PieceSize = pieceSize;
    }
    public String get_UniqueRule(){
    	return _UniqueRule;
    }
    public void set_UniqueRule(String uniqueRule){
    	_UniqueRule = uniqueRule;
    }
	/**
	 * Each entry pairs an attribute tag with a private field named by string. The compiler does
	 * not check these names, so renaming a field means renaming it here too. All nine entries are
	 * flagged true and NON_DISPLAYABLE.
	 */
	static final EntryAttribute entryAttributes[] = { 
		new EntryAttribute( 			"NAME",
										 "_Name",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"CREATOR",
										 "_Creator",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"UNIQUERULE",
										 "_UniqueRule",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"COLCOUNT",
										 "_ColCount",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"CLUSTERED",
										 "_Clustered",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"BPOOL",
										 "_BPool",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"INDEXTYPE",
										 "_IndexType",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"PIECESIZE",
										 "_PieceSize",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute( 			"COPY",
										 "_Copy",
										 true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
      	};

	/**
	 * Children are named by accessor strings. The two single children use only a getter and a
	 * setter, while the LimitKey list also names add_LIMITKEYITEMS, which takes one LimitKey at a
	 * time.
	 */
	static final EntryChild entryChildren[] = { 
		new EntryChild( SysKeys.class, "get_SYSKEYS", "set_SYSKEYS", true ),
		new EntryChild( SysPart.class, "get_SYSPART", "set_SYSPART", true ),
		new EntryChild(	LimitKey.class, "get_LIMITKEYITEMS",
										"set_LIMITKEYITEMS",
										"add_LIMITKEYITEMS",
											true, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
	};

	/**
	 * Empty, so this element declares no obsolete values.
	 */
	static final ObsoleteValue	obsoleteValues[] = {} ;

	public	EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public	EntryChild[] getEntryChildren() { return entryChildren; }
	public	ObsoleteValue[] getObsoleteValues() { return obsoleteValues; }

	public String getElementTag()
	{
		return CLASS_XML_TAG;
	}
}
