package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.EventObject;

/**
 * Event fired when a property of a data model object is edited, carrying its name and new value.
 */
public class PropertyChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private String propertyName;

	private Object propertyValue;

	/**
	 * No constructor sets node; it stays null until setNode is called.
	 */
	private Object node = null;

	/**
	 * @param source the data model object whose property changed
	 * @param propertyName the name of the property
	 * @param propertyValue the new value of the property
	 */
	public PropertyChangeEvent(Object source, String propertyName, Object propertyValue)
	{
		super(source);
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public Object getPropertyValue()
	{
		return propertyValue;
	}

	public Object getNode()
	{
		return node;
	}

	public void setNode(Object node)
	{
		this.node = node;
	}
}
