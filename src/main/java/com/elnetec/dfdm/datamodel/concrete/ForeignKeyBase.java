/*
 * Named foreign-key base entry: the two-argument constructor stores only keyName, and the default
 * constructor sets nothing.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.comparedatamodel.specification.ConstraintType_ENUM;

@SuppressWarnings("serial")
public class ForeignKeyBase extends com.elnetec.dfdm.datamodel.ForeignKeyBase
{
    public ForeignKeyBase()
    {
    }

    public ForeignKeyBase(String keyName, ConstraintType_ENUM type)
    {
        setName(keyName);
    }

}
