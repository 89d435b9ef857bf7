/*
 * Decimal field descriptor. The full constructor passes the name, database type name, column size,
 * decimal digits, default value, nullability and ordinal position to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class DecimalMetaField
       extends com.elnetec.dfdm.comparedatamodel.specification.DecimalMetaField 
{
	public DecimalMetaField()
	{
	}
	
	public DecimalMetaField(String fieldName, String dbRealTypeName, int colSize, int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		this.init(fieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable, ordinalPosition);
	}
}
