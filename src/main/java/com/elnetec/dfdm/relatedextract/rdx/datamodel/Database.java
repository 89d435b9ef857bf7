/*
 * Holds six text values plus a list of TableSpace children, and describes both through static
 * tables under the DATABASE tag for the XML marshalling inherited from DataModelBaseWithXML. The
 * one EntryChild entry ties the TableSpace class to the list by naming its getter, setter and
 * adder as text.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * This is needed because _TABLESPACEITEMS is a raw List, which makes add an unchecked call.
 */
@SuppressWarnings("unchecked")
public class Database extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "DATABASE";
	/**
	 * The list starts empty for each instance and has package visibility. get_TABLESPACEITEMS
	 * returns this list itself, so changes a caller makes to it show up in the Database.
	 */
	List _TABLESPACEITEMS = new ArrayList();
	private String _Name;
	private String _Creator;
	private String _StGroup;
	private String _BPool;
	private String _IndexBp;
	private String _Encoding_Scheme;

	
	public Database()
	{
	}
	
	public List get_TABLESPACEITEMS()
	{
		return _TABLESPACEITEMS;
	}

	/**
	 * This replaces the list reference rather than copying its items. After a null argument,
	 * add_TABLESPACEITEMS throws NullPointerException.
	 */
	public void set_TABLESPACEITEMS(List _tableSpaceItems)
	{
		_TABLESPACEITEMS = _tableSpaceItems;
	}

	/**
	 * Appends in insertion order, with no check for duplicates or null.
	 */
	public void add_TABLESPACEITEMS(TableSpace ts)
	{
		_TABLESPACEITEMS.add(ts);
	}

	public String get_BPool()
	{
		return _BPool;
	}

	public void set_BPool(String dbcbBPool)
	{
		_BPool = dbcbBPool;
	}

	public String get_Creator()
	{
		return _Creator;
	}

	public void set_Creator(String Creator)
	{
		_Creator = Creator;
	}

	public String get_Encoding_Scheme()
	{
		return _Encoding_Scheme;
	}

	public void set_Encoding_Scheme(String encoding_Scheme)
	{
		_Encoding_Scheme = encoding_Scheme;
	}

	public String get_IndexBp()
	{
		return _IndexBp;
	}

	public void set_IndexBp(String indexBp)
	{
		_IndexBp = indexBp;
	}

	public String get_Name()
	{
		return _Name;
	}

	public void set_Name(String name)
	{
		_Name = name;
	}

	public String get_StGroup()
	{
		return _StGroup;
	}

	public void set_StGroup(String stGroup)
	{
		_StGroup = stGroup;
	}
	

	static final EntryAttribute[] entryAttributes =
		{new EntryAttribute("NAME", "_Name", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("CREATOR", "_Creator", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("STGROUP", "_StGroup", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("BPOOL", "_BPool", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("INDEXBP", "_IndexBp", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("ENCODING_SCHEME", "_Encoding_Scheme", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)};
		
	/**
	 * The three method-name strings must match get_TABLESPACEITEMS, set_TABLESPACEITEMS and
	 * add_TABLESPACEITEMS exactly, since the compiler does not check them.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]{new EntryChild(com.elnetec.dfdm.relatedextract.rdx.datamodel.TableSpace.class, 
		  "get_TABLESPACEITEMS", "set_TABLESPACEITEMS", "add_TABLESPACEITEMS", true, 
		  EntryPropertyType_ENUM.NON_DISPLAYABLE)};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
	
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	public String getElementTag()
	{
		return CLASS_XML_TAG;
	}
	
}
