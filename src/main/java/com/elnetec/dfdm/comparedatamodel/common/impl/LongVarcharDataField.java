/*
 * Gives the common LongVarcharDataField a no-argument constructor and one that sets the field name
 * through the inherited setter.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class LongVarcharDataField extends com.elnetec.dfdm.comparedatamodel.common.LongVarcharDataField
{
	public LongVarcharDataField()
	{
		super();
	}
	public LongVarcharDataField(String fldName)
	{
		setFieldName(fldName);
	}
}
