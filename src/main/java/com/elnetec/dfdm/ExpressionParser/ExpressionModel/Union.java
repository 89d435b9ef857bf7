/*
 * Union data item in the model. It adds nothing to Data beyond implementing IUnion, and its four
 * constructors pass the name and the nc value straight to Data's matching constructors.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * A union in a model.
 */
public class Union extends Data implements IUnion {
  
    public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";
  
  public Union() {
    super();
  }
  
  public Union(int nc) {
    super(nc);
  }

  public Union(String name, int nc) {
    super(name, nc);
  }
  
  public Union(String name) {
    super(name);
  }
}
