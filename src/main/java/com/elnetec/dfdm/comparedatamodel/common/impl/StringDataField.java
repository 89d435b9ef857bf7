/*
 * Gives the common string field constructors that set the field name and, optionally, a String
 * value through the inherited setValue.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class StringDataField extends com.elnetec.dfdm.comparedatamodel.common.StringDataField
{
	public StringDataField()
	{
		super();
	}
	public StringDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public StringDataField(String fldName, String val)
	{
		setFieldName(fldName);
		setValue(val);
	}
}
