/*
 * Gives the common IntervalDS field constructors that set the field name and, optionally, a value:
 * an oracle.sql.INTERVALDS object, or text handed to the inherited setValueFromString for
 * conversion.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

import oracle.sql.INTERVALDS;

public class IntervalDSDataField extends com.elnetec.dfdm.comparedatamodel.common.IntervalDSDataField
{
	public IntervalDSDataField()
	{
		super();
	}
    public IntervalDSDataField(String fieldName)
	{
		setFieldName(fieldName);
	}
	public IntervalDSDataField(String fieldName, INTERVALDS value) {
		setFieldName(fieldName);
		setValue(value);
	}
    public IntervalDSDataField(String fieldName, String value)
    {
        setFieldName(fieldName);
        setValueFromString(value);
    }
}
