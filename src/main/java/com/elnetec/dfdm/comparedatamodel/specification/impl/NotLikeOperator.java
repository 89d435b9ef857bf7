/*
 * Represents a NOT LIKE condition on one meta field and, when one is given, a single data value,
 * and renders it as text.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

public class NotLikeOperator extends com.elnetec.dfdm.comparedatamodel.specification.NotLikeOperator {
 
    public NotLikeOperator() {
        super();
    }
    public NotLikeOperator(BaseMetaField metaFld) {
        setMetaField(metaFld);
    }
    public NotLikeOperator(BaseMetaField metaFld, BaseDataField dataFld) {
        setMetaField(metaFld);
        setValue(dataFld);
    }

    public String getTypeAsString() {
        return "NOT LIKE";
    }
    
    /**
     * Joins the field name, NOT LIKE and the value's own string with single spaces, for example
     * FIELD NOT LIKE value. Both the meta field and the value are dereferenced, so both must be
     * set first.
     */
    @Override
    public String getValueAsString() {
        StringBuffer buff = new StringBuffer();
        buff.append(this.getMetaField().getFieldName());
        buff.append(" ");
        buff.append(getTypeAsString());
        buff.append(" ");
        buff.append(getValue().getValueAsString());
        return buff.toString();
    }


}
