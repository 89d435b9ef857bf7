package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/** The base class for all constraint types.
 */
abstract class Constraint implements IConstraint
{

}
