/*
 * Gives the common decimal field constructors that set the field name and, optionally, a value: a
 * BigDecimal, or text handed to the inherited setValueFromString, which decides how malformed text
 * is treated.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

import java.math.BigDecimal;

public class DecimalDataField extends com.elnetec.dfdm.comparedatamodel.common.DecimalDataField
{
	public DecimalDataField()
	{
		super();
	}
	public DecimalDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public DecimalDataField(String fldName, BigDecimal val)
	{
		setFieldName(fldName);
		setValue(val);
	}
	public DecimalDataField(String fldName, String valAsString)
	{
		setFieldName(fldName);
		setValueFromString(valAsString);
	}
}
