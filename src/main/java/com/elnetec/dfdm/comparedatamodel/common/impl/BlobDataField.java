/*
 * Gives the common blob field a no-argument constructor and one that sets the field name through
 * the inherited setter.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class BlobDataField extends com.elnetec.dfdm.comparedatamodel.common.BlobDataField
{
	public BlobDataField()
	{
		super();
	}
	public BlobDataField(String fldName)
	{
		setFieldName(fldName);
	}
}
