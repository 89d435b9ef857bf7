/*
 * Gives the common timestamp field constructors that set the field name and, optionally, a value:
 * a java.sql.Timestamp, or text handed to the inherited setValueFromString for conversion.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

import java.sql.Timestamp;

public class TimestampDataField extends com.elnetec.dfdm.comparedatamodel.common.TimestampDataField
{
	public TimestampDataField()
	{
		super();
	}
	public TimestampDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public TimestampDataField(String fldName, Timestamp value)
	{
		setFieldName(fldName);
		setValue(value);
	}
	public TimestampDataField(String fldName, String value) {
		setFieldName(fldName);
		setValueFromString(value);
	}
}
