/*
 * Gives the common time field constructors that set the field name and, optionally, a value: a
 * java.sql.Time, or text handed to the inherited setValueFromString.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

import java.sql.Time;

public class TimeDataField extends com.elnetec.dfdm.comparedatamodel.common.TimeDataField
{
	public TimeDataField()
	{
		super();
	}
	public TimeDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public TimeDataField(String fldName, Time value)
	{
		setFieldName(fldName);
		setValue(value);
	}
	public TimeDataField(String fldName, String value) {
		setFieldName(fldName);
		setValueFromString(value);
	}
}
