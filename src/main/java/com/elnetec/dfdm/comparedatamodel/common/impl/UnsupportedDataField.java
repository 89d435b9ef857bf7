/*
 * Gives the common UnsupportedDataField a no-argument constructor and one that sets the field name
 * through the inherited setter.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class UnsupportedDataField extends com.elnetec.dfdm.comparedatamodel.common.UnsupportedDataField
{
	public UnsupportedDataField()
	{
		super();
	}
	public UnsupportedDataField(String fldName)
	{
		setFieldName(fldName);
	}
}
