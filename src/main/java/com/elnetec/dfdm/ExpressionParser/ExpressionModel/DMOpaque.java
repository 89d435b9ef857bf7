package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * 
 *         Primitive type for DCL 
 */
public abstract class DMOpaque extends DMField{
	
}
