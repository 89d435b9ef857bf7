/*
 * Describes a long variable-length binary column by name, database type name, column size,
 * default, nullability and ordinal position, all handed to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class LongVarbinaryMetaField extends com.elnetec.dfdm.comparedatamodel.specification.LongVarbinaryMetaField {
        
    public LongVarbinaryMetaField() {
        super();
    }
    public LongVarbinaryMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, 
            boolean dbFieldNullable, int ordinalPosition) {
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
    }
}
