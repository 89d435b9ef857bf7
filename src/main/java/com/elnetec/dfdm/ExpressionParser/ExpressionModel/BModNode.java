/*
 * Represents the remainder operator % in an expression tree; it relies on BinaryNode for type
 * checking and for printing, where % ranks 10 alongside * and /.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * Template class for Mod node in expression.
 */

public class BModNode extends BinaryNode {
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

   public BModNode() {
      // An equal-ranked right child of % is parenthesised when printed, so a % (b * c) keeps its
      // grouping.
      super("%");
   }
}
