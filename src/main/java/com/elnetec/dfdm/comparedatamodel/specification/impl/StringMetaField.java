/*
 * Describes a character column. The full constructor hands the name, database type name, size,
 * default, nullability and ordinal position to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class StringMetaField extends com.elnetec.dfdm.comparedatamodel.specification.StringMetaField {
        
    public StringMetaField() {
        super();
    }
    public StringMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, 
            boolean dbFieldNullable, int ordinalPosition) {
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
    }
}
