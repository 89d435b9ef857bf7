/*
 * Gives the common integer field constructors that set the field name and, optionally, a value: a
 * long, or text handed to the inherited setValueFromString.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class IntegerDataField extends com.elnetec.dfdm.comparedatamodel.common.IntegerDataField
{
	public IntegerDataField()
	{
		super();
	}
	public IntegerDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public IntegerDataField(String fldName, long val)
	{
		setFieldName(fldName);
		setValue(val);
	}
	public IntegerDataField(String fldName, String valAsString) {
		setFieldName(fldName);
		setValueFromString(valAsString);
	}
}
