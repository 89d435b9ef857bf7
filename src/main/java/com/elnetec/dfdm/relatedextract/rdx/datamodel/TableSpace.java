package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of a DB2 tablespace definition. 
 */ 
public class TableSpace extends DataModelBaseWithXML{

	
	/**
	 * Construtor
	 */
	public TableSpace() {}

	/**
	 * Public and not final, so assigning it changes the tag that getElementTag returns for every
	 * instance.
	 */
	public static String CLASS_XML_TAG = "TABLESPACE";

	/**
	 * Single SysPart child; null until set_SYSPART is called.
	 */
	SysPart _SYSPART;
	/**
	 * Holds the Table children. It starts empty, so add_TABLEITEMS works without a prior
	 * set_TABLEITEMS.
	 */
	List _TABLEITEMS = new ArrayList();
	/**
	 * Every attribute is kept as a String, including counts and sizes, and stays null until set.
	 */
	private String _Name;
	private String _Creator;
	private String _DbName;
	private String _BPool;
	private String _Partitions;
	private String _LockRule;
	private String _EraseRule;
	private String _Implicit;
	private String _DsetPass;
	private String _CloseRule;
	private String _SegSize;
	private String _Encoding_Scheme;
	private String _MaxPartitions;

	// --------------------list of inner DataModelBaseWithXML-------------------------
	public SysPart get_SYSPART() {
		return _SYSPART;
	}

	public void set_SYSPART(SysPart part) {
		_SYSPART = part;
	}

	public List get_TABLEITEMS() {
		return _TABLEITEMS;
	}

	/**
	 * Replaces the list reference rather than copying it, so later add_TABLEITEMS calls append to
	 * the caller's list. Passing null makes add_TABLEITEMS throw NullPointerException.
	 */
	public void set_TABLEITEMS(List items) {
		_TABLEITEMS = items;
	}

	public void add_TABLEITEMS(Table ti){
		_TABLEITEMS.add(ti);
	}

	
	// ------------------------list of Attributes---------------------
	/**
	 * @return Returns the _BPool.
	 */
	public String get_BPool() {
		return _BPool;
	}

	/**
	 * @param pool The _BPool to set.
	 */
	public void set_BPool(String pool) {
		_BPool = pool;
	}

	/**
	 * @return Returns the _Creator.
	 */
	public String get_Creator() {
		return _Creator;
	}

	/**
	 * @param creator The _Creator to set.
	 */
	public void set_Creator(String creator) {
		_Creator = creator;
	}

	/**
	 * @return Returns the _DbName.
	 */
	public String get_DbName() {
		return _DbName;
	}

	/**
	 * @param name The _DbName to set.
	 */
	public void set_DbName(String name) {
		_DbName = name;
	}

	/**
	 * @return Returns the _DsetPass.
	 */
	public String get_DsetPass() {
		return _DsetPass;
	}

	/**
	 * @param pass The _DsetPass to set.
	 */
	public void set_DsetPass(String pass) {
		_DsetPass = pass;
	}

	/**
	 * @return Returns the _EraseRule.
	 */
	public String get_EraseRule() {
		return _EraseRule;
	}

	/**
	 * @param rule The _EraseRule to set.
	 */
	public void set_EraseRule(String rule) {
		_EraseRule = rule;
	}

	/**
	 * @return Returns the _Implicit.
	 */
	public String get_Implicit() {
		return _Implicit;
	}

	/**
	 * @param implicit The _Implicit to set.
	 */
	public void set_Implicit(String implicit) {
		_Implicit = implicit;
	}

	/**
	 * @return Returns the _LockRule.
	 */
	public String get_LockRule() {
		return _LockRule;
	}

	/**
	 * @param rule The _LockRule to set.
	 */
	public void set_LockRule(String rule) {
		_LockRule = rule;
	}

	/**
	 * @return Returns the _Name.
	 */
	public String get_Name() {
		return _Name;
	}

	/**
	 * @param name The _Name to set.
	 */
	public void set_Name(String name) {
		_Name = name;
	}

	/**
	 * @return Returns the _CloseRule.
	 */
	public String get_CloseRule() {
		return _CloseRule;
	}

	/**
	 * @param closeRule The _CloseRule to set.
	 */
	public void set_CloseRule(String closeRule) {
		_CloseRule = closeRule;
	}
	
		
	/**
	 * @return Returns the _SegSize.
	 */
	public String get_SegSize() {
		return _SegSize;
	}

	/**
	 * @param size The _SegSize to set.
	 */
	public void set_SegSize(String size) {
		_SegSize = size;
	}
	
	/**
	 * @return Returns the _Encoding_Scheme.
	 */
	public String get_Encoding_Scheme() {
		return _Encoding_Scheme;
	}

	/**
	 * @param scheme The _Encoding_Scheme to set.
	 */
	public void set_Encoding_Scheme(String scheme) {
		_Encoding_Scheme = scheme;
	}
	
	/**
	 * @return Returns the _Partitions.
	 */
	public String get_Partitions() {
		return _Partitions;
	}

	/**
	 * @param partitions The _Partitions to set.
	 */
	public void set_Partitions(String partitions) {
		_Partitions = partitions;
	}
	
	
	/**
	 * @return Returns the _MaxPartitions.
	 */
	public String get_MaxPartitions() {
		return _MaxPartitions;
	}

	/**
	 * @param parts The _MaxPartitions to set.
	 */
	public void set_MaxPartitions(String parts) {
		_MaxPartitions = parts;
	}

	/**
	 * Shared by all instances. Each entry pairs an XML attribute name with the name of the field
	 * holding its value, and every entry is marked NON_DISPLAYABLE.
	 */
	static final EntryAttribute[] entryAttributes = {
		new EntryAttribute("NAME", "_Name", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("CREATOR", "_Creator", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("DBNAME", "_DbName", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("BPOOL", "_BPool", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("PARTITIONS", "_Partitions", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("MAXPARTITIONS", "_MaxPartitions", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("LOCKRULE", "_LockRule", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("ERASERULE", "_EraseRule", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("IMPLICIT", "_Implicit", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("DSETPASS", "_DsetPass", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("CLOSERULE", "_CloseRule", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
	    new EntryAttribute("SEGSIZE", "_SegSize", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
	    new EntryAttribute("ENCODINGSCHEME", "_Encoding_Scheme", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
	};
	

	
	/** 
	 * @see com.elnetec.FDM.sharedClasses.entryholder.EntryHolderBase#getEntryAttributes()
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() {
	// Returns the shared static array itself, not a copy, so changing an element affects every
	// TableSpace.
	return entryAttributes;
	}

	/**
	 * SysPart is a single child reached through a getter and setter. Table is a list child, so it
	 * also names add_TABLEITEMS for appending one item at a time.
	 */
	static final EntryChild[] entryChildren = {
			new EntryChild(SysPart.class, "get_SYSPART", "set_SYSPART",true), 
			new EntryChild(Table.class, "get_TABLEITEMS", "set_TABLEITEMS", "add_TABLEITEMS",true, EntryPropertyType_ENUM.NON_DISPLAYABLE) 
			};


	/** 
	 * @see com.elnetec.FDM.sharedClasses.entryholder.EntryHolderBase#getEntryChildren()
	 */
	@Override
	public EntryChild[] getEntryChildren() {
	return entryChildren;
	}

	/**
	 * empty array of obsolete values.
	 */
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

	/**
	 * @see com.elnetec.FDM.sharedClasses.entryholder.EntryHolderBase#getObsoleteValues()
	 */
	public ObsoleteValue[] getObsoleteValues() {
		// Always the same zero-length array, so callers see no obsolete values and nothing is
		// allocated per call.
		return obsoleteValues;
	}

		/**
		 * 
		 * @return The name of the element tag to use for this class
		 */
		 @Override
		 public String getElementTag ()
		 {
				return CLASS_XML_TAG;
		 }
}
