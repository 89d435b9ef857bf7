/*
 * Gives the common binary field constructors that set its field name and, optionally, a byte-array
 * value through the inherited setValue.
 */
package com.elnetec.dfdm.comparedatamodel.common.impl;

public class BinaryDataField extends com.elnetec.dfdm.comparedatamodel.common.BinaryDataField
{
	public BinaryDataField()
	{
		super();
	}
	public BinaryDataField(String fldName)
	{
		setFieldName(fldName);
	}
	public BinaryDataField(String fldName, byte[] val)
	{
		setFieldName(fldName);
		setValue(val);
	}
}
