/*
 * Gives the common clob field a no-argument constructor and one that sets the field name through
 * the inherited setter.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class ClobDataField extends com.elnetec.dfdm.comparedatamodel.common.ClobDataField
{
	public ClobDataField()
	{
		super();
	}
	public ClobDataField(String fldName)
	{
		setFieldName(fldName);
	}
}
