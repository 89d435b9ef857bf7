/*
 * Gives the common IntervalYR field constructors that set the field name and, optionally, a value:
 * an oracle.sql.INTERVALYM object, or text handed to the inherited setValueFromString for
 * conversion.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

import oracle.sql.INTERVALYM;

public class IntervalYRDataField extends com.elnetec.dfdm.comparedatamodel.common.IntervalYRDataField
{
	public IntervalYRDataField()
	{
		super();
	}
    public IntervalYRDataField(String fieldName)
    {
        setFieldName(fieldName);
	}
	public IntervalYRDataField(String fieldName, INTERVALYM value)
    {
		setFieldName(fieldName);
		setValue(value);
	}
    public IntervalYRDataField(String fieldName, String value)
    {
        setFieldName(fieldName);
        setValueFromString(value);
    }
}
