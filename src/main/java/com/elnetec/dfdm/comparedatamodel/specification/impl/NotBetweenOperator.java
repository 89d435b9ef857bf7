/*
 * Represents a NOT BETWEEN condition on one meta field with a lower and an upper data value, and
 * renders it as text.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

public class NotBetweenOperator extends com.elnetec.dfdm.comparedatamodel.specification.NotBetweenOperator {
 
    public NotBetweenOperator() {
        super();
        // Every instance starts with empty low and high wrappers. The full constructor calls
        // this() first, so the wrappers are in place before the bound values are set.
        setLowDataValueWrapper(new LowDataValue());
        setHighDataValueWrapper(new HighDataValue());
    }
    
    public NotBetweenOperator(BaseMetaField metaFld, BaseDataField lowDataValue, BaseDataField highDataValue) {
        this();
        setMetaField(metaFld);
        setLowDataValue(lowDataValue);
        setHighDataValue(highDataValue);
    }
    
    public String getTypeAsString() {
        return "NOT BETWEEN";
    }
    
    /**
     * Produces FIELD NOT BETWEEN low, high, using each bound's own string form, so the meta field
     * and both bounds must be set.
     */
    @Override
    public String getValueAsString() {
        StringBuffer buff = new StringBuffer();
        buff.append(this.getMetaField().getFieldName());
        buff.append(" ");
        buff.append(getTypeAsString());
        buff.append(" ");
        buff.append(getLowDataValue().getValueAsString());
        buff.append(", ");
        buff.append(getHighDataValue().getValueAsString());
        
        return buff.toString();
    }

}
