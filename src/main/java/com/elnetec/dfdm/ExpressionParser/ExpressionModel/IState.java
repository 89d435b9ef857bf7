/*
 * Empty marker interface with no members.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public interface IState
{
}
