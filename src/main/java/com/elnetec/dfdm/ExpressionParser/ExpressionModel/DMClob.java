package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWClob;

public class DMClob extends DMOpaque
{
  @Override
  public String getJavaName() { return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMClob"; }

  @Override
  public String getSignature() { return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMClob;"; }

  /**
   * @return the class that represents the binary data associated with this field
   */
    @Override 
	public Class<?> getCWType() { return CWClob.class; }
 
}
