/*
 * Base class for single-operand operator nodes. The operator symbol is kept as the OpNode name and
 * printed as a prefix. By default the node takes its operand's type and a field made by the
 * operand field's newField, and subclasses such as UNotNode override setTypes to add checks.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

/**
 * A Unary node in an evaluation tree.
 */
public abstract class UnaryNode extends OpNode {
  
  public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";
  
  public UnaryNode() {
    super();
  }
  
  public UnaryNode(String n) {
    super(n);
  }
  
  /**
   * An operand that is itself an operator is wrapped in parentheses so the grouping survives in
   * the text, giving "-(...)" for an operator operand and "-x" otherwise. A child must exist at
   * index 0.
   */
  public String toString() {
    if (getChild(0) instanceof OpNode) {
      return getName() + "(" + getChild(0).toString() + ")";
    }
    else {
      return getName() + getChild(0).toString();
    }
  }

  /**
   * The operand is typed first, because its Type() and getField() are read straight afterwards to
   * set this node's type and field.
   */
  public void setTypes(Compiler c, IModel model) throws CompilerException {
    IExprNode leftNode = (IExprNode)getChild(0);
    leftNode.setTypes(c, model);
    leftNode = (IExprNode)getChild(0);
    _type = leftNode.Type();
    setField(leftNode.getField().newField());
  }
}
