package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWBlob;

public class DMBlob extends DMOpaque
{
    @Override
	public String getJavaName() { return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMBlob"; }

    @Override
    public String getSignature() { return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMBlob;"; }

    /**
     * @return the class that represents the binary data associated with this field
     */
    @Override 
 		public Class<?> getCWType() { return CWBlob.class; }
 
}
