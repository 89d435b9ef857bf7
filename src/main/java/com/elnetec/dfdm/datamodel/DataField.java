/*
 * Holds one name and value pair as an XML-persisted model entry with the DATAFIELD tag; the static
 * tables returned by the getters give its XML shape: two attributes, Name and Value, no children
 * and no obsolete values.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * A named field value held in the list of a DataRecord.
 */
public class DataField extends DataModelBaseWithXML implements IDataBrowserObject
{
	/**
	 * Name is marked true and Value is not; the array is static, so every DataField returns the
	 * same instance and a change to an element would reach them all.
	 */
	private static final EntryAttribute[] attributes = { new EntryAttribute( "Name", true ), new EntryAttribute( "Value" ) };

	private static final EntryChild[] children = {};

	static final ObsoleteValue [] obsoleteValues = new ObsoleteValue[0];

	private String _Name;
	private String _Value;

	public EntryAttribute[] getEntryAttributes()
	{
		return attributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return children;
	}

	public ObsoleteValue [] getObsoleteValues()
	{
		return obsoleteValues;
	}

	public String getElementTag()
	{
		return "DATAFIELD";
	}

	public String getName()
	{
		return _Name;
	}

	public void setName( String _Name )
	{
		this._Name = _Name;
	}

	public String getValue()
	{
		return _Value;
	}

	public void setValue( String _Value )
	{
		this._Value = _Value;
	}
}
