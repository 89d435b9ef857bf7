/*
 * Concrete subclass of the specification HighDataValue. Its one-argument constructor passes the
 * given field to the inherited setValue, and the default constructor sets nothing itself.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

public class HighDataValue extends com.elnetec.dfdm.comparedatamodel.specification.HighDataValue
{
    
    /**
     * HighDataValue
     * Creates a default HighDataValue
     */
    public HighDataValue(){}

    /**
     * HighDataValue
     * @param val
     */
    public HighDataValue(BaseDataField val) {
        setValue(val);
    }
}
