/*
 * Gives the common TimestampLTZDataField a no-argument constructor and one that sets the field
 * name; no value constructor is offered.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class TimestampLTZDataField extends com.elnetec.dfdm.comparedatamodel.common.TimestampLTZDataField
{
	public TimestampLTZDataField()
	{
		super();
	}
	public TimestampLTZDataField(String fldName)
	{
		setFieldName(fldName);
	}
}
