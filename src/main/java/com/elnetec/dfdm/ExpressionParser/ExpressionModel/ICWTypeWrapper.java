/*
 * Contract for objects that hold a CWType value that can be read and replaced.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWType;

public interface ICWTypeWrapper
{
    public abstract CWType getCWValueObject();
    public abstract void setCWValueObject(CWType cwType);
}
