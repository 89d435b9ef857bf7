/*
 * Wraps a Segment as a field: its slash-separated internal name and JVM descriptor name DMSegment
 * itself, while its CW type is Segment.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public final class DMSegment extends DMField
	{
	Segment theSegment;
	
	@Override
	public String getJavaName()
		{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMSegment";
		}

	@Override
	public String getSignature()
		{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMSegment;";
		}

	@Override
	public Class<?> getCWType()
		{
		return Segment.class;
		}
	}
