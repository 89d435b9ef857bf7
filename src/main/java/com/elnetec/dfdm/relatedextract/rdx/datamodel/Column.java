/*
 * Holds sixteen text fields, from _Name and _ColNo through _PartKey_ColSeq, _PartKey_Ordering,
 * _Schema and _Excluded, and describes them in a static attribute table under the COLUMN tag for
 * the XML marshalling inherited from DataModelBaseWithXML. The class has no logic beyond plain
 * getters and setters, and it declares no nested elements and no obsolete values.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class Column extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "COLUMN";
	/**
	 * Every field is a String, including numeric-looking ones such as _ColNo, _Length and _Scale.
	 * Values are kept exactly as given, so any arithmetic needs the caller to parse them first,
	 * and a field that is never set stays null.
	 */
	private String _Name;
	private String _ColNo;
	private String _ColType;
	private String _DB2Type;
	private String _Length;
	private String _Scale;
	private String _Nulls;
	/**
	 * _Default and _DefaultValue are separate fields with separate entries, DEFAULT and
	 * DEFAULTVALUEC10, and nothing here keeps them in step.
	 */
	private String _Default;
	private String _KeySeq;
	private String _ForeignKey;
	private String _DefaultValue;
	private String _Length2;
	private String _PartKey_ColSeq;
	private String _PartKey_Ordering;
	private String _Schema;
	private String _Excluded;
	
	public Column()
	{
	}
	
	public String get_Default()
	{
		return _Default;
	}

	public void set_Default(String sdefault)
	{
		_Default = sdefault;
	}

	public String get_DefaultValue()
	{
		return _DefaultValue;
	}

	public void set_DefaultValue(String defaultValue)
	{
		_DefaultValue = defaultValue;
	}

	public String get_ForeignKey()
	{
		return _ForeignKey;
	}

	/**
	 * The value goes to _ForeignKey, whose table entry uses the name FORIGNKEY as spelled there.
	 */
	public void set_ForeignKey(String forignKey)
	{
		_ForeignKey = forignKey;
	}

	public String get_KeySeq()
	{
		return _KeySeq;
	}

	public void set_KeySeq(String keySeq)
	{
		_KeySeq = keySeq;
	}

	public String get_Length()
	{
		return _Length;
	}

	public void set_Length(String length)
	{
		_Length = length;
	}

	public String get_Length2()
	{
		return _Length2;
	}

	public void set_Length2(String length2)
	{
		_Length2 = length2;
	}

	public String get_Name()
	{
		return _Name;
	}

	public void set_Name(String name)
	{
		_Name = name;
	}

	public String get_Nulls()
	{
		return _Nulls;
	}

	public void set_Nulls(String nulls)
	{
		_Nulls = nulls;
	}

	public String get_ColNo()
	{
		return _ColNo;
	}

	public void set_ColNo(String colNo)
	{
		_ColNo = colNo;
	}

	public String get_PartKey_ColSeq()
	{
		return _PartKey_ColSeq;
	}

	public void set_PartKey_ColSeq(String partKey_ColSeq)
	{
		_PartKey_ColSeq = partKey_ColSeq;
	}

	public String get_PartKey_Ordering()
	{
		return _PartKey_Ordering;
	}

	public void set_PartKey_Ordering(String partKey_Ordering)
	{
		_PartKey_Ordering = partKey_Ordering;
	}

	public String get_Scale()
	{
		return _Scale;
	}

	public void set_Scale(String columnScale)
	{
		_Scale = columnScale;
	}

	public String get_ColType()
	{
		return _ColType;
	}

	public void set_ColType(String colType)
	{
		_ColType = colType;
	}

	public String get_DB2Type()
	{
		return _DB2Type;
	}

	public void set_DB2Type(String db2Type)
	{
		_DB2Type = db2Type;
	}

	public String get_Schema()
	{
		return _Schema;
	}
	
	public void set_Schema(String schema)
	{
		_Schema = schema;
	}

	public String get_Excluded()
	{
		return _Excluded;
	}
	
	/**
	 * This value is stored as text, not a boolean, and the table pairs it with the name EXCLDED.
	 */
	public void set_Excluded(String excluded)
	{
		_Excluded = excluded;
	}
	

	/**
	 * There are sixteen entries, one per field, in field declaration order. The uppercase names do
	 * not always echo the field names: _ForeignKey pairs with FORIGNKEY, _DefaultValue with
	 * DEFAULTVALUEC10, _Length2 with LENGTH2C11 and _Excluded with EXCLDED. Both strings of an
	 * entry must therefore be edited together when a field is renamed. All entries are flagged
	 * true and NON_DISPLAYABLE.
	 */
	static final EntryAttribute[] entryAttributes =
		{new EntryAttribute("NAME", "_Name", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("COLNO", "_ColNo", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("COLTYPE", "_ColType", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("DB2TYPE" , "_DB2Type", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("LENGTH", "_Length", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("SCALE" , "_Scale", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("NULLS" , "_Nulls", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("DEFAULT" , "_Default", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("KEYSEQ" , "_KeySeq", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("FORIGNKEY" , "_ForeignKey", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("DEFAULTVALUEC10" , "_DefaultValue", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("LENGTH2C11" , "_Length2", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("PARTKEY_COLSEQ", "_PartKey_ColSeq", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("PARTKEY_ORDERING", "_PartKey_Ordering", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("SCHEMA", "_Schema", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		 new EntryAttribute("EXCLDED", "_Excluded", true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		 };
	
	/**
	 * These shared zero-length arrays mean a COLUMN element has no nested elements and no obsolete
	 * values.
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
