/*
 * Concrete range operator that pairs a meta field with low and high data values. The no-argument
 * constructor installs fresh low and high wrappers. The full constructor runs that first, then
 * sets the field and both values. getValueAsString builds its text from the fixed keyword returned
 * by getTypeAsString.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

public class BetweenOperator extends
                com.elnetec.dfdm.comparedatamodel.specification.BetweenOperator
{

        public BetweenOperator()
        {
                // Each instance gets its own new low and high wrapper objects at construction.
                setLowDataValueWrapper(new LowDataValue());
                setHighDataValueWrapper(new HighDataValue());
        }

        /**
         * Constructor BetweenOperator
         *
         * @param metaFld
         * @param lowDataValue
         * @param highDataValue
         *
         */
        public BetweenOperator(BaseMetaField metaFld,
                        BaseDataField lowDataValue, BaseDataField highDataValue)
        {
                // Installs the low and high wrappers before the meta field and the two values are
                // set.
                this();
                setMetaField(metaFld);
                setLowDataValue(lowDataValue);
                setHighDataValue(highDataValue);
        }

        /**
         * getValueAsString method comment.
         */
        @Override
        public String getValueAsString()
        {
                // Meta field and both values must be set. With field AGE, low 18 and high 65, this
                // yields "AGE BETWEEN 18, 65".
                StringBuffer buff = new StringBuffer();
                buff.append(getMetaField().getFieldName());
                buff.append(" ");
                buff.append(getTypeAsString());
                buff.append(" ");
                buff.append(getLowDataValue().getDisplayValue());
                buff.append(", ");
                buff.append(getHighDataValue().getDisplayValue());
                return buff.toString();
        }

        /**
         * getTypeAsString method comment.
         */
        public String getTypeAsString()
        {
                // Returns a fixed keyword instead of reading a stored type, so the text is the
                // same for every instance.
                return "BETWEEN";
        }

}
