/*
 * Gives the common date field constructors that set the field name and, optionally, a value: a
 * java.sql.Date, or text handed to the inherited setValueFromString.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

import java.sql.Date;

public class DateDataField extends com.elnetec.dfdm.comparedatamodel.common.DateDataField
{
	public DateDataField()
	{
		super();
	}
	public DateDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public DateDataField(String fldName, Date value)
	{
		setFieldName(fldName);
		setValue(value);
	}
	public DateDataField(String fldName, String value) {
		setFieldName(fldName);
		setValueFromString(value);
	}
}
