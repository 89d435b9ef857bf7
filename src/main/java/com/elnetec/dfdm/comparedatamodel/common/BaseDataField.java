package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * This object represents and manages the basic sortable data field values. A data field is a particular piece of data of
 * a specific type: string, integer, etc. Not to be confused with a MetaField which defines the data field.
 * <p>
 * It is implemented as an abstract base class.
 */
public abstract class BaseDataField extends DataModelBaseWithXML implements IBaseFieldInfo
{
	protected static final String NONDISPLAYABLE = "<Non-displayable>";
	protected static final String UNSUPPORTED = "<DATA NOT AVAILABLE>";
	protected static final String NULL_VALUE = "<NULL>";
	private String fieldName;

	public BaseDataField()
	{

	}

	// Abstract method and must be implemented for specific data type
	public abstract byte getFieldDataType();

	public abstract boolean isNull();

	public abstract void setToNull();

	public abstract void setValue(Object val);

	public String getFieldName()
	{
		return fieldName;
	}

	public void setFieldName(String fldName)
	{
		this.fieldName = fldName;
	}

	public abstract String getValueAsString();

	/**
	 * By default the value is marked non-displayable. Subclasses that can render text override
	 * this.
	 */
	public String getDisplayValue()
	{
		return NONDISPLAYABLE;
	}

	/**
	 * The match ignores case, so a real value spelled like the marker in any case also counts as
	 * non-displayable.
	 */
	public boolean isDisplayable()
	{
		return !getDisplayValue().equalsIgnoreCase(NONDISPLAYABLE);
	}

	/**
	 * Returns zero when the value is null or non-displayable.
	 */
	public int getDisplayableValueLength()
	{
		int length = 0;

		if (!isNull() && isDisplayable())
		{
			length = getDisplayValue().length();
		}
		return length;
	}

	/**
	 * Never returns null: a null or non-displayable value gives an empty array.
	 */
	public char[] getDisplayableValueAsCharArray(int maxSize)
	{
		char[] array = null;

		if (!isNull())
		{
			if (isDisplayable())
			{
				String value = getDisplayValue();
				if (value.length() > maxSize)
				{
					value = value.substring(0, maxSize);
				}
				array = value.toCharArray();
			}
			else
			{
				array = new char[0];
			}
		}
		else
		{
			array = new char[0];
		}
		return array;
	}

	// ---------------------------------
	// These are overrides to Object
	// ---------------------------------
	public String toString()
	{
		return getDisplayValue();
	}

	/**
	 * Serialization setter for values that cannot be written as text. The input is ignored and the
	 * field becomes null.
	 */
	public void setterNotSupported(String value)
	{
		setToNull();
		return;
	}

	/**
	 * Writes a fixed placeholder in place of the value.
	 */
	public String getterNotSupported()
	{
		return UNSUPPORTED;
	}

	// Make this empty such that each object type must implement it ...
	public abstract String getElementTag();

	/**
	 * Subclasses concatenate their own entries after this FieldName attribute.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("FieldName", true) };
	static final EntryChild[] entryChildren = new EntryChild[] {};
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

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

}
