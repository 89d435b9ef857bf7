/*
 * Describes a packed numeric column with a name, database type name, size, decimal digits, default
 * and nullability. Unlike the sibling meta fields, its init takes no ordinal position.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class PackedMetaField extends com.elnetec.dfdm.comparedatamodel.specification.PackedMetaField {
    
    public PackedMetaField() {
        super();
    }
    public PackedMetaField(String fieldName, String dbRealTypeName, int colSize, 
            int decimalDigits, String defaultValue, boolean dbFieldNullable) {
        init(fieldName, dbRealTypeName, colSize, decimalDigits, defaultValue, dbFieldNullable);
    }

}
