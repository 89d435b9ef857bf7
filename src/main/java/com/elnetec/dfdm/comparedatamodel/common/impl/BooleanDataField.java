/*
 * Gives the common boolean field constructors that set the field name and, optionally, a value
 * passed as text to the inherited setValueFromString.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class BooleanDataField extends com.elnetec.dfdm.comparedatamodel.common.BooleanDataField
{
	public BooleanDataField()
	{
		super();
	}
	public BooleanDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public BooleanDataField(String fldName, String valAsString) {
		setFieldName(fldName);
		setValueFromString(valAsString);
	}
}
