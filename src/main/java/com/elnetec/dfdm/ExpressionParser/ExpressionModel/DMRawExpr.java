/*
 * Models a field that stands for a numbered expression: the number given at construction builds
 * its mangled name, and its internal class name, JVM descriptor, member type and CW type all point
 * at IExpression.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public final class DMRawExpr extends DMField
	{
	int exprNum;
	
	public DMRawExpr(int en)
		{
		exprNum = en;
		}

	@Override
	public String getMangledName()
		{
		// For example, number 3 gives the name expr3, so each distinct number gives a distinct
		// name.
		return "expr" + exprNum;
		}
	
	@Override
	public String getJavaName()
		{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/IExpression";
		}

	@Override
	public String getSignature()
		{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/IExpression;";
		}

	@Override
	public Class<?> getMemberType()
		{
		return IExpression.class;
		}
	@Override
	public Class<?> getCWType()
		{
		return IExpression.class;
		}
	}
