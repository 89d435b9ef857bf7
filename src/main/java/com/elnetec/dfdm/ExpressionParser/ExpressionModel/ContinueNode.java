package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/** This class implements the IExprNode interface. It represents a 
 *  Continue expression tree node.
 */
public class ContinueNode extends StatementNode
{
  public static String copyRight = "Example Corp 100 Main Street "+
         "Springfield, Example State 00000 " +
  "This source code listing contains information that is proprietary " +
  "to Example Corp and may not be copied duplicated, " +
  "translated, transmitted, stored, retrieved or in any manner or by any " +
  "method conveyed or disclosed to a third party or parties without " +
  "express written permission from Example Corp.";

  public ContinueNode()
  {
    super("Continue");
  }
}
