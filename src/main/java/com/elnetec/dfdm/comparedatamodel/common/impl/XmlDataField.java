/*
 * Gives the common XML field constructors that set the field name and, optionally, a value passed
 * as a String to the inherited setValue.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class XmlDataField extends com.elnetec.dfdm.comparedatamodel.common.XmlDataField
{
	public XmlDataField()
	{
		super();
	}
	public XmlDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public XmlDataField(String fldName, String val)
	{
		setFieldName(fldName);
		setValue(val);
	}
}
