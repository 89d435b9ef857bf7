package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.EventObject;

/**
 * Event fired when an attribute of a data model entry changes value.
 */
public class AttributeChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private String attributeName;

	private Object oldValue;

	private Object newValue;

	/**
	 * @param source the entry whose attribute changed
	 * @param attributeName the XML name of the attribute
	 * @param oldValue the value before the change
	 * @param newValue the value after the change
	 */
	public AttributeChangeEvent(Object source, String attributeName, Object oldValue, Object newValue)
	{
		super(source);
		this.attributeName = attributeName;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getAttributeName()
	{
		return attributeName;
	}

	public Object getOldValue()
	{
		return oldValue;
	}

	public Object getNewValue()
	{
		return newValue;
	}
}
