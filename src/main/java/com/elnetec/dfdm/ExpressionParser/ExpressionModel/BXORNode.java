/*
 * Represents the exclusive-or operator ^ in an expression tree. Its type checking and printing
 * come from BinaryNode.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * Template class for Exclusive Or node in expression.
 */

public class BXORNode extends BinaryNode {
   /**
    * The copyright information
    */
   static public String copyRight =
      "Example Software Inc."
	  + " 100 Example Street"
	  + " Anytown, State 00000-0000"
	  + " This source code listing contains information that is proprietary"
	  + " to Example Software Inc. and may not be copied"
	  + " duplicated, translated, transmitted, stored, retrieved"
	  + " or in any manner or by any method conveyed or disclosed to a"
	  + " third party or parties without express written permission from"
	  + " Example Software Inc.";

   public BXORNode() {
      // ^ ranks 4, between | at 3 and & at 5, so a & b under ^ prints bare while a | b gets
      // parentheses.
      super("^");
   }
}
