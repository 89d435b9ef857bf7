/*
 * Describes a timestamp column of this kind. After the explicit super call and init, the
 * fractional-seconds value is set on its own, because init does not take it.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class TimestampTZMetaField extends com.elnetec.dfdm.comparedatamodel.specification.TimestampTZMetaField {
    
    public TimestampTZMetaField() {
        super();
    }
    public TimestampTZMetaField(String fieldName, String dbRealTypeName, int colSize, 
            int fractionalSeconds, String defaultValue, boolean dbFieldNullable, int ordinalPosition) {
        super();
        init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
        setFractionalSeconds(fractionalSeconds);
    }
}
