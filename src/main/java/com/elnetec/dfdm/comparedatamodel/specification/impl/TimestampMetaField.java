/*
 * Describes a timestamp column, storing the common column attributes through init and the
 * fractional-seconds precision through its own setter.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class TimestampMetaField extends com.elnetec.dfdm.comparedatamodel.specification.TimestampMetaField {
        
    public TimestampMetaField() {
        super();
    }
    public TimestampMetaField(String fieldName, String dbRealTypeName, int colSize, String defaultValue, 
            boolean dbFieldNullable, int ordinalPosition) {
        // When no precision argument is given, the fractional seconds default to 0 by delegating
        // to the seven-argument constructor.
        this(fieldName, dbRealTypeName, colSize, 0, defaultValue, dbFieldNullable, ordinalPosition);
        
    }
    public TimestampMetaField(String fieldName, String dbRealTypeName, int colSize, 
            int decimalDigits, String defaultValue, boolean dbFieldNullable, int ordinalPosition) {
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
        setFractionalSeconds(decimalDigits);
    }
}
