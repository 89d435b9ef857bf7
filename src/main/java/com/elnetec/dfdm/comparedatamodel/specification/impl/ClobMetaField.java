package com.elnetec.dfdm.comparedatamodel.specification.impl;

/**
 * Meta field for clob columns. The empty constructor leaves every property unset; the other passes
 * all six to init.
 */
public class ClobMetaField extends
                com.elnetec.dfdm.comparedatamodel.specification.ClobMetaField
{

        public ClobMetaField()
        {
        }

        /**
         * ClobMetaField constructor comment.
         *
         * @param fieldName
         *            String
         * @param dbRealTypeName
         *            String
         * @param colSize
         *            int
         * @param defaultValue
         *            String
         * @param dbFieldNullable
         *            boolean
         * @param ordinalPosition
         *            int
         */
        public ClobMetaField(String fieldName, String dbRealTypeName, int colSize,
                        String defaultValue, boolean dbFieldNullable, int ordinalPosition)
        {
                // The argument order must match init: name, real type, size, default, nullable
                // flag, ordinal position.
                init(fieldName, dbRealTypeName, colSize, defaultValue,
                                dbFieldNullable, ordinalPosition);
        }

}
