/*
 * Represents a LIKE condition on one meta field and, when one is given, a single data value, and
 * renders it as text of the form FIELD LIKE value.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

public class LikeOperator extends com.elnetec.dfdm.comparedatamodel.specification.LikeOperator {
 
    public LikeOperator() {
        super();
    }
    public LikeOperator(BaseMetaField metaFld) {
        setMetaField(metaFld);
    }
    public LikeOperator(BaseMetaField metaFld, BaseDataField dataFld) {
        setMetaField(metaFld);
        setValue(dataFld);
    }

    public String getTypeAsString() {
        return "LIKE";
    }
    
    /**
     * Joins the field name, the operator text and the value's own string with single spaces. Both
     * the meta field and the value are dereferenced, so both must be set before this is called.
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
