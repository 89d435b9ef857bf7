/*
 * Carries the same column attributes as the other meta fields, namely name, database type name,
 * size, default, nullability and ordinal position, through the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class UnsupportedMetaField extends com.elnetec.dfdm.comparedatamodel.specification.UnsupportedMetaField {
        
    public UnsupportedMetaField() {
        super();
    }
    public UnsupportedMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, 
            boolean dbFieldNullable, int ordinalPosition) {
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
    }
}
