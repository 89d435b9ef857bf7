/*
 * Contract for a check that takes no field argument.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;

public interface IConstraint2
{
    public boolean isValid() throws EngineException;
}
