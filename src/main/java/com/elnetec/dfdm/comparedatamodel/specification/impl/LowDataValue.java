/*
 * Wraps one data field as the lower bound of a range, storing it through the inherited setValue.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

public class LowDataValue extends com.elnetec.dfdm.comparedatamodel.specification.LowDataValue {
 
    public LowDataValue() {
        super();
    }

    public LowDataValue(BaseDataField val) {
        setValue(val);
    }

}
