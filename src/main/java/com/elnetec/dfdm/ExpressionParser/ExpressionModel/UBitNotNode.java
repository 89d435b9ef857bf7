/*
 * Node for the unary bitwise complement operator. It passes "~" to UnaryNode as its operator name
 * and inherits that class's typing and printing unchanged, adding no operand check of its own.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * A Unary bitwise NOT node in an evaluation tree.
 */
public class UBitNotNode extends UnaryNode {
  
  public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";
  
  public UBitNotNode() {
    super("~");
  }
}
