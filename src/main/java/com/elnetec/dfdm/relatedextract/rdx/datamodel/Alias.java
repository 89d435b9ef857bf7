/*
 * Holds four text values, _Name, _Creator, _TBName and _TBCreator, and describes them in static
 * tables under the ALIAS tag for the XML marshalling inherited from DataModelBaseWithXML. Beyond
 * plain getters and setters there is no logic, and it declares no nested elements and no obsolete
 * values, so an ALIAS element carries attributes only.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class Alias extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "ALIAS";
	private String _Name;
	private String _Creator;
	private String _TBName;
	private String _TBCreator;
	
	public Alias()
	{
	}
	

	public String get_Creator()
	{
		return _Creator;
	}

	public void set_Creator(String creator)
	{
		_Creator = creator;
	}

	public String get_Name()
	{
		return _Name;
	}

	public void set_Name(String name)
	{
		_Name = name;
	}

	public String get_TBCreator()
    {
    	return _TBCreator;
    }

	public void set_TBCreator(String tableCreator)
    {
    	_TBCreator = tableCreator;
    }

	public String get_TBName()
    {
    	return _TBName;
    }

	public void set_TBName(String tbName)
    {
    	_TBName = tbName;
    }

		
	/**
	 * Each entry pairs an uppercase name with the field it fills. The field is named by a string,
	 * so renaming a field means editing its string here too, and the compiler will not catch a
	 * mismatch. All four entries are flagged true and NON_DISPLAYABLE.
	 */
	static final EntryAttribute[] entryAttributes =
		{new EntryAttribute("NAME", "_Name", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("CREATOR", "_Creator", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("TBNAME", "_TBName", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("TBCREATOR", "_TBCreator", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)};
	
	/**
	 * These zero-length static arrays are shared by every instance and mean no nested elements and
	 * no obsolete values.
	 */
	static final EntryChild[] entryChildren = new EntryChild[0];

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
