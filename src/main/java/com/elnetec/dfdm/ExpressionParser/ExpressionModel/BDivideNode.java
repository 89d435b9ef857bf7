/*
 * Expression tree node for the division operator; it only hands the text "/" to BinaryNode and
 * takes all typing and evaluation from it.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class BDivideNode extends BinaryNode
{

	public static String copyRight = "Sample Software Ltd " + "100 Example Street " + "Springfield, Example State 00000-0000 "
							+ "This source code listing contains information that is proprietary to Sample Software Ltd and "
							+ "may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by "
							+ "any method conveyed or disclosed to a third party or parties without express written "
							+ "permission from Sample Software Ltd.";


	public BDivideNode()
	{
		super("/");
	}

}
