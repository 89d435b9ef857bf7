/*
 * Contract for a whole expression: evaluate gives a boolean outcome and getTree returns the root
 * expression node.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public interface IExpression
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	public boolean evaluate();
	public IExprNode getTree();
}
