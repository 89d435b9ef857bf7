/*
 * Represents an IS NOT NULL test on one meta field and needs no data value.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

public class NotIsNullOperator extends com.elnetec.dfdm.comparedatamodel.specification.NotIsNullOperator {
 
    public NotIsNullOperator() {
        super();
    }
    
    public NotIsNullOperator(BaseMetaField metaFld) {
        setMetaField(metaFld);
    }

    public String getTypeAsString() {
        return "IS NOT NULL";
    }

    /**
     * Writes only the field name, a space and IS NOT NULL, so the meta field must be set before
     * this is called.
     */
    @Override
    public String getValueAsString() {
        StringBuffer buff = new StringBuffer();
        buff.append(this.getMetaField().getFieldName());
        buff.append(" ");
        buff.append(getTypeAsString());
        return buff.toString();
    }

}
