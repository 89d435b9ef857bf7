/*
 * Holds the settings of one data-protection template element as plain strings: a name, a comment,
 * a type string, and the names, types and lengths of record, encrypt/decrypt, source and return
 * fields. Accessors only store and return values, with no parsing or checks. Static tables supply
 * the attributes, children and obsolete values that the entry-holder interfaces ask for, and the
 * element tag names the entry. The version pair reports the stored model version next to the
 * current one.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class DPTemplateElementData extends DataModelBaseWithXML implements IVersionableEntry
{
	/**
	 * The current model version is 1, while an entry whose version was never set reports
	 * DEFAULT_VERSION, 0, so the two cases can be told apart.
	 */
	private static final Integer CURRENT_VERSION = new Integer(1);
	private static final Integer DEFAULT_VERSION = new Integer(0);
	private Integer _DMVersion;

	public Integer getDMVersion()
	{
		// A null field means no version was stored; returning 0 instead keeps callers from ever
		// receiving null.
		return _DMVersion == null ? DEFAULT_VERSION : _DMVersion;
	}

	public void setDMVersion(Integer dmVersion)
	{
		this._DMVersion = dmVersion;
	}

	/**
	 * Returns the class-wide constant regardless of what setDMVersion stored.
	 */
	public Integer getCurrentDMVersion()
	{
		return CURRENT_VERSION;
	}

	private String _Name;
	private String _Comment;
	/**
	 * Each field here is kept as one raw String; setters store whatever they are given, null
	 * included, and nothing in this class parses or checks the contents.
	 */
	private String _DPTypes;
	private String _RecordNames;
	private String _EncryptDecryptRecordNames;
	private String _EncryptDecryptFieldNames;
	private String _SourceFieldNames;
	private String _SourceFieldTypes;
	private String _SourceFieldLengths;
	private String _ReturnFieldNames;
	private String _ReturnFieldTypes;
	private String _ReturnFieldLengths;

	@Override
	public String getName()
	{
		return _Name;
	}

	public void setName(String name)
	{
		this._Name = name;
	}

	@Override
	public String getComment()
	{
		return _Comment;
	}

	@Override
	public void setComment(String comment)
	{
		this._Comment = comment;
	}

	public String getDPTypes()
	{
		return _DPTypes;
	}

	public void setDPTypes(String types)
	{
		this._DPTypes = types;
	}

	public String getRecordNames()
	{
		return _RecordNames;
	}

	public void setRecordNames(String recordNames)
	{
		this._RecordNames = recordNames;
	}

	public String getEncryptDecryptRecordNames()
	{
		return _EncryptDecryptRecordNames;
	}

	public void setEncryptDecryptRecordNames(String encryptDecryptRecordNames)
	{
		this._EncryptDecryptRecordNames = encryptDecryptRecordNames;
	}

	public String getEncryptDecryptFieldNames()
	{
		return _EncryptDecryptFieldNames;
	}

	public void setEncryptDecryptFieldNames(String encryptDecryptFieldNames)
	{
		this._EncryptDecryptFieldNames = encryptDecryptFieldNames;
	}
	
	public String getSourceFieldNames()
	{
		return _SourceFieldNames;
	}
	
	public void setSourceFieldNames(String sourceFieldNames)
	{
		this._SourceFieldNames = sourceFieldNames;
	}
	
	public String getSourceFieldTypes()
	{
		return _SourceFieldTypes;
	}
	
	public void setSourceFieldTypes(String sourceFieldTypes)
	{
		this._SourceFieldTypes = sourceFieldTypes;
	}

	public String getSourceFieldLengths()
	{
		return _SourceFieldLengths;
	}
	
	public void setSourceFieldLengths(String sourceFieldLengths)
	{
		this._SourceFieldLengths = sourceFieldLengths;
	}

	public String getReturnFieldNames()
	{
		return _ReturnFieldNames;
	}
	
	public void setReturnFieldNames(String returnFieldNames)
	{
		this._ReturnFieldNames = returnFieldNames;
	}
	
	public String getReturnFieldTypes()
	{
		return _ReturnFieldTypes;
	}
	
	public void setReturnFieldTypes(String returnFieldTypes)
	{
		this._ReturnFieldTypes = returnFieldTypes;
	}

	public String getReturnFieldLengths()
	{
		return _ReturnFieldLengths;
	}
	
	public void setReturnFieldLengths(String returnFieldLengths)
	{
		this._ReturnFieldLengths = returnFieldLengths;
	}

	/**
	 * One descriptor per persisted property, in this order. The names match this class's accessor
	 * names, except OID, which has no accessor in this class. DMVersion uses its own descriptor
	 * type marked non-displayable, and Comment is the only entry built without the second
	 * argument.
	 */
	final static EntryAttribute[] entryAttributes =	{
			new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
   		new EntryAttribute("OID", true),
   		new EntryAttribute("Name", true),
   		new EntryAttribute("DPTypes", true),
   		new EntryAttribute("RecordNames", true),
   		new EntryAttribute("EncryptDecryptRecordNames", true),
   		new EntryAttribute("EncryptDecryptFieldNames", true),
   		new EntryAttribute("SourceFieldNames", true),
   		new EntryAttribute("SourceFieldTypes", true),
   		new EntryAttribute("SourceFieldLengths", true),
   		new EntryAttribute("ReturnFieldNames", true),
   		new EntryAttribute("ReturnFieldTypes", true),
   		new EntryAttribute("ReturnFieldLengths", true),
   		new EntryAttribute("Comment") };

	/**
	 * There are no children and no obsolete values. These static arrays are shared by all
	 * instances and returned directly, so writing into a returned array changes it for every
	 * entry.
	 */
	final static EntryChild[] entryChildren =	{};

	final static ObsoleteValue[] obsoleteValues =	{};

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	/**
	 * This tag differs from the set's DP_TEMPLATE_ELEMENT_DATA_SET, so the two entry kinds stay
	 * distinguishable.
	 */
	@Override
	public String getElementTag()
	{
		return "DP_TEMPLATE_ELEMENT_DATA";
	}
}
