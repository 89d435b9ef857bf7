/*
 * Date field descriptor. The full constructor passes the name, database type name, column size,
 * default value, nullability and ordinal position to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class DateMetaField
       extends com.elnetec.dfdm.comparedatamodel.specification.DateMetaField 
{
	public DateMetaField()
	{
	}
	
	public DateMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, boolean dbFieldNullable, int ordinalPosition)
	{
		this.init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
	}
}
