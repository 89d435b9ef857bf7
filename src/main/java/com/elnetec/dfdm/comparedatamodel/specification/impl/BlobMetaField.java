package com.elnetec.dfdm.comparedatamodel.specification.impl;

/**
 * Meta field for blob columns. The empty constructor leaves every property unset; the other passes
 * all six to init.
 */
public class BlobMetaField extends
                com.elnetec.dfdm.comparedatamodel.specification.BlobMetaField
{

        public BlobMetaField()
        {
        }

        /**
         * BlobMetaField constructor comment.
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
        public BlobMetaField(String fieldName, String dbRealTypeName, int colSize,
                        String defaultValue, boolean dbFieldNullable, int ordinalPosition)
        {
                // The argument order must match init: name, real type, size, default, nullable
                // flag, ordinal position.
                init(fieldName, dbRealTypeName, colSize, defaultValue,
                                dbFieldNullable, ordinalPosition);
        }

}
