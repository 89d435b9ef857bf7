/*
 * Wraps an Xref as a field: its internal name and JVM descriptor name DMXref, while its CW type is
 * Xref.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public final class DMXref extends DMField
	{
	Xref theXref;
	
	@Override
	public Class<?> getCWType()
		{
		return Xref.class;		
		}

	@Override
	public String getJavaName()
		{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMXref";
		}

	@Override
	public String getSignature()
		{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMXref;";
		}
	}
