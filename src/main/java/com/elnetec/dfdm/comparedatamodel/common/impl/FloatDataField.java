/*
 * Gives the common float field constructors that set the field name and, optionally, a value: a
 * double, or text handed to the inherited setValueFromString.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class FloatDataField extends com.elnetec.dfdm.comparedatamodel.common.FloatDataField
{
	public FloatDataField()
	{
		super();
	}
	public FloatDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public FloatDataField(String fldName, double val)
	{
		setFieldName(fldName);
		setValue(val);
	}
	public FloatDataField(String fldName, String valAsString) {
		setFieldName(fldName);
		setValueFromString(valAsString);
	}
}
