package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class IgnoredMetaField extends com.elnetec.dfdm.comparedatamodel.specification.IgnoredMetaField
{
    
    /**
     * IgnoredMetaField
     * Creates a default IgnoredMetaField
     */
    public IgnoredMetaField() {}

    /**
     * IgnoredMetaField
     * @param fieldName
     * @param dbRealTypeName
     * @param colSize
     * @param defaultValue
     * @param dbFieldNullable
     * @param ordinalPosition
     */
    public IgnoredMetaField(String fieldName, String dbRealTypeName, 
    						int colSize, String defaultValue, 
    						boolean dbFieldNullable, int ordinalPosition){
    	// Unlike the formatted fields, this constructor passes ordinalPosition through to init.
    	init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
    }
}
