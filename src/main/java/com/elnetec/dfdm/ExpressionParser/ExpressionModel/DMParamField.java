/*
 * Parameter field whose Java name and signature point to the DMField base type rather than its own
 * class; it reports DMField as its member type and null as its CW type.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * Field type used for parameters; its member type is DMField.
 */
public final class DMParamField extends DMField
{
	 DMField	theField;

	public String getJavaName()
	{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMField"; 
	}
	
	public String getSignature()
	{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMField;";
	}

	public Class<?> getMemberType()
	{
		return com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField.class;
	}
	       
	public Class<?> getCWType()
	{
		return null;
	}

}
