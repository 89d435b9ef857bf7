/*
 * Gives the common LongVarbinaryDataField a no-argument constructor and one that sets the field
 * name through the inherited setter.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class LongVarbinaryDataField extends com.elnetec.dfdm.comparedatamodel.common.LongVarbinaryDataField
{
	public LongVarbinaryDataField()
	{
		super();
	}
	public LongVarbinaryDataField(String fldName)
	{
		setFieldName(fldName);
	}
}
