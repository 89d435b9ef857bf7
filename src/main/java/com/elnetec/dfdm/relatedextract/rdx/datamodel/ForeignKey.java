/*
 * Holds three text values, _ColName, _ColNo and _ColSeq, and lists them in a static attribute
 * table under the FOREIGNKEY tag for the XML marshalling inherited from DataModelBaseWithXML. It
 * declares no nested elements or obsolete values.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class ForeignKey extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "FOREIGNKEY";
	private String _ColName;
	private String _ColNo;
	private String _ColSeq;
	
	public ForeignKey()
	{
	}
	
	public String get_ColName()
	{
		return _ColName;
	}

	public void set_ColName(String colName)
	{
		_ColName = colName;
	}

	public String get_ColNo()
	{
		return _ColNo;
	}

	public void set_ColNo(String colNo)
	{
		_ColNo = colNo;
	}

	public String get_ColSeq()
	{
		return _ColSeq;
	}

	public void set_ColSeq(String colSeq)
	{
		_ColSeq = colSeq;
	}

	/**
	 * The field names appear as strings the compiler does not check. _ColNo and _ColSeq are text,
	 * so ordering them by number needs parsing first: as text, "10" sorts before "9".
	 */
	static final EntryAttribute[] entryAttributes =
		{new EntryAttribute("COLNAME", "_ColName", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("COLNO", "_ColNo", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("COLSEQ", "_ColSeq", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)};
		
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
