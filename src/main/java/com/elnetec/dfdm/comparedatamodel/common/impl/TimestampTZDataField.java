/*
 * Gives the common TimestampTZDataField a no-argument constructor and one that sets the field
 * name; no value constructor is offered here.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class TimestampTZDataField extends com.elnetec.dfdm.comparedatamodel.common.TimestampTZDataField
{
	public TimestampTZDataField()
	{
		super();
	}
    public TimestampTZDataField(String fieldName)
    {
        setFieldName(fieldName);
	}
}
