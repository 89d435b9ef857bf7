/*
 * Contract for turning an expression string into the root node of an expression tree.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.ParserException;

public interface ICompiler {
	public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	/**
	 * Returns the root of the parsed tree and declares parse failures as ParserException.
	 */
	public IExprNode parse(String theExpression) throws ParserException;
}
