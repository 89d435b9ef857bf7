/*
 * Describes a time column. The full constructor hands the name, database type name, size, default,
 * nullability and ordinal position to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class TimeMetaField extends com.elnetec.dfdm.comparedatamodel.specification.TimeMetaField {
        
    public TimeMetaField() {
        super();
    }
    public TimeMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, 
            boolean dbFieldNullable, int ordinalPosition) {
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
    }
}
