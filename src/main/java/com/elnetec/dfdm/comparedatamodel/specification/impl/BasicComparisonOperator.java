/*
 * Concrete comparison operator that pairs a meta field with a comparison type and, optionally, a
 * data value. Its text form is "field type value". The two-argument constructor does not set a
 * value, so callers must call setValue before asking for that text.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.ComparisonOperator_ENUM;

public class BasicComparisonOperator extends
                com.elnetec.dfdm.comparedatamodel.specification.BasicComparisonOperator
{

        /**
         * BasicComparisonOperator constructor comment.
         */
        public BasicComparisonOperator()
        {
        }

        /**
         * BasicComparisonOperator constructor comment.
         * @param metaFld BaseMetaField
         * @param type ComparisonOperator_ENUM
         */
        public BasicComparisonOperator(BaseMetaField metaFld,
                        ComparisonOperator_ENUM type)
        {
                // The type is stored before the meta field, and both are stored before any value.
                setType(type);
                setMetaField(metaFld);
        }

        /**
         * BasicComparisonOperator constructor comment.
         * @param metaFld BaseMetaField
         * @param dataFld BaseDataField
         * @param type ComparisonOperator_ENUM
         */
        public BasicComparisonOperator(BaseMetaField metaFld,
                        BaseDataField dataFld, ComparisonOperator_ENUM type)
        {
                // Delegates so both constructors set the meta field and type in the same way, then
                // adds the value.
                this(metaFld, type);
                setValue(dataFld);
        }

        @Override
        public String getValueAsString()
        {
                // Needs the meta field, type and value to be non-null. For example, field AGE, a
                // type whose toString gives GT, and value 18 produce "AGE GT 18".
                StringBuffer buff = new StringBuffer();
                buff.append(getMetaField().getFieldName());
                buff.append(" ");
                buff.append(getType().toString());
                buff.append(" ");
                // Uses the value's display form, not its raw data.
                buff.append(getValue().getDisplayValue());
                return buff.toString();
        }

}
