/*
 * Describes a long variable-length character column. The full constructor hands the name, database
 * type name, size, default, nullability and ordinal position to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class LongVarcharMetaField extends com.elnetec.dfdm.comparedatamodel.specification.LongVarcharMetaField {
        
    public LongVarcharMetaField() {
        super();
    }

    public LongVarcharMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, 
            boolean dbFieldNullable, int ordinalPosition) {
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
    }

}
