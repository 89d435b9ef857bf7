/*
 * Gives the common packed field constructors that set the field name and, optionally, a value: a
 * BigDecimal, or text handed to the inherited setValueFromString for conversion.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

import java.math.BigDecimal;

public class PackedDataField extends com.elnetec.dfdm.comparedatamodel.common.PackedDataField
{
	public PackedDataField()
	{
		super();
	}
	public PackedDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public PackedDataField(String fldName, BigDecimal value)
	{
		setFieldName(fldName);
		setValue(value);
	}
	public PackedDataField(String fldName, String value)
	{
		setFieldName(fldName);
		setValueFromString(value);
	}
}
