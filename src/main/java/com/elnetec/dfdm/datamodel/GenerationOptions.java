/*
 * Data model entry for generation options. It holds a comment and three record counts to generate
 * (exact, minimum and maximum) as unparsed strings, plus an occurs flag kept outside the attribute
 * list. It declares six XML attributes and no child entries, under the element tag
 * GENERATION_OPTIONS.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.concrete.GenerationOptionType_ENUM;

public abstract class GenerationOptions extends DataModelBaseWithXML
{

	private String _Comment;
	/**
	 * Counts are held as text and this class never converts or checks them, so an empty or
	 * non-numeric string is stored unchanged.
	 */
	private String _RecordsToGenerate;
	private String _MinRecordsToGenerate;
	private String _MaxRecordsToGenerate;
	// The Occurs attribute is not one of the XML entry attributes
	private boolean _occurs;
	
	/**
	 * @return String
	 */
	public String getComment()
	{
		return _Comment;
	}

	/**
	 * @param _Comment String
	 */
	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	/**
	 * @return String
	 */
	public String getRecordsToGenerate()
	{
		return _RecordsToGenerate;
	}

	/**
	 * @param _RecordsToGenerate String
	 */
	public void setRecordsToGenerate(String _RecordsToGenerate)
	{
		this._RecordsToGenerate = _RecordsToGenerate;
	}

	/**
	 * @return String
	 */
	public String getMinRecordsToGenerate()
	{
		return _MinRecordsToGenerate;
	}

	/**
	 * @param _MinRecordsToGenerate String
	 */
	public void setMinRecordsToGenerate(String _MinRecordsToGenerate)
	{
		this._MinRecordsToGenerate = _MinRecordsToGenerate;
	}

	/**
	 * @return String
	 */
	public String getMaxRecordsToGenerate()
	{
		return _MaxRecordsToGenerate;
	}

	/**
	 * @param _MaxRecordsToGenerate String
	 */
	public void setMaxRecordsToGenerate(String _MaxRecordsToGenerate)
	{
		this._MaxRecordsToGenerate = _MaxRecordsToGenerate;
	}

	public void setOccurs(boolean occur)
	{
		_occurs = occur;
	}
	
	public boolean isOccurs()
	{
		return _occurs;
	}

	/**
	 * Includes OID and GenerationOptionType, for which this class declares no field or accessor of
	 * its own.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute( "OID", true ),
		new EntryAttribute( "RecordsToGenerate" ),
		new EntryAttribute( "MinRecordsToGenerate" ),
		new EntryAttribute( "MaxRecordsToGenerate" ),
		new EntryAttribute( "GenerationOptionType", "GenerationOptionType", false, GenerationOptionType_ENUM.class, "parse" ),
		new EntryAttribute( "Comment" )
	};

	/**
	 * Empty, since this entry has no child elements.
	 */
	static final EntryChild[] entryChildren = new EntryChild[0];

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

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

	@Override
	public String getElementTag()
	{
		return "GENERATION_OPTIONS";
	}
}
