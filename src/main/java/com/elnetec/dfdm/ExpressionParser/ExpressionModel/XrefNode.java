/*
 * Expression node that names a cross-reference. It holds an Xref supplied through setXref, prints
 * as its name and exposes the Xref as its data. Typing needs no child or model lookup: setTypes
 * fixes the type to Xref.class and installs a fresh DMXref field.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

/**
 * A xref reference in an evaluation tree.
 */
public class XrefNode extends ExprNode {
  public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";
  
  private Xref _xref;
  
  public XrefNode() {
    super();
  }
  
  public XrefNode(String s) {
    super();
    setName(s);
  }  

  /**
   * Returns null until setXref has been called.
   */
  public IData getData() {
    return _xref;
  }
  
  public String toString() {
    return getName();
  }
  
  public void setXref(Xref r) {
    _xref  = r;
  }
  
  public Xref getXref() {
    return _xref;
  }

  public void setTypes(Compiler c, IModel model) throws CompilerException {
    _type = Xref.class;
    _field = new DMXref();
  }
}
