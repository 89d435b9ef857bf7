/*
 * Represents the shift-right node, named with the three-character >>>. Its type checking and
 * printing come from BinaryNode.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * Template class for Shift Right node in expression.
 */

public class BShiftRNode extends BinaryNode {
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

   public BShiftRNode() {
      // get_priority ranks >>> at 8, the same as << and >>, so a right-nested shift prints without
      // parentheses.
      super(">>>");
   }
}
