/*
 * Node for logical not which, unlike the plain unary nodes, requires its operand's type to be
 * CWBoolean and always ends with a boolean result field. setTypes types the child first, then
 * checks the child's type, and only then installs the field.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * A Unary NOT node in an evaluation tree.
 */
public class UNotNode extends UnaryNode {
  
  public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";
  
  public UNotNode() {
    super("!");
  }

  public void setTypes(Compiler c, IModel model) throws CompilerException {
    IExprNode leftNode = (IExprNode)getChild(0);
    leftNode.setTypes(c, model);
    // The child is read again from slot 0 after its typing, so the check uses whatever node sits
    // there once typing is done.
    leftNode = (IExprNode)getChild(0);
    _type = leftNode.Type();
    if (_type == CWBoolean.class) {
      // do nothing
    }
    else {
      // The error fills slot 0 with the operand's display name and slot 2 with this node's name,
      // and it carries this node's OID and column.
      Object msgParms[] = new Object[3];
      msgParms[0] = TypeHelper.humanSignatureTable(leftNode.Type());
      msgParms[2] = getName();
      throw new CompilerException(SharedEngineExceptionConstants.BAD_OPERAND, msgParms, new Object[]{getOID()}, getCol());
    }
    // The setField override below ignores its argument, so the field derived from the operand is
    // not kept.
    setField(leftNode.getField().newField());
  }
  
  /**
   * Whatever v is passed, the node gets a fresh DMBoolean.
   */
  public void setField(DMField v) {
    _field = new DMBoolean();
  }
}
